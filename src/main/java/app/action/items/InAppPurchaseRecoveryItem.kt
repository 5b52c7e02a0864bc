/*
 * Restores in-app purchases when this suggestion item starts. It connects a BillingManager with
 * itself as the listener and queries owned "inapp" purchases once billing is ready.
 * verifyPurchaseRecovery looks up a purchase's state by token through InAppPurchaseClient.
 * Consumed tokens are reported to PurchaseHelper, purchase errors that carry a message appear as a
 * short toast, and the companion sends a labeled analytics bundle through LabeledBundleEvent.
 */
package app.action.items

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import app.actions.ItemProvider
import app.actions.SuggestionItem
import app.billing2.BillingListener
import app.billing2.BillingManager
import app.billing.InAppPurchaseClient
import app.dispatch4.PurchaseHelper
import app.event.EventType
import app.home.ComponentHolder
import com.android.billingclient.api.ProductDetails as ProductListing
import com.android.billingclient.api.Purchase
import com.dorvira.alyac.event.Event
import com.moloco.sdk.internal.ilrd.i as ImpressionRevenueCallback
import com.moloco.sdk.internal.publisher.i as PurchasesCallback
import com.moloco.sdk.internal.services.init.BranchingCallback as f_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.SwitchingFunction2 as b_2
import intents.ActionType
import javax.inject.Inject

class InAppPurchaseRecoveryItem : SuggestionItem(), BillingListener {

    @Inject
    internal lateinit var mContext: Context

    /**
     * Both clients are lazy, so mContext, injected in init, is read only when a client is first
     * used.
     */
    private val billingClient by lazy { BillingManager(mContext) }
    private val purchaseStateProvider by lazy { InAppPurchaseClient(mContext) }

    init {
        ComponentHolder.component.inject(this)
    }

    override fun getItemType(): ItemProvider {
        return ActionType.ShowInAppPurchaseRecovery
    }

    override fun doStartAction(event: Event?) {

        billingClient.connect(this)
    }

    override fun onEvent(event: Event?) {
    }

    override fun isSpecialItem(): Boolean {
        return false
    }

    override fun onBillingReady() {

        // Only the "inapp" type is queried once the connection is ready; this item and the manager
        // are handed to the result callback.
        billingClient.queryOwnedInAppPurchases("inapp",
                PurchasesCallback(27, this, billingClient))
    }

    /**
     * The given callback is passed to each of the three handlers of the state lookup, together
     * with the manager, the purchase and this item where shown.
     */
    fun verifyPurchaseRecovery(billingClient: BillingManager, purchase: Purchase, callback: ImpressionRevenueCallback) {

        purchaseStateProvider
                .getProductPurchaseState(purchase.purchaseToken,
                        f_2(6, billingClient, purchase, this@InAppPurchaseRecoveryItem, callback),
                        b_2(callback, 12),
                        PurchasesCallback(28, this@InAppPurchaseRecoveryItem, callback))
    }

    override fun onAcknowledgeSuccess(purchases: List<Purchase>) {
        // do nothing
    }

    override fun onProductListed(productDetails: List<ProductListing>) {
        // do nothing
    }

    override fun onConsumedSuccess(purchase: Purchase) {

        // Only the consumed token is reported here; no preference flags or analytics events
        // change.
        mContext.let {

            purchase.purchaseToken.run {
                PurchaseHelper.reportConsumed(it, this)
            }
        }
    }

    override fun onConsumedError(error: String) {
        // do nothing
    }

    override fun onPurchaseSuccess(purchases: List<Purchase>) {
        // do nothing
    }

    override fun onPurchaseCancelled() {
        // do nothing
    }

    override fun onPurchaseAlready() {
        // do nothing
    }

    override fun onPurchaseError(errorCode: Int, error: String) {

        // An empty message suppresses the toast, so errors without text stay silent. Otherwise the
        // text reads Error(code) :: message, e.g. Error(3) :: unavailable.
        if (error.isNotEmpty()) {
            Toast.makeText(mContext, "Error($errorCode) :: $error", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onBillingDisconnected() {
        // do nothing
    }

    companion object {

        /**
         * Wraps the label and bundle, either of which may be null, in a LabeledBundleEvent and
         * starts it with an OnBtnClicked event.
         */
        fun sendLabeledBundleEvent(bundle: Bundle?, eventLabel: String?) {
            LabeledBundleEvent(eventLabel, bundle).startAction(Event(EventType.OnBtnClicked))
        }

    }
}
