package app.callbacks

import app.billing2.BillingListener
import app.billing2.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsResult

/**
 * Answers the queries of [BillingManager]. Kind 18: product details go to a [BillingListener].
 * Kind 19: the owned purchases go to a result function (an empty list when the query failed).
 */
class QueryResponseCallback(
    private val kind: Int,
    private val manager: BillingManager,
    private val target: Any?
) : ProductDetailsResponseListener, PurchasesResponseListener {

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsResult: QueryProductDetailsResult) {
        if (kind != 18) return
        (target as BillingListener).onProductListed(productDetailsResult.productDetailsList)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        if (kind != 19) return
        val owned = if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) purchases else emptyList()
        (target as (Any?) -> Any?).invoke(owned)
    }
}
