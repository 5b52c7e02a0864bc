/*
 * Keeps privacy settings as properties whose reads and writes go through PrefBase delegators, each
 * falling back to its given default value until another value is assigned.
 */
package app.privacy

import app.prefs.base.PrefBase

object PrivacyPrefs : PrefBase() {
    override val name = "PrivacyPref"

    var keyword by stringDelegator("")
    var enabledDetectionTypes by stringSetDelegator(emptySet())
    var showDetailTestInfo by booleanDelegator(false)

    /** 上次删除时间戳 */
    var lastDeletedTime by longDelegator(0L)

    /** 上次扫描时间戳 */
    var lastScanTime by longDelegator(0L)

    /** 扫描周期（天），默认 30 天 */
    var scanPeriodDays by intDelegator(30)
}
