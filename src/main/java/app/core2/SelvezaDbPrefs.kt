package app.core2

import app.prefs.base.PrefBase

/**
 * Stored under the "Selveza" preference name. Each field reads its default until it is first
 * written.
 */
@Suppress("unused")
object SelvezaDbPrefs : PrefBase() {
    override val name: String
        get() = "Selveza"

    var regularDBVersion by stringDelegator("")
    var exRegularDBVersion by stringDelegator("")
    var keywordRegularDBVersion by stringDelegator("")
    var blackDBVersion by stringDelegator("")
    var regularDBLastCheckedTime by longDelegator(0L)
}
