/*
 * Holds one persisted Boolean, blockNotInContact, which reads false until something writes it.
 */
package app.prefs

import app.prefs.base.PrefBase

object ContactBlockPref : PrefBase() {
    override val name: String = "i"

    var blockNotInContact: Boolean by booleanDelegator(false)
}
