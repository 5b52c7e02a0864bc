package app.billing2

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

/**
 * The Play billing callbacks of [BillingManager]; [kind] says which request it answers.
 * 18: acknowledgement of [first] (a Purchase), then [second] (() -> Any?) on success.
 * 19: subscription query; [first] ((Any?) -> Any?) gets the purchased subscriptions, or [second]
 * (() -> Any?) runs when there is none or the query failed.
 * 20: consumption of [first] (a Purchase), reported to [second] (a BillingListener).
 */
class MultiplexCallback(
    private val manager: BillingManager,
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : AcknowledgePurchaseResponseListener, PurchasesResponseListener, ConsumeResponseListener {

    @Suppress("UNCHECKED_CAST")
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (kind == 18 && billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            (second as () -> Any?).invoke()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        if (kind != 19) return
        val active = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && active.isNotEmpty()) {
            (first as (Any?) -> Any?).invoke(active)
        } else {
            (second as () -> Any?).invoke()
        }
    }

    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        if (kind != 20) return
        val listener = second as BillingListener
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            listener.onConsumedSuccess(first as Purchase)
        } else {
            listener.onConsumedError(billingResult.debugMessage)
        }
    }
}
