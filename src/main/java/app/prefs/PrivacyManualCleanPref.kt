/*
 * Persists one lastRunTime Long through a PrefBase delegate, with a default of 0.
 */
package app.prefs

import app.prefs.base.PrefBase

object PrivacyManualCleanPref : PrefBase() {
    override val name: String = "PrivacyManualCleanPref"
    var lastRunTime: Long by longDelegator(0L)
}
