package com.moloco.sdk.internal.services.init

import android.content.Context

import app.billing2.BillingManager

import app.block.dao.HistoryKeywords
import app.block.dao.NordaRexDaoImpl as BlockDao

import com.android.billingclient.api.Purchase
import com.dorvira.alyac.domain.model.InAppPurchaseState
import com.google.android.gms.common.api.OptionalModuleApi
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest
import com.moloco.sdk.internal.ilrd.ImpressionRevenueCallback
import com.moloco.sdk.internal.publisher.ReadyAction
import com.moloco.sdk.internal.services.ServiceConfig
import com.moloco.sdk.internal.services.ServiceSettings
import com.moloco.sdk.publisher.MediationInfo
import com.safedk.android.internal.partials.MolocoAdsNetworkBridge

import app.media.DispatchFunction2

import app.home.ContextErrorHandler

import io.ktor.client.engine.android.content
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import io.ktor.client.request.ResponseAdapterAttributeKey
import io.ktor.http.HeadersImpl
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.util.date.GMTDate

import app.action.items.InAppPurchaseCheckItem
import app.action.items.InAppPurchaseRecoveryItem

import java.net.HttpURLConnection
import java.util.Locale

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

import app.notify.ModuleInstallStatusListener
import app.notify.ModuleInstaller
import app.notify.RequestFailureListener
import app.notify.UpdateCallback

import app.product.ProductSku

import purchases.AdFreePurchaseCheckItem
import app.dispatch4.PurchasePolicy
import app.dispatch4.SwitchedLambda

import store.LegacyBillingClient

import app.qrscan.ForwardingListener

import app.http2.d0

/**
 * Single-argument callback whose behaviour is selected by [branch]; the meaning of
 * [first] to [fourth] depends on the selected branch.
 */
