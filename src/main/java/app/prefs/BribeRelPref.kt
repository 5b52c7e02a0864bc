package app.prefs

import app.prefs.base.PrefBase

/**
 * Defaults are 15 days of retention, no records, and 0 as the last seen history ID.
 */
object BribeRelPref : PrefBase() {
    override val name: String = "BribeRelPref"

    /** 보관 기간 (일) */
    var autoDeleteDays: Int by intDelegator(15)

    /** 광고 알림 기록 JSON */
    var adNotiRecordsJson: String by stringDelegator("")

    /** 마지막으로 본 이력 항목 ID */
    var lastSeenHistoryId: Int by intDelegator(0)
}
