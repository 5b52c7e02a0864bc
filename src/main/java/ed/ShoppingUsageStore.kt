package ed

import app.prefs.base.PrefBase

/** When the shopping tab was last used (milliseconds since the epoch, 0 when never). */
class ShoppingUsageStore : PrefBase() {
    override val name: String = "ShoppingUsageStore"

    var lastShoppingUsedTime: Long by longDelegator(0L)
}