class BranchingCallback(
    val branch: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : (Any?) -> Any? {
    /**
     * Each branch casts p1 and the four fields to the types that branch expects, so a mismatch
     * throws ClassCastException. Branches 0 and 1 return the callee's result, and every other
     * branch returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 -> {
                val serviceSettings = fourth as ServiceSettings
                val builder = p1 as d0
                AdInfo.prepare(
                    first as AdInfo,
                    second as ServiceConfig,
                    third as MediationInfo,
                    serviceSettings,
                    builder
                )
            }

            1 -> {
                val callback = p1 as Continuation<Any?>
                HistoryKeywords.removeKeywordFromHistories(
                    first as BlockDao,
                    second as String,
                    third as String,
                    fourth as String,
                    callback
                )
            }

            2 -> {
                val latestTimestampInDb = p1 as Long?
                val purchase = first as Purchase
                val billingManager = second as BillingManager
                val item = third as AdFreePurchaseCheckItem
                // The local expiry check runs only when the database holds a timestamp. A null
                // timestamp always falls through to the remote state query.
                if (latestTimestampInDb != null && PurchasePolicy.isExpired(
                        ProductSku.AdFreeAlyac,
                        purchase.purchaseTime,
                        latestTimestampInDb
                    )
                ) {
                    // An expired purchase is consumed here and the remote query is skipped.
                    billingManager.consumeInAppPurchase(purchase, item)
                    return Unit
                }
                val context = fourth as Context
                LegacyBillingClient(context)
                    .getProductPurchaseState(
                        purchase.purchaseToken,
                        SwitchedLambda(billingManager, purchase, item),
                        DispatchFunction2(18),
                        ContextErrorHandler(context, 3)
                    )
                return Unit
            }

            3 -> {
                var reasonPhrase: HttpStatusCode
                val connection = p1 as HttpURLConnection
                val context = first as CoroutineContext
                val request = second as HttpRequestData
                val requestBody = third as OutgoingContent
                val requestDate = fourth as GMTDate
                val statusCode = MolocoAdsNetworkBridge.httpUrlConnectionGetResponseCode(connection)
                val reasonMessage = connection.responseMessage
                // When the connection gives no reason message, the phrase comes from the status
                // code alone.
                reasonPhrase = if (reasonMessage != null) HttpStatusCode(statusCode, reasonMessage) else HttpStatusCode.fromValue(statusCode)
                val content = connection.content(statusCode, context)
                val headers = connection.headerFields
                // Header names are lower-cased; a missing name becomes an empty one and is dropped below.
                val linkedHashMap = headers.mapKeys { it.key?.lowercase(Locale.getDefault()) ?: "" }
                val filteredHeaders = LinkedHashMap<String, List<String>>()
                for (entry in linkedHashMap.entries) {
                    // This drops the empty key produced for a null header name, and any other
                    // blank name. Because mapKeys keeps the later entry on a collision,
                    // "Set-Cookie" and "set-cookie" collapse into one key holding only the last
                    // list.
                    if (entry.key.isNotBlank()) {
                        filteredHeaders[entry.key] = entry.value
                    }
                }
                // HTTP/1.1 is always reported, whatever protocol the connection actually used.
                val version = HttpProtocolVersion.HTTP_1_1
                val responseHeaders = HeadersImpl(filteredHeaders)
                val attr = request.attributes.getOrNull(ResponseAdapterAttributeKey)
                return HttpResponseData(
                    reasonPhrase,
                    requestDate,
                    responseHeaders,
                    version,
                    attr?.adapt(request, reasonPhrase, responseHeaders, content, requestBody, context) ?: content,
                    context
                )
            }

            4 -> {
                val moduleAvailabilityResponse = p1 as ModuleAvailabilityResponse
                val moduleInstaller = first as ModuleInstaller
                // Without a listener, nothing is installed and the UpdateCallback is never called.
                if (moduleInstaller.listener == null) {
                    return Unit
                }
                // When the modules are already available, the listener is removed and ready is
                // reported without any install request.
                if (moduleAvailabilityResponse.areModulesAvailable()) {
                    moduleInstaller.removeListener()
                    (second as UpdateCallback).onReady()
                    return Unit
                }

                (second as UpdateCallback).onProgress(1, null)
                val moduleInstallRequestBuilder = ModuleInstallRequest.newBuilder()
                // Every API passed in is added to one request, so they are installed together.
                for (api in fourth as Array<out OptionalModuleApi>) {
                    moduleInstallRequestBuilder.addApi(api)
                }
                moduleInstaller.moduleInstallClient
                    .installModules(
                        moduleInstallRequestBuilder
                            .setListener(third as ModuleInstallStatusListener)
                            .build()
                    )
                    .addOnSuccessListener(
                        ForwardingListener(
                            ReadyAction(24, moduleInstaller, second as UpdateCallback),
                            8
                        )
                    )
                    .addOnFailureListener(RequestFailureListener(moduleInstaller, second as UpdateCallback, 1))
                return Unit
            }

            5 -> {
                val externalInAppPurchaseState = p1 as InAppPurchaseState.InAppPurchaseStateData
                val sku = first as ProductSku
                val purchase = second as Purchase
                val billingManager = third as BillingManager
                sku.productId
                externalInAppPurchaseState.purchaseState
                externalInAppPurchaseState.acknowledgementState
                purchase.isAcknowledged
                // A purchase cancelled externally is consumed regardless of its local
                // acknowledgement.
                if (externalInAppPurchaseState.isCancelled) {
                    billingManager.consumeInAppPurchase(purchase, fourth as InAppPurchaseCheckItem)
                    return Unit
                }
                if (externalInAppPurchaseState.isPurchased) {
                    // Acknowledgement is sent only when neither the local purchase nor the
                    // external state shows it as acknowledged. This avoids a second acknowledge
                    // call.
                    if (!purchase.isAcknowledged && !externalInAppPurchaseState.isAcknowledged) {
                        billingManager.acknowledgePurchase(purchase, fourth as InAppPurchaseCheckItem)
                    }
                    return Unit
                }
                // States that are neither cancelled nor purchased leave the purchase untouched.
                return Unit
            }

            else -> {
                val externalInAppPurchaseState = p1 as InAppPurchaseState.InAppPurchaseStateData
                val billingManager = first as BillingManager
                val purchase = second as Purchase
                val item = third as InAppPurchaseRecoveryItem
                val callback = fourth as ImpressionRevenueCallback
                // Only a cancelled state leads to consumption; other states are not acted on here.
                if (externalInAppPurchaseState.isCancelled) {
                    billingManager.consumeInAppPurchase(purchase, item)
                }
                externalInAppPurchaseState.productId
                externalInAppPurchaseState.isPurchased
                // The callback runs on every path, whether or not the purchase was consumed.
                callback.invoke()
                return Unit
            }
        }
    }
}
