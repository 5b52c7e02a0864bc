/*
 * Holds values stored under the DraleNoPref preference name: two timestamps defaulting to 0, a
 * target-list string, and a new-mark flag defaulting to true.
 */
package app.prefs

import app.prefs.base.PrefBase

object DraleNoPrefs : PrefBase() {
    override val name: String
        get() = preferenceName

    private const val preferenceName = "DraleNoPref"

    var lastStatisticExecute by longDelegator(0)

    var draleNoTargetList by stringDelegator()

    var showSecurityCardNewMark by booleanDelegator(true)

    var lastDraleNoScanTime by longDelegator(0)
}
