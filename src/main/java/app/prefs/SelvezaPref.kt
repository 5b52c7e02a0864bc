/*
 * Persists Selveza alarm switches, both on by default, along with an alarm level.
 */
package app.prefs

import app.prefs.base.PrefBase

object SelvezaPref : PrefBase() {
    override val name: String = "g"

    const val ALARM_ALL = 0
    const val ALARM_DANGER = 1

    var useDetectSelvezaAlarm: Boolean by booleanDelegator(true)
    /**
     * The default is computed when the object is initialized: risk alarm on with doubt alarm off
     * gives ALARM_DANGER (1), and any other combination gives ALARM_ALL (0).
     */
    var detectSelvezaLevelValue: Int by intDelegator(if (CommonPreferences.riskMessageAlarm && !CommonPreferences.doubtMessageAlarm) ALARM_DANGER else ALARM_ALL)

    var useAnalysisResultSelvezaAlarm: Boolean by booleanDelegator(true)

    var testAnalysisResultDataSet : String by stringDelegator("N")
}
