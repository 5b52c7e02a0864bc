package app.billing2

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/**
 * Receives the results of [BillingManager]: the connection, purchase flows, acknowledgement,
 * consumption and product queries.
 */
interface BillingListener {
    fun onBillingReady()

    fun onBillingDisconnected()

    fun onPurchaseSuccess(purchases: List<Purchase>)

    fun onAcknowledgeSuccess(purchases: List<Purchase>)

    fun onConsumedSuccess(purchase: Purchase)

    fun onConsumedError(error: String)

    fun onProductListed(productDetails: List<ProductDetails>)

    fun onPurchaseCancelled()

    fun onPurchaseAlready()

    fun onPurchaseError(errorCode: Int, error: String)
}
