package pa

import app.prefs.base.PrefBase

/**
 * Stored state of the shopping tab: the member hash that the shopping server gave this device,
 * and the link policy that tells which addresses the tab opens itself or hands to other apps.
 */
class ShoppingSettings : PrefBase() {
    override val name: String = "ShoppingSettings"

    var mHash: String by stringDelegator("")

    /** JSON of the move policy: {"allowDeepLink": ["prefix|openType[|loadingType]", ...]}. */
    var commerceMovePolicy: String by stringDelegator("")
}
