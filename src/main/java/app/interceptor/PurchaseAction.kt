/*
 * Bundles several callbacks into one invokable class whose behavior is picked by a mode number
 * fixed at construction. The URL constructor stores a scheme, host, port and path together with a
 * request-configuring block, and invoke applies them to the HttpRequestBuilder it receives. The
 * purchase constructor stores what is needed to judge whether the ad-free purchase has run out
 * against a time passed to invoke. Each field is read back with a cast that suits its mode, so
 * what a field means depends on which constructor set it.
 */
package app.interceptor

import app.action.items.InAppPurchaseRecoveryItem
import app.billing2.BillingManager
import app.dispatch4.PurchaseHelper
import app.dispatch4.PurchasePolicy
import app.prefs.inapp.InAppPurchasePrefs
import app.product.ProductSku
import com.android.billingclient.api.Purchase
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import kotlin.jvm.internal.Ref

// One body shared by several callbacks: modes 0-3 set the request URL and run the
// captured block, mode 4 checks the ad-free purchase for expiry.
class PurchaseAction : (Any?) -> Unit {
    /**
     * Chooses the branch in invoke: the purchase constructor always sets 4, and the URL
     * constructor stores whatever value its caller passes.
     */
    val mode: Int
    /**
     * Holds the scheme string in modes 0-3, or the Purchase in mode 4.
     */
    val first: Any?
    val second: java.io.Serializable
    /**
     * Holds the path string in modes 0-3, or the recovery item in mode 4.
     */
    val fourth: Comparable<*>
    /**
     * Holds the optional port in modes 0-3, or the BillingManager in mode 4.
     */
    val third: Any?
    val action: Function<*>

    /**
     * The expiredFlag is kept in second, so setting its element in invoke is visible to anyone
     * holding the same Ref.
     */
    constructor(
        purchase: Purchase,
        expiredFlag: Ref.BooleanRef,
        context: InAppPurchaseRecoveryItem,
        billingManager: BillingManager,
        callback: com.moloco.sdk.internal.ilrd.i
    ) {
        mode = 4
        first = purchase
        second = expiredFlag
        fourth = context
        third = billingManager
        action = callback
    }

    /**
     * The first, second, third and fourth values become the scheme, host, port and path given to
     * builder.url.
     */
    constructor(
        first: String,
        second: String,
        third: Int?,
        fourth: String,
        block: (HttpRequestBuilder) -> Unit,
        mode: Int
    ) {
        this.mode = mode
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.action = block
    }

    override fun invoke(p1: Any?) {
        when (mode) {
            // Modes 0 to 3 run identical steps: the URL is set first, so the block sees it in
            // place and can override parts of it.
            0 -> {
                val builder = p1 as HttpRequestBuilder
                builder.url(
                    first as String,
                    second as String,
                    third as Int?,
                    fourth as String
                )
                (action as (HttpRequestBuilder) -> Unit).invoke(builder)
            }
            1 -> {
                val builder = p1 as HttpRequestBuilder
                builder.url(
                    first as String,
                    second as String,
                    third as Int?,
                    fourth as String
                )
                (action as (HttpRequestBuilder) -> Unit).invoke(builder)
            }
            2 -> {
                val builder = p1 as HttpRequestBuilder
                builder.url(
                    first as String,
                    second as String,
                    third as Int?,
                    fourth as String
                )
                (action as (HttpRequestBuilder) -> Unit).invoke(builder)
            }
            3 -> {
                val builder = p1 as HttpRequestBuilder
                builder.url(
                    first as String,
                    second as String,
                    third as Int?,
                    fourth as String
                )
                (action as (HttpRequestBuilder) -> Unit).invoke(builder)
            }
            else -> {
                // Any mode other than 0-3 lands here; p1 is the reference time and may be null.
                val purchaseTime = p1 as Long?
                val purchase = first as Purchase
                val context = fourth as InAppPurchaseRecoveryItem
                val callback = action as com.moloco.sdk.internal.ilrd.i
                val billingManager = third as BillingManager

                // With no time there is nothing to check expiry against, so the purchase goes to
                // recovery verification, just as an unexpired one does.
                if (purchaseTime != null) {
                    // Judges the purchase's own purchaseTime against the supplied time under the
                    // AdFreeAlyac rules.
                    val isExpired = PurchasePolicy.Companion.isExpired(
                        ProductSku.AdFreeAlyac,
                        purchase.purchaseTime,
                        purchaseTime
                    )
                    // On expiry the flag is raised, the ad-free pref is cleared before CRM tags
                    // sync, the purchase is consumed, and the callback fires directly without
                    // verification.
                    if (isExpired) {
                        (second as Ref.BooleanRef).element = true
                        InAppPurchasePrefs.adFreeAlyacPurchase = false
                        PurchaseHelper.syncInAppPurchaseCrmTags(context.mContext)
                        billingManager.consumeInAppPurchase(purchase, context)
                        ProductSku.AdFreeAlyac.productId
                        callback.invoke()
                    } else {
                        // The recovery item verifies the purchase and receives the callback to
                        // call.
                        context.verifyPurchaseRecovery(billingManager, purchase, callback)
                    }
                } else {
                    context.verifyPurchaseRecovery(billingManager, purchase, callback)
                }
            }
        }
    }
}
