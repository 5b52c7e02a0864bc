package settings

import app.prefs.base.PrefBase

/**
 * Test-menu choice of the shopping (commerce) server: true for the live server, false for the
 * development server. TestShoppingUrlChangeFragment stores it; the app picks it up after a restart.
 */
class CommerceTestSettings : PrefBase() {
    override val name: String = "CommerceTestSettings"

    var mIsRealTestCommerceUrl: Boolean by booleanDelegator(false)
}
