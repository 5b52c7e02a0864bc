/*
 * Checks owned in-app purchases when this suggestion item starts. doStartAction connects a
 * BillingManager with this item as its listener, and onBillingReady then queries owned "inapp"
 * purchases. verifyPurchase looks up a purchase's state by token through InAppPurchaseClient.
 * After a successful consume, the token is reported, the matching ad-free preference flag is
 * cleared, an analytics event is sent for the second ad-free SKU, and CRM tags are resynced.
 */
package app.action.items

import android.content.Context
import app.actions.ItemProvider
import app.actions.SuggestionItem
import app.billing2.BillingListener
import app.billing2.BillingManager
import app.billing2.PurchaseUtils
import app.billing.InAppPurchaseClient
import app.dispatch4.PurchaseHelper
import app.home.ComponentHolder
import app.media.DispatchFunction2
import analytics.AnalyticsEvents
import analytics.FirebaseTracker
import app.prefs.inapp.InAppPurchasePrefs
import com.android.billingclient.api.ProductDetails as ProductListing
import com.android.billingclient.api.Purchase
import com.dorvira.alyac.event.Event
import com.moloco.sdk.internal.services.init.BranchingCallback as f_2
import intents.ActionType
import javax.inject.Inject
import app.product.ProductSku
import app.notify.AppUtils

class InAppPurchaseCheckItem : SuggestionItem(), BillingListener {

    @Inject
    internal lateinit var mContext: Context

    /**
     * Both clients are lazy, so they read mContext only on first use, after the init block has
     * injected it.
     */
    private val billingClient by lazy { BillingManager(mContext) }
    private val purchaseStateProvider by lazy { InAppPurchaseClient(mContext) }

    init {
        ComponentHolder.component.inject(this)
    }

    override fun getItemType(): ItemProvider {
        return ActionType.ShowInAppPurchaseCheck
    }

    override fun doStartAction(event: Event?) {

        // Nothing is queried here; the query waits for the onBillingReady callback on this
        // listener.
        billingClient.connect(this)
    }

    override fun onEvent(event: Event?) {
    }

    override fun isSpecialItem(): Boolean {
        return false
    }

    override fun onBillingReady() {

        // Only the "inapp" product type is queried, and this item and the same manager are handed
        // to the result callback.
        billingClient.queryOwnedInAppPurchases("inapp",
                com.moloco.sdk.internal.publisher.i(26, this, billingClient))
    }

    /**
     * Looks up the purchase's state by its token. The success handler receives the SKU, purchase,
     * manager and this item, and any throwable is turned into a localized message through
     * AppUtils.convertExceptionToMsg.
     */
    fun verifyPurchase(billingClient: BillingManager, purchase: Purchase, productSku: ProductSku) {

        val purchaseProductId = productSku.productId
        val purchaseIsExternal = PurchaseUtils.isExternal(purchase)
        val purchaseIsAcknowledged = purchase.isAcknowledged

        purchaseStateProvider
                .getProductPurchaseState(purchase.purchaseToken,
                        f_2(5, productSku, purchase, billingClient, this@InAppPurchaseCheckItem),
                        DispatchFunction2(24),
                        { throwable: Throwable -> mContext.getString(AppUtils.convertExceptionToMsg(throwable)) })
    }

    override fun onAcknowledgeSuccess(purchases: List<Purchase>) {
        // do nothing
    }

    override fun onProductListed(productDetails: List<ProductListing>) {
        // do nothing
    }

    override fun onConsumedSuccess(purchase: Purchase) {

        // The consumed token is reported first, then at most one preference flag is cleared.
        // AdFree is tested before the second ad-free SKU, so a purchase listing both clears only
        // inAppAdFreePurchase.
        mContext.let {

            purchase.purchaseToken.run {

                PurchaseHelper.reportConsumed(it, this)
            }

            if (purchase.products.contains(ProductSku.AdFree.productId)) {
                InAppPurchasePrefs.inAppAdFreePurchase = false
            } else if (purchase.products.contains(ProductSku.AdFreeAlyac.productId)) {
                InAppPurchasePrefs.adFreeAlyacPurchase = false

                // Externally flagged purchases get the label with the _Promotion suffix; all
                // others get the plain label.
                val isExternal = PurchaseUtils.isExternal(purchase)
                val eventLabel =
                        if (isExternal) "AAF_30D_Expired_Promotion"
                        else "AAF_30D_Expired"

                FirebaseTracker.INSTANCE.sendFirebaseEvent("MF19_Alyac_Ad_Free"
                        , AnalyticsEvents.INSTANCE.getParam(eventLabel))
            }

            // Runs for every consumed purchase, whether or not a SKU matched, after any preference
            // change above.
            PurchaseHelper.syncInAppPurchaseCrmTags(it)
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
        // do nothing
    }

    override fun onBillingDisconnected() {
        // do nothing
    }
}
