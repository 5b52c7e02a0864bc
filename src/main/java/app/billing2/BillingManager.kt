/*
 * Wraps a Google Play BillingClient so the app can connect, query purchases and product details,
 * launch purchase flows, and acknowledge or consume purchases. Callers first call connect, which
 * moves connectionState from DISCONNECTED to CONNECTING and queues each caller in pendingActions
 * until notifyConnected releases them with onBillingReady or onBillingDisconnected. Purchase
 * results come back through onPurchasesUpdated, which sends them to the listener saved by the
 * latest launchPurchaseFlow or, if there is none, to every registered listener, and records
 * ad-free ownership in InAppPurchasePrefs. Shared state is guarded by the instance monitor, but
 * listener callbacks run outside the lock on snapshot copies, and each callback is wrapped so that
 * a throwing listener is only logged.
 */
package app.billing2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.billing2.model.ConnectionState
import app.billing2.model.PaymentType
import app.product.ProductSku
import app.callbacks.QueryResponseCallback
import app.log.Logger2
import app.notify.BillingResultNotifier
import app.prefs.inapp.InAppPurchasePrefs
import app.ui2.ListenerAdapter
import com.dorvira.alyac.R
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.safedk.android.utils.Logger

class BillingManager(
    context: Context,
    billingClient: BillingClient? = null
) : PurchasesUpdatedListener {

    private val logTag: String = context.getString(R.string.log_tag)

    /**
     * An injected client is used as given; otherwise a client is built with this manager as its
     * purchase listener and with pending purchases enabled for one-time products.
     */
    private val billingClient: BillingClient = billingClient ?: BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .build()
        ).build()
    /**
     * Guarded by this; only connect sets CONNECTING, and only one caller can make that change per
     * attempt, so startConnection runs once per attempt.
     */
    private var connectionState: ConnectionState = ConnectionState.DISCONNECTED

    // Listeners waiting for the connection attempt to finish
    private val pendingActions = ArrayList<BillingListener>()
    /**
     * A LinkedHashSet so that registering a listener twice still notifies it once, in registration
     * order.
     */
    private val listeners = LinkedHashSet<BillingListener>()
    /**
     * One-shot target for the next onPurchasesUpdated call; a newer launchPurchaseFlow overwrites
     * it.
     */
    private var pendingListener: BillingListener? = null

    /**
     * While a connection attempt is still running, a disconnect only flushes pendingActions as
     * failed and leaves registered listeners unnotified. Otherwise the state becomes DISCONNECTED
     * and only registered listeners are told, while queued connect callers stay queued.
     */
    fun onServiceDisconnected() {
        val connecting = synchronized(this) {
            connectionState == ConnectionState.CONNECTING
        }
        // A disconnect during the connection attempt counts as a failed connection
        if (connecting) {
            notifyConnected(false)
            return
        }
        val snapshot = synchronized(this) {
            connectionState = ConnectionState.DISCONNECTED
            listeners.toList()
        }
        for (target in snapshot) {
            runCatching { target.onBillingDisconnected() }
                .onFailure { error ->
                    Logger2.exception(error)
                }
        }
    }

    /**
     * Only PURCHASED purchases that are not yet acknowledged are sent to the client. Pending or
     * already acknowledged purchases fall into the else branch, so onAcknowledged is never invoked
     * for them.
     */
    fun acknowledgeIfNeeded(purchase: Purchase, onAcknowledged: () -> Any?) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            val products = purchase.products
            purchase.orderId
            purchase.purchaseToken
            products.toString()
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            val listener = MultiplexCallback(this, 18, purchase, onAcknowledged)
            billingClient.acknowledgePurchase(params, listener)
        } else {
            val products = purchase.products
            purchase.purchaseState
            purchase.isAcknowledged
            purchase.purchaseToken
            products.toString()
        }
    }

    /**
     * By default the success callback receives a list holding just this purchase.
     */
    fun acknowledgePurchase(
        purchase: Purchase,
        listener: BillingListener,
        purchases: List<Purchase> = listOf(purchase)
    ) {
        acknowledgeIfNeeded(purchase) { listener.onAcknowledgeSuccess(purchases) }
    }

    /**
     * pendingActions is copied and cleared under the lock, so a listener that calls connect during
     * notification is queued for the next round. Through ListenerNotifier mode 0, each copied
     * listener gets onBillingReady when connected is true and onBillingDisconnected otherwise.
     */
    fun notifyConnected(connected: Boolean) {
        val snapshot = synchronized(this) {
            connectionState = if (connected) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED
            val copy = pendingActions.toList()
            pendingActions.clear()
            copy
        }
        notifyListeners(snapshot, ListenerNotifier(connected, 0))
    }

    fun checkActiveSubscriptions() {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType("subs")
            .build()
        val listener = ListenerAdapter(this, 1)
        billingClient.queryPurchasesAsync(params, listener)
    }

    fun checkSubscriptionStatus(onActive: (Any?) -> Any?, onInactive: () -> Any?) {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType("subs")
            .build()
        val listener = MultiplexCallback(this, 19, onActive, onInactive)
        billingClient.queryPurchasesAsync(params, listener)
    }

    /**
     * Worked case: the first call while DISCONNECTED queues the listener, sets CONNECTING and
     * starts the connection outside the lock. A second call while CONNECTING only queues. A call
     * after CONNECTED gets onBillingReady at once and is not queued.
     */
    fun connect(listener: BillingListener) {
        val state = synchronized(this) {
            val current = connectionState
            when (current) {
                ConnectionState.CONNECTED -> {
                }
                ConnectionState.CONNECTING -> {
                    pendingActions.add(listener)
                }
                ConnectionState.DISCONNECTED -> {
                    pendingActions.add(listener)
                    connectionState = ConnectionState.CONNECTING
                }
            }
            current
        }
        when (state) {
            ConnectionState.CONNECTED -> {
                val listeners = listOf(listener)
                notifyListeners(listeners, ListenerNotifier(true, 0))
            }
            ConnectionState.CONNECTING -> {
            }
            ConnectionState.DISCONNECTED -> {
                val stateListener = BillingConnectionListener(this)
                billingClient.startConnection(stateListener)
            }
        }
    }

    /**
     * Consuming a one-time purchase through consumeAsync lets the same product be bought again.
     */
    fun consumeInAppPurchase(purchase: Purchase, listener: BillingListener) {
        purchase.toString()
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        val callback = MultiplexCallback(this, 20, purchase, listener)
        billingClient.consumeAsync(params, callback)
    }

    fun launchPurchaseFlow(
        activity: Activity,
        productDetails: ProductDetails,
        paymentType: PaymentType,
        offerID: String,
        obfuscatedAccountId: String,
        listener: BillingListener
    ) {
        var token: String? = null
        val builder = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
        productDetails.productId
        productDetails.productType
        when (productDetails.productType) {
            "inapp" -> {
                // For one-time products, a non-empty offerID is matched exactly first, and the
                // fallback is the first offer whose offerId is null or empty. If neither matches,
                // no offer token is set and the flow still launches.
                val offers = productDetails.oneTimePurchaseOfferDetailsList
                if (offers != null && offers.isNotEmpty()) {
                    val selected =
                        (if (offerID.length > 0) offers.firstOrNull {
                            it.offerId == offerID
                        } else null)
                            ?: offers.firstOrNull { it.offerId.isNullOrEmpty() }
                    val ids = offers.map { it.offerId }
                    selected?.offerId
                    ids.toString()
                    token = selected?.offerToken
                }
                if (token != null) {
                    builder.setOfferToken(token)
                }
            }
            "subs" -> {
                // With PaymentType.NONE, no offer token is chosen. Otherwise the preference order
                // is: the exact offer on the base plan, then the base plan's own entry with a null
                // offerId, then any offer on that base plan. For example, with base plan "monthly"
                // and offers monthly/null and monthly/promo, offerID "promo" picks monthly/promo
                // and offerID "" picks monthly/null.
                if (paymentType != PaymentType.NONE) {
                    val offers = productDetails.subscriptionOfferDetails
                    if (offers != null) {
                        val selected =
                            (if (offerID.length > 0) offers.firstOrNull {
                                it.basePlanId == paymentType.id && it.offerId == offerID
                            } else null)
                                ?: offers.firstOrNull { it.basePlanId == paymentType.id && it.offerId == null } ?: offers.firstOrNull(
                                    { it.basePlanId == paymentType.id })
                        paymentType.id
                        val mapped = offers.map { "${it.basePlanId}/${it.offerId}" }
                        selected?.basePlanId
                        selected?.offerId
                        mapped.toString()
                        token = selected?.offerToken
                    }
                    if (token != null) {
                        builder.setOfferToken(token)
                    } else {
                        // When no offer matches the base plan, or the offer list is null, the
                        // method returns without launching and without calling the listener.
                        return
                    }
                }
            }
        }
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(builder.build()))
        // A blank account id is left off the request instead of being sent as an empty value.
        val accountId =
            if (obfuscatedAccountId.isBlank()) null else obfuscatedAccountId
        if (accountId != null) {
            flowParams.setObfuscatedAccountId(accountId)
        }
        val billingRequest = flowParams.build()
        // The listener is stored before launching because onPurchasesUpdated can arrive as soon as
        // the flow starts.
        synchronized(this) {
            pendingListener = listener
        }
        val result = billingClient.launchBillingFlow(activity, billingRequest)
        // A non-zero code means the flow did not start. The listener is cleared only if it is
        // still the stored one, so a newer launch's listener is kept, and the failed caller gets
        // no callback from here.
        if (result.responseCode != 0) {
            result.responseCode
            result.debugMessage
            synchronized(this) {
                if (pendingListener === listener) {
                    pendingListener = null
                }
            }
        }
    }

    /**
     * A non-empty productId opens the management page for that subscription in this package, and
     * an empty one opens the general subscriptions list. setPackage restricts the intent to the
     * Play Store app.
     */
    fun moveSubscriptionPage(context: Context, productId: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        if (productId.length > 0) {
            intent.data =
                Uri.parse("https://play.google.com/store/account/subscriptions?sku=$productId&package=${context.packageName}")
        } else {
            intent.data =
                Uri.parse("https://play.google.com/store/account/subscriptions")
        }
        intent.setPackage("com.android.vending")
        safeStartActivity(context, intent)
    }

    /**
     * The stored pendingListener is taken and cleared once. Updates that arrive with no launch in
     * progress go to every registered listener instead.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        val targets = synchronized(this) {
            val listener = pendingListener
            if (listener != null) {
                pendingListener = null
                listOf(listener)
            } else {
                listeners.toList()
            }
        }
        try {
            // A null purchase list is handled as an error even when the response code is OK (0).
            if (billingResult.responseCode != 0 || purchases == null) {
                // Code 1 is USER_CANCELED in the billing library.
                if (billingResult.responseCode == 1) {
                    for (target in targets) {
                        runCatching { target.onPurchaseCancelled() }
                            .onFailure { error ->
                                Logger2.exception(error)
                            }
                    }
                    return
                }
                // Code 7 is ITEM_ALREADY_OWNED. Order numbers of PURCHASED items are stored again,
                // with an empty string when orderId is null, before each target gets
                // onPurchaseAlready.
                if (billingResult.responseCode == 7) {
                    if (purchases != null && purchases.isNotEmpty()) {
                        for (purchase in purchases) {
                            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                                continue
                            }
                            val products = purchase.products
                            for (product in products) {
                                if (product == ProductSku.AdFree.productId) {
                                    InAppPurchasePrefs.inAppAdFreeOrderNumber =
                                        purchase.orderId ?: ""
                                } else if (product == ProductSku.AdFreeAlyac.productId) {
                                    InAppPurchasePrefs.adFreeAlyacPurchase = true
                                    InAppPurchasePrefs.adFreeAlyacOrderNumber =
                                        purchase.orderId ?: ""
                                }
                            }
                        }
                    }
                    for (target in targets) {
                        runCatching { target.onPurchaseAlready() }
                            .onFailure { error ->
                                Logger2.exception(error)
                            }
                    }
                    return
                }
                // Every other error code is forwarded to the targets together with the
                // BillingResult.
                notifyListeners(targets, BillingResultNotifier(billingResult, 29))
                return
            }
            // The prefs are written before acknowledging. The acknowledge callback passes the
            // whole purchases list, so two unacknowledged purchases produce two
            // onAcknowledgeSuccess calls that each carry both purchases.
            if (purchases.isNotEmpty()) {
                for (purchase in purchases) {
                    val products = purchase.products
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        for (product in products) {
                            if (product == ProductSku.AdFree.productId) {
                                InAppPurchasePrefs.inAppAdFreePurchase = true
                                InAppPurchasePrefs.inAppAdFreeOrderNumber = purchase.orderId ?: ""
                            } else if (product == ProductSku.AdFreeAlyac.productId) {
                                InAppPurchasePrefs.adFreeAlyacPurchase = true
                                InAppPurchasePrefs.adFreeAlyacOrderNumber = purchase.orderId ?: ""
                            }
                        }
                    }
                    acknowledgeIfNeeded(purchase) { notifyListeners(targets) { it.onAcknowledgeSuccess(purchases) } }
                }
            }
            // This notification runs right away and does not wait for the asynchronous
            // acknowledgements started above.
            val callback = ListenerCallback(purchases, 1)
            for (target in targets) {
                runCatching { callback.invoke(target) }
                    .onFailure { error: Throwable ->
                        Logger2.exception(error)
                    }
            }
        } catch (error: Exception) {
            Logger2.exception(error)
        }
    }

    /**
     * type is passed through as the product type, for example "inapp" or "subs".
     */
    fun queryOwnedInAppPurchases(type: String, onResult: (Any?) -> Any?) {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(type)
            .build()
        val listener = QueryResponseCallback(19, this, onResult)
        billingClient.queryPurchasesAsync(params, listener)
    }

    fun queryProduct(id: String, type: String, listener: BillingListener) {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(id)
                        .setProductType(type)
                        .build()
                )
            ).build()
        val callback = QueryResponseCallback(18, this, listener)
        billingClient.queryProductDetailsAsync(params, callback)
    }


    /**
     * Registered listeners receive disconnects and purchase updates that no launch claimed, but
     * never connect results, which go only to callers of connect.
     */
    @Synchronized
    fun register(listener: BillingListener) {
        listeners.add(listener)
    }

    /**
     * Removing the listener from all three holders means it receives neither a queued connect
     * result nor a pending purchase result afterwards.
     */
    @Synchronized
    fun unregister(listener: BillingListener) {
        listeners.remove(listener)
        pendingActions.remove(listener)
        if (pendingListener === listener) {
            pendingListener = null
        }
    }

    companion object {

        @Volatile private var instance: BillingManager? = null

        /**
         * The application context is used when available so that the shared instance does not keep
         * an Activity alive; the context of the first caller is the one that is kept.
         */
        fun getInstance(context: Context): BillingManager {
            return instance ?: synchronized(this) {
                instance ?: BillingManager(context.applicationContext ?: context).also {
                    instance = it
                }
            }
        }

        @JvmStatic
        fun notifyListeners(listeners: List<BillingListener>, action: (BillingListener) -> Any?) {
            for (listener: BillingListener in listeners) {
                runCatching { action(listener) }.onFailure { error: Throwable -> Logger2.exception(error) }
            }
        }

        @JvmStatic
        fun safeStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
