/*
 * Persists optimizer switches, in which each of the two modes pairs an on/off flag with an Int
 * enum index, and both indexes default to 1.
 */
package app.prefs

import app.prefs.base.PrefBase

object OptimizerPref : PrefBase() {
    override val name: String = "f"

    var autoOptimizer: Boolean by booleanDelegator(false)

    var usingPercentAutoOptimizer: Boolean by booleanDelegator(true)
    var usingPercentAutoOptimizerEnumIndex: Int by intDelegator(1)

    var timePeriodAutoOptimizer: Boolean by booleanDelegator(false)
    var timePeriodAutoOptimizerEnumIndex: Int by intDelegator(1)
}
