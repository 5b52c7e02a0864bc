package com.moloco.sdk.internal.publisher

import app.action.items.InAppPurchaseCheckItem
import app.action.items.InAppPurchaseRecoveryItem
import app.interceptor.PurchaseAction
import kotlin.jvm.internal.Ref
import app.billing2.BillingManager
import app.dispatch4.PurchaseHelper
import app.dispatch4.PurchasePolicy
import app.product.ProductSku
import com.android.billingclient.api.Purchase

/**
 * One-argument callback whose body is chosen by kind; first and second are the values that body
 * works on. Kind 26: the owned in-app purchases queried by an [InAppPurchaseCheckItem]. Kind 27: the
 * owned in-app purchases queried by an [InAppPurchaseRecoveryItem]. Kind 28: the error of one
 * recovery verification, which counts that purchase as done. Kind 11: the body of
 * HashDaoImpl.deleteIds, which deletes each id of the list inside the transaction Room runs it in.
 */
class i(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        11 -> {
            val dao = first as app.cylator.db.HashDaoImpl
            for (id in second as List<Long>) {
                app.cylator.db.DeleteHashByIdCallable(dao, id).call()
            }
            Unit
        }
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
        27 -> {
            val item = first as InAppPurchaseRecoveryItem
            val billingManager = second as BillingManager
            val purchases = p1 as List<Purchase>
            val expired = Ref.BooleanRef()
            // The result is shown once every owned purchase has been checked.
            val done = com.moloco.sdk.internal.ilrd.i(purchases.size, expired)
            if (purchases.isEmpty()) done.finish()
            for (purchase in purchases) {
                if (purchase.products.contains(ProductSku.AdFreeAlyac.productId)) {
                    // The 30-day term is measured against the server's time.
                    PurchaseHelper.fetchServerTimeMillis(item.mContext, PurchaseAction(purchase, expired, item, billingManager, done))
                } else {
                    item.verifyPurchaseRecovery(billingManager, purchase, done)
                }
            }
            Unit
        }
        28 -> {
            (second as com.moloco.sdk.internal.ilrd.i).invoke()
            Unit
        }
        25 -> {
            // ChangeTrackingLiveData: a value set since the last delivery reaches the observer
            // once.
            val liveData = first as app.notify.ChangeTrackingLiveData
            if (liveData.valueSet.compareAndSet(true, false)) {
                (second as androidx.lifecycle.Observer<Any?>).onChanged(p1)
            }
            Unit
        }
        else -> throw IllegalArgumentException("No callback of kind $kind")
    }
}
