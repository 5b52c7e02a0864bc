/*
 * Persists QuaneVia settings and counters, with the feature disabled by default and its notice
 * enabled.
 */
package app.prefs

import app.prefs.base.PrefBase

object QuaneViaPref : PrefBase() {

    override val name: String = "QuaneViaPref"

    var quaneViaEnable: Boolean by booleanDelegator(false)

    /**
     * Kept apart from BribeRelPref.autoDeleteDays, so each keeps its own 15-day default.
     */
    var autoDeleteDays: Int by intDelegator(15)

    /**
     * Unlike the other String fields here, no explicit default is passed, so whatever default the
     * delegator has applies.
     */
    var quaneViaTargetList: String by stringDelegator()

    var showFullAdCount: Int by intDelegator(0)

    var timeArea: String by stringDelegator("")

    var showMaxCount: Int by intDelegator(0)

    var showingStatus: String by stringDelegator("")

    var quaneViaNotice: Boolean by booleanDelegator(true)

    var quaneViaGroup: String by stringDelegator("")
}
