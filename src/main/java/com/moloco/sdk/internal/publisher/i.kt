package com.moloco.sdk.internal.publisher

import app.action.items.InAppPurchaseCheckItem
import app.billing2.BillingManager
import app.dispatch4.PurchaseHelper
import app.dispatch4.PurchasePolicy
import app.product.ProductSku
import com.android.billingclient.api.Purchase

/**
 * One-argument callback whose body is chosen by kind; first and second are the values that body
 * works on. Kind 26: the owned in-app purchases queried by an [InAppPurchaseCheckItem].
 */
class i(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        26 -> {
            val item = first as InAppPurchaseCheckItem
            val billingManager = second as BillingManager
            for (purchase in p1 as List<Purchase>) {
                if (purchase.products.contains(ProductSku.AdFreeAlyac.productId)) {
                    // The 30-day term is measured against the server's time; an expired purchase
                    // is consumed, any other one is verified.
                    PurchaseHelper.fetchServerTimeMillis(item.mContext) { now ->
                        if (now != null && PurchasePolicy.isExpired(ProductSku.AdFreeAlyac, purchase.purchaseTime, now)) {
                            billingManager.consumeInAppPurchase(purchase, item)
                        } else {
                            item.verifyPurchase(billingManager, purchase, ProductSku.AdFreeAlyac)
                        }
                    }
                } else if (purchase.products.contains(ProductSku.AdFree.productId)) {
                    item.verifyPurchase(billingManager, purchase, ProductSku.AdFree)
                }
            }
            Unit
        }
        else -> throw IllegalArgumentException("No callback of kind $kind")
    }
}
