/*
 * Turns a purchase, taken from a result Intent extra or passed in as JSON, into an InAppPurchase
 * built from its product's SKU details. Both entry points wrap the text in PurchaseData and go
 * through querySkuDetails. That method asks the client supplied by
 * DeviceInfo2.instance.queryPurchases for details, first as an in-app item and then as a
 * subscription, and passes the converted result to the callback. When a step fails, it logs and
 * the callback is not invoked.
 */
package com.kakao.ad.billing

import android.content.Context
import android.content.Intent
import com.kakao.ad.common.json.InAppPurchase
import com.kakao.ad.common.json.Product
import com.kakao.ad.log.Logger2
import com.kakao.ad.report.ErrorReporter
import java.util.Currency

object PurchaseProcessor {
    fun handlePurchaseResult(context: Context, resultData: Intent, callback: (InAppPurchase) -> Unit) {
        val purchaseData = resultData.getStringExtra("INAPP_PURCHASE_DATA")
        if (purchaseData.isNullOrEmpty()) {
            Logger2.logVerbose("Purchase data is empty")
        } else {
            querySkuDetails(context, PurchaseData(purchaseData), callback)
        }
    }

    fun verifyPurchase(context: Context, purchaseData: String, callback: (InAppPurchase) -> Unit) {
        querySkuDetails(context, PurchaseData(purchaseData), callback)
    }

    private fun querySkuDetails(context: Context, purchase: PurchaseData, callback: (InAppPurchase) -> Unit) {
        val skuId = purchase.productId
        // An empty ID, including one from unparsable JSON, stops here without invoking the
        // callback.
        if (skuId.isEmpty()) {
            Logger2.logVerbose("Sku ID is empty :: $purchase")
            return
        }
        DeviceInfo2.instance.queryPurchases(context) { client ->
            if (!client.isSupported("inapp")) {
                Logger2.logWarning("In-app billing is not supported")
                return@queryPurchases
            }
            // An in-app match wins; subscriptions are checked only when no in-app details come
            // back.
            client.getSkuDetails("inapp", skuId)?.let { skuDetails ->
                callback(toInAppPurchase(skuDetails))
                return@queryPurchases
            }
            if (!client.isSupported("subs")) {
                Logger2.logWarning("Subscription is not supported")
                return@queryPurchases
            }
            client.getSkuDetails("subs", skuId)?.let { skuDetails ->
                callback(toInAppPurchase(skuDetails))
            }
        }
    }

    private fun toInAppPurchase(skuDetails: SkuDetails) =
        InAppPurchase().apply {
            total_quantity = 1
            // Micros are divided by a million: 1990000 gives 1.99.
            total_price = skuDetails.priceAmountMicros.toDouble() / 1_000_000
            // An empty code leaves currency null, and parseCurrency returns null for a code
            // Currency rejects.
            currency = skuDetails.priceCurrencyCode.let { if (it.isNotEmpty()) parseCurrency(it) else null }
            products = arrayListOf(Product().apply {
                id = skuDetails.productId
                name = skuDetails.title
                quantity = 1
                // total_price was assigned just above, so the non-null assertion holds.
                price = total_price!!
            })
        }

    private fun parseCurrency(currency: String): Currency? =
        try {
            Currency.getInstance(currency)
        } catch (t: Exception) {
            Logger2.logVerbose("Failed to convert to the \"Currency\"", t)
            ErrorReporter.instance.report(RuntimeException("Failed to convert to the \"Currency\"", t))
            null
        }
}
