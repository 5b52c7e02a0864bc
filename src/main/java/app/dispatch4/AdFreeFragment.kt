/*
 * Screen that sells the ad-free one-time product. It connects a BillingManager, reads the server
 * time to pick the active offer id, then queries the product and shows its price with a
 * strikethrough. A loading layout stays up until products arrive, billing disconnects, or a
 * 10-second timeout on the shared handler fires. Purchase, consume and acknowledge callbacks
 * update InAppPurchasePrefs.adFreeAlyacPurchase and redraw through refreshPurchaseUi. Consumption
 * is also reported to the server, synced to push tags and logged. The listener is registered in
 * init and unregistered in onDestroy, which also cancels the timeout.
 */
package app.dispatch4

import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import app.billing.InAppPurchaseClient
import app.billing2.BillingListener
import app.billing2.BillingManager
import app.billing2.PurchaseUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.dorvira.alyac.MainApplication
import com.dorvira.alyac.R
import app.databinding.AdFreeBinding
import com.dorvira.alyac.event.Event
import app.event.EventType
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import app.navigation.BaseViewBindingFragment
import app.prefs.inapp.InAppPurchasePrefs
import app.product.ProductSku
import app.util4.LocaleUtils

@FirebaseEvent
class AdFreeFragment : BaseViewBindingFragment<AdFreeBinding>(), BillingListener {

    /**
     * Set once the ad-free product arrives. refreshPurchaseUi redraws from it, and
     * onPurchaseSuccess ignores purchases while it is still null.
     */
    var productDetails: ProductDetails? = null
    /**
     * Built on first access from the current context, or null when there is none. Every use goes
     * through a null-safe call.
     */
    val billingManager = lazy {
        context?.let { BillingManager(it) }
    }

    /**
     * Chosen from the server time in onBillingReady before the product query. Empty means no
     * active offer, so findOneTimeOffer falls back to the base offer.
     */
    var offerId : String = ""

    /**
     * Holds only the loading timeout, so clearing all of its callbacks cancels just that timeout.
     * Other posts use fresh Handler instances.
     */
    private val handler = Handler(Looper.getMainLooper())


    companion object {
        // Logs a button click through AdFreeLabelEvent, with the label and parameters supplied by
        // the caller.
        fun sendClickEvent(param: Bundle, label: String) {
            AdFreeLabelEvent(
                actionLabel = label,
                actionParameter =  param
            ).startAction(
                Event(EventType.OnBtnClicked)
            )
        }
    }

    override fun init() {
        // Sends a prepare-purchase request for the ad-free product. Its success, failure and error
        // results are all ignored.
        activity?.let { currentActivity ->
            InAppPurchaseClient(currentActivity).sendPreparePurchase(
                ProductSku.AdFreeAlyac,
                { data: Any? -> },
                { data: Any?, message: Any? ->

                },
                { error: Any? -> }
            )
        }

        binding!!.layoutLoading.visibility = View.VISIBLE

        // Hide the loading layout if the product list does not arrive in time.
        handler.postDelayed({ hideLoading() }, 10_000)

        // First access creates the manager. It registers this fragment as a listener, then
        // connects with this fragment as the callback receiver.
        val newInstance = billingManager.value
        newInstance?.register(this@AdFreeFragment)
        newInstance?.connect(this@AdFreeFragment)


        with(binding!!.inAppOriginalPrice) {
            // The original price text, filled later by showProduct, is drawn struck through.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        with(binding!!.layoutCustomHeaderBar) {
            setBgColor(R.color.in_app_ad_free_background)
            setOnClickWhiteClose { activity?.finish() }
        }

        binding!!.titleHead.visibility = if (LocaleUtils.isKorea()) View.VISIBLE else View.GONE
        binding!!.titleTail.visibility = if (LocaleUtils.isKorea()) View.VISIBLE else View.GONE
        binding!!.btnLater.setOnClickListener { activity?.finish() }
        // Draws from whatever product and purchase state is already known, before billing answers.
        refreshPurchaseUi()

    }

    // Prefers the offer matching offerId, otherwise the base offer without an id.
    private fun findOneTimeOffer(details: ProductDetails): ProductDetails.OneTimePurchaseOfferDetails? {
        val offers = details.oneTimePurchaseOfferDetailsList ?: return null
        if (offers.isEmpty()) return null
        val targeted = if (offerId.isNotEmpty()) {
            offers.firstOrNull { offer -> offer.offerId == offerId }
        } else {
            null
        }
        // Example: offerId "promo" with offers [null, "promo"] picks "promo". If "promo" is
        // missing, the id-less offer is used. With no id-less offer, the result is null.
        return targeted ?: offers.firstOrNull { it.offerId.isNullOrEmpty() }
    }

    override fun onProductListed(productDetails: List<ProductDetails>) {
        // Any product list ends loading, even one without the ad-free product.
        hideLoading()
        val offerProduct = productDetails.find { it.productId == ProductSku.AdFreeAlyac.productId } ?: return
        this.productDetails = offerProduct
        // The view work is posted to the UI thread.
        activity?.runOnUiThread { showProduct(offerProduct) }
    }

    private fun showProduct(details: ProductDetails) {
        // Without a usable offer, the price view keeps its current text.
        val offer = findOneTimeOffer(details) ?: return
        binding!!.inAppOriginalPrice.text = formatPrice(offer.priceAmountMicros, offer.priceCurrencyCode)
    }

    fun hideLoading() {
        handler.removeCallbacksAndMessages(null)
        // Called from billing callbacks and from the timeout, so the view change is posted to the
        // UI thread.
        activity?.runOnUiThread { binding!!.layoutLoading.visibility = View.GONE }
    }

