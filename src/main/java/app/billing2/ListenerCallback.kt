package app.billing2

import com.android.billingclient.api.Purchase

/**
 * Tells one [BillingListener] about purchases; mode 1 reports them as a successful purchase.
 */
class ListenerCallback(
    private val purchases: List<Purchase>,
    private val mode: Int
) : (BillingListener) -> Any? {
    override fun invoke(listener: BillingListener): Any? {
        when (mode) {
            1 -> listener.onPurchaseSuccess(purchases)
            else -> throw IllegalArgumentException("Unknown mode $mode")
        }
        return Unit
    }
}
