package app.billing2

import com.android.billingclient.api.Purchase

object PurchaseUtils {
    /**
     * A purchase redeemed outside the Play checkout, such as with a promotion code, carries no
     * order id.
     */
    @JvmStatic
    fun isExternal(purchase: Purchase): Boolean = purchase.orderId.isNullOrEmpty()
}