    fun refreshPurchaseUi() {
        // The post runs later. The view check skips the redraw if the view is gone by then.
        Handler(Looper.getMainLooper()).post {
            if (view != null) {
                productDetails?.let { showProduct(it) }
                PurchaseRunnable(this, 3).run()
            }
        }
    }

    override fun onBillingReady() {
        val context = context ?: return
        // The product query waits for this answer, so offerId is set before onProductListed uses
        // it.
        PurchaseHelper.fetchServerTimeMillis(context) { serverTimeMillis ->
            // The offer running at the server's time (none without it), then the product is asked of billing.
            offerId = serverTimeMillis?.let { PurchasePolicy.getActiveOfferId(ProductSku.AdFreeAlyac, it) } ?: ""
            billingManager.value?.queryProduct(ProductSku.AdFreeAlyac.productId, ProductSku.AdFreeAlyac.type, this)
        }
    }

    override fun onBillingDisconnected() {
        hideLoading()
    }

    override fun onPurchaseCancelled() {
        // A cancelled purchase clears the stored purchased flag.
        InAppPurchasePrefs.adFreeAlyacPurchase = false
    }

    override fun onPurchaseSuccess(purchases: List<Purchase>) {
        if (purchases.isEmpty()) return
        // Only a non-external purchase of the ad-free product counts. Anything else leaves the
        // state unchanged.
        purchases.find {
            it.products.contains(ProductSku.AdFreeAlyac.productId) && PurchaseUtils.isExternal(it).not()
        } ?: return

        if (productDetails == null) return
        // Setting the flag and redrawing happen together on the main thread.
        Handler(Looper.getMainLooper()).post(Runnable({
            InAppPurchasePrefs.adFreeAlyacPurchase = true
            refreshPurchaseUi()
        }))
    }

    override fun onPurchaseError(errorCode: Int, error: String) {
        if (error.isNotEmpty()) {
            // Shown only when billing supplies a message, as "Error(code) :: message".
            Toast.makeText(context, "Error($errorCode) :: $error", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onConsumedSuccess(purchase: Purchase) {
        // A consumed purchase means the product is no longer owned. The flag is cleared before the
        // server report, the tag sync and the redraw, so all of them see false.
        InAppPurchasePrefs.adFreeAlyacPurchase = false
        val instance = MainApplication.getInstance()!!
        PurchaseHelper.reportConsumed(instance, purchase.purchaseToken)
        PurchaseHelper.syncInAppPurchaseCrmTags(instance)
        refreshPurchaseUi()
        // External purchases are logged under the promotion key, all others under the plain expiry
        // key.
        val paramKey =
            if (PurchaseUtils.isExternal(purchase)) "AAF_30D_Expired_Promotion" else "AAF_30D_Expired"
        val param = AnalyticsEvents.INSTANCE.getParam(paramKey)
        sendClickEvent(param, "MF19_Alyac_Ad_Free")
    }

    override fun onConsumedError(error: String) {
    }

    override fun onAcknowledgeSuccess(purchases: List<Purchase>) {
        // For each acknowledged purchase, the server is asked for its state. All results are
        // ignored.
        context?.let { ctx ->
            purchases.forEach { purchase ->
                InAppPurchaseClient(ctx).getProductPurchaseState(
                    purchase.purchaseToken,
                    { data: Any? -> },
                    {  data: Any?, message: Any? -> },
                    { error: Any? -> }
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending loading timeout so it cannot touch views after destruction.
        handler.removeCallbacksAndMessages(null)
        billingManager.value?.unregister(this)
    }

    override fun getViewBind(): (View) -> AdFreeBinding = AdFreeBinding::bind

    override fun getTitleStringId() = R.string.page_title_in_app_purchases
    override fun getLayoutResId(): Int = R.layout.fragment_page_alyac_ad_free

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? = AnalyticsEvents.INSTANCE.getParam("SV_AAF_Main")
    override fun getCustomLabel(event: Event?, annotation: Annotation?): String = "SV19_Alyac_Ad_Free"

    override fun onPurchaseAlready() {
        InAppPurchasePrefs.adFreeAlyacPurchase = true
        Handler(Looper.getMainLooper()).post(Runnable {
            activity?.finish()
        })
    }
    override fun onResume() {
        super.onResume()
        // Only when the stored flag says purchased, owned purchases are queried again. The
        // returned list is ignored, and the UI-thread runnable runs after the query answers.
        if (InAppPurchasePrefs.adFreeAlyacPurchase) {
            val manager = billingManager.value
            manager?.queryOwnedInAppPurchases(
                BillingClient.ProductType.INAPP
            ) { ownedPurchases -> activity?.runOnUiThread(PurchaseRunnable(this, 1)) }
        }
    }

    /**
     * Micros are divided by one million. A KRW price of 3,300,000,000 micros becomes 3300,
     * formatted as a plain number inside the won string. A USD price of 1,990,000 becomes 1.99,
     * formatted as currency.
     */
    private fun formatPrice(price: Long, currencyCode: String): String {
        if (currencyCode == "KRW") {
            val numberFormat = NumberFormat.getNumberInstance(Locale.getDefault())
            return getString(
                R.string.in_app_purchase_price_won_format,
                numberFormat.format(price / 1_000_000L)
            )
        }
        return try {
            val formatter = NumberFormat.getCurrencyInstance(Locale.getDefault())
            formatter.currency = Currency.getInstance(currencyCode)
            formatter.format(price / 1_000_000.0)
        } catch (e: IllegalArgumentException) {
            NumberFormat.getNumberInstance(Locale.getDefault()).format(price / 1_000_000.0)
        }
    }


}
