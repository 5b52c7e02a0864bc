package com.moloco.sdk.internal.services.init

import app.billing2.BillingManager
import com.android.billingclient.api.Purchase
import com.dorvira.alyac.domain.model.InAppPurchaseState
import com.moloco.sdk.internal.ilrd.ImpressionRevenueCallback
import app.action.items.InAppPurchaseCheckItem
import app.action.items.InAppPurchaseRecoveryItem
import app.product.ProductSku

/**
 * Single-argument callback whose behaviour is selected by [branch]; the meaning of
 * [first] to [fourth] depends on the selected branch.
 */
class BranchingCallback(
    val branch: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : (Any?) -> Any? {
    /**
     * Each branch casts p1 and the four fields to the types that branch expects, so a mismatch
     * throws ClassCastException. Branch 5 settles a checked purchase, any other branch a restored
     * one; both return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            5 -> {
                val externalInAppPurchaseState = p1 as InAppPurchaseState.InAppPurchaseStateData
                val sku = first as ProductSku
                val purchase = second as Purchase
                val billingManager = third as BillingManager
                sku.productId
                externalInAppPurchaseState.purchaseState
                externalInAppPurchaseState.acknowledgementState
                purchase.isAcknowledged
                // A purchase cancelled externally is consumed regardless of its local
                // acknowledgement.
                if (externalInAppPurchaseState.isCancelled()) {
                    billingManager.consumeInAppPurchase(purchase, fourth as InAppPurchaseCheckItem)
                    return Unit
                }
                if (externalInAppPurchaseState.isPurchased()) {
                    // Acknowledgement is sent only when neither the local purchase nor the
                    // external state shows it as acknowledged. This avoids a second acknowledge
                    // call.
                    if (!purchase.isAcknowledged && !externalInAppPurchaseState.isAcknowledged()) {
                        billingManager.acknowledgePurchase(purchase, fourth as InAppPurchaseCheckItem)
                    }
                    return Unit
                }
                // States that are neither cancelled nor purchased leave the purchase untouched.
                return Unit
            }

            else -> {
                val externalInAppPurchaseState = p1 as InAppPurchaseState.InAppPurchaseStateData
                val billingManager = first as BillingManager
                val purchase = second as Purchase
                val item = third as InAppPurchaseRecoveryItem
                val callback = fourth as ImpressionRevenueCallback
                // Only a cancelled state leads to consumption; other states are not acted on here.
                if (externalInAppPurchaseState.isCancelled()) {
                    billingManager.consumeInAppPurchase(purchase, item)
                }
                externalInAppPurchaseState.productId
                externalInAppPurchaseState.isPurchased()
                // The callback runs on every path, whether or not the purchase was consumed.
                callback.invoke()
                return Unit
            }
        }
    }
}
