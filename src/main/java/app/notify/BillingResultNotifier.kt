package app.notify

import app.billing2.BillingListener
import com.android.billingclient.api.BillingResult

/**
 * Reports a failed billing result to one [BillingListener]; kind 29 is a failed purchase update.
 */
class BillingResultNotifier(
    private val billingResult: BillingResult,
    private val kind: Int
) : (BillingListener) -> Any? {
    override fun invoke(listener: BillingListener): Any? {
        when (kind) {
            29 -> listener.onPurchaseError(billingResult.responseCode, billingResult.debugMessage)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
        return Unit
    }
}
