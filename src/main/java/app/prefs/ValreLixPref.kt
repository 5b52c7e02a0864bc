/*
 * Persists ValreLix state: whether the coach mark and the select-all guide were dismissed, the
 * notice switch (on by default), four timestamps that start at 0, and two test values.
 */
package app.prefs

import app.prefs.base.PrefBase

object ValreLixPref : PrefBase() {
    override val name: String = "ValreLixPref"

    var isShownCoachMarkAlready: Boolean by booleanDelegator(false)
    var isValreLixNoticeOn: Boolean by booleanDelegator(true)
    var lastFeatureExecutedTime: Long by longDelegator(0L)
    var valreLixLastSuccessTime: Long by longDelegator(0L)
    var lastAutoNotiShownTime: Long by longDelegator(0L)
    var lastPeriodNotiShownTime: Long by longDelegator(0L)
    // 전체선택 안내 다시 보지 않기
    var isDoNotShowSelectAllGuide: Boolean by booleanDelegator(false)
    // test
    var testPercent: Int by intDelegator(50)
    var testActiveOn: Boolean by booleanDelegator(false)
}
