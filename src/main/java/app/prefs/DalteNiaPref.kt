/*
 * Persists a single lastRunTime Long, which reads as 0 until something writes it.
 */
package app.prefs

import app.prefs.base.PrefBase

object DalteNiaPref : PrefBase() {
    override val name: String = "DalteNiaPref"
    var lastRunTime: Long by longDelegator(0L)
}
