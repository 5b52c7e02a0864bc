/*
 * Persists an enabled flag and two separate last-send timestamps, both of which start at 0.
 */
package app.prefs

import app.prefs.base.PrefBase

object SendTimePref : PrefBase() {
    override val name: String = "j"

    var isEnable: Boolean by booleanDelegator(true)
    var lastSendTime: Long by longDelegator(0L)
    var UiLastSendTime: Long by longDelegator(0L)
}
