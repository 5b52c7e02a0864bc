/*
 * Packs many unrelated one-argument callbacks into one Function1 object. The branch that runs is
 * picked by selector, the object it acts on is captured, and the argument is cast to whatever type
 * that branch expects. The branches cover coroutine completion handlers that receive a nullable
 * Throwable cause, Ktor client plugin installation and response validation, Compose runtime state
 * writes and Recomposer shutdown, serial descriptor building, and billing error reporting. Most
 * branches return Unit, but 7, 8, 17, 23 and 25 return a value. A selector paired with the wrong
 * captured or argument type fails with ClassCastException at the first cast.
 */
package app.dispatch4

import am0.v

import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentState
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.SnapshotMutableDoubleStateImpl
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.SnapshotMutableLongStateImpl
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.fragment.app.FragmentActivity

import com.android.billingclient.api.BillingResult

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.PLUGIN_INSTALLED_LIST
import io.ktor.client.plugins.ResponseException
import io.ktor.http.isSuccess
import io.ktor.util.Attributes
import io.ktor.utils.io.cancel

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

import java.io.IOException

import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

import app.billing2.BillingListener
import app.action.items.B2bLicenseRegisterAction
import app.action.items.InAppPurchaseCheckItem
import app.action.items.handleLicenseError
import app.notify.AppUtils
import app.products.ProductSku

/**
 * A single one-argument function whose body is chosen by [selector];
 * [captured] is the object that the chosen body works on.
 */
class DispatchingLambda(
    @JvmField val captured: Any,
    @JvmField val selector: Int,
) : Function1<Any?, Any?> {

    /**
     * The first two parameters are not used. This constructor always picks selector 2, so invoking
     * the result calls invoke() on the given action once the argument has been cast to Throwable.
     */
    constructor(unusedCode: Int, unusedName: String, action: v) : this(action, 2)

    /**
     * The opt-in is needed because branch 28 calls buildSerialDescriptor, which
     * kotlinx.serialization marks as internal API.
     */
    @OptIn(InternalSerializationApi::class)
    override fun invoke(o: Any?): Any? {
        // Any selector not listed, negative ones included, falls through to the final billing
        // branch instead of failing.
        return when (selector) {
            0 -> {
                val throwable = o as Throwable
                val activity = captured as FragmentActivity
                activity.getString(AppUtils.convertExceptionToMsg(throwable))
                Unit
            }
            1 -> {
                val expiryDate = o as Long?
                val fragment = captured as AdFreeFragment
                // A null expiry yields an empty offerId. Otherwise the active offer for that
                // expiry is looked up.
                val offerId = expiryDate?.let {
                    PurchasePolicy.getActiveOfferId(ProductSku.AdFreeAlyac, it)
                } ?: ""
                fragment.offerId = offerId
                ProductSku.AdFreeAlyac.let {
                    // The offerId is already stored on the fragment when the query is issued. If
                    // billingManager currently holds null, no query is sent.
                    fragment.billingManager.value?.queryProduct(
                        it.productId,
                        it.type,
                        fragment
                    )
                }
                Unit
            }
            2 -> {
                o as Throwable
                o.message
                (captured as v).invoke()
                Unit
            }
            3 -> {
                // Cancels the engine only when the client job ended with a failure.
                if (o as Throwable? != null) {
                    (captured as HttpClient).engine.cancel()
                }
                Unit
            }
            4 -> {
                val scope = o as HttpClient
                // The first plugin to install creates the shared attribute map, built with
                // Attributes(true). Every later install reuses the same map.
                val list = scope.attributes
                    .computeIfAbsent(PLUGIN_INSTALLED_LIST) { Attributes(true) }
                val plugin = captured as HttpClientPlugin<Any, Any>
                // Each plugin key must already have an entry in pluginConfigurations; if it does
                // not, the non-null assertion throws.
                val cfg = scope.config.pluginConfigurations[plugin.key]!!
                // The configuration is prepared and installed into the client before being
                // recorded. A plugin whose install throws is therefore never listed.
                val config = plugin.prepare(cfg as Function1<Any, Unit>)
                plugin.install(config, scope)
                list.put(plugin.key, config)
                Unit
            }
            5 -> {
                val exception = o as Throwable?
                val resourceHolder = captured as mi0.d_2
                resourceHolder.close()
                Unit
            }
            6 -> {
                val result = o as List<*>?
                val deferred = captured as CompletableDeferred<List<*>?>
                // Only the first delivery completes the deferred. A null list is a valid result,
                // and later calls leave the stored value unchanged.
                if (!deferred.isCompleted) {
                    deferred.complete(result)
                }
                Unit
            }
            7 -> {
                val result = o as Any?
                val liveData = captured as Any
                // The comparison is by identity, not equals. It returns true when the argument is
                // the captured object itself or a RememberObserverHolder whose wrapped field is
                // that same object.
                result === liveData || (result as? RememberObserverHolder)?.wrapped === liveData
            }
            8 -> {
                val movableContentStateReference = o as MovableContentStateReference
                val movableContentState = captured as MovableContentState
                // Returns the index in the captured state's slot table of the anchor held by the
                // reference.
                movableContentState.slotTable.anchorIndex(movableContentStateReference.anchor)
            }
            9 -> {
                val controlledComposition = captured as ControlledComposition
                // Records the argument as a read made by the captured composition.
                controlledComposition.recordReadOf(o as Any)
                Unit
            }
            10 -> {
                val e = o as Throwable?
                val recomposer = captured as Recomposer
                // The cause e is null when the effect job finished normally. It still becomes the
                // cause of this cancellation exception.
                val cancellationException =
                    CancellationException("Recomposer effect job completed", e)
                var pendingContinuation: CancellableContinuation<Unit>? = null
                // Every state change and field swap happens under stateLock. The continuation
                // taken here is resumed only after the lock is released.
                synchronized(recomposer.stateLock) {
                    val job = recomposer.runnerJob
                    // With a runner job present, the state moves to ShuttingDown. An open
                    // recomposer cancels that job; a closed one hands over its waiting
                    // continuation instead. In both cases workContinuation is cleared.
                    if (job != null) {
                        recomposer._state.value = Recomposer.State.ShuttingDown
                        if (!recomposer.isClosed) {
                            job.cancel(cancellationException)
                        } else if (recomposer.workContinuation != null) {
                            pendingContinuation = recomposer.workContinuation
                        }
                        recomposer.workContinuation = null
                        // ShutDown is reached only once the runner job finishes. The close cause
                        // prefers the effect job's cause e and falls back to the runner job's own
                        // cause.
                        job.invokeOnCompletion { runnerJobCause ->
                            synchronized(recomposer.stateLock) {
                                recomposer.closeCause = e ?: runnerJobCause
                                recomposer._state.value = Recomposer.State.ShutDown
                            }
                        }
                    } else {
                        // With no runner job, shutdown is immediate, and the cancellation
                        // exception is stored as the cause.
                        recomposer.closeCause = cancellationException
                        recomposer._state.value = Recomposer.State.ShutDown
                    }
                }
                // This is null unless the recomposer was already closed and had a waiting
                // continuation.
                pendingContinuation?.resumeWith(Result.success(Unit))
                Unit
            }
            // Branches 11 to 15 write the argument into the captured snapshot state. Branches 11
            // to 14 unbox it, so null fails, and so does a different boxed type: an Int passed to
            // branch 11 is not widened to Double.
            11 -> {
                val value = o as Double
                (captured as SnapshotMutableDoubleStateImpl).doubleValue = value
                Unit
            }
            12 -> {
                val value = o as Float
                (captured as SnapshotMutableFloatStateImpl).floatValue = value
                Unit
            }
            13 -> {
                val value = o as Int
                (captured as SnapshotMutableIntStateImpl).intValue = value
                Unit
            }
            14 -> {
                val value = o as Long
                (captured as SnapshotMutableLongStateImpl).longValue = value
                Unit
            }
            15 -> {
                val value = o as Any?
                (captured as SnapshotMutableStateImpl<Any?>).value = value
                Unit
            }
            16 -> {
                // The argument must be an IOException; its content is not read. Flag m on the
                // captured object is set to true.
                o as IOException
                (captured as p6.e_2).m = true
                Unit
            }
            17 -> {
                // Returns the captured object itself and ignores the argument.
                captured as jj0.s_2
            }
            18 -> {
                val response = o as pi0.u
                // expectSuccess is copied once, when this block runs. The validator below reads
                // the copied field each time it validates a response.
                response.expectSuccess = (captured as HttpClientConfig<*>).expectSuccess
                // When expectSuccess is set, any status outside 2xx throws ResponseException
                // carrying the status description.
                response.validateResponse { httpResponse ->
                    if (response.expectSuccess && !httpResponse.status.isSuccess()) {
                        throw ResponseException(httpResponse, httpResponse.status.description)
                    }
                }
                Unit
            }
            19 -> {
                // The handle is disposed on any completion, whether the cause is null or a
                // failure.
                o as Throwable?
                (captured as DisposableHandle).dispose()
                Unit
            }
            20 -> {
                val throwable = o as Throwable?
                val requestContext = captured as si0.f_2
                // executionContext must be a CompletableJob. A null throwable completes it
                // normally; any other value completes it exceptionally with that same throwable.
                val job = requestContext.executionContext as CompletableJob
                if (throwable == null) {
                    job.complete()
                } else {
                    job.completeExceptionally(throwable)
                }
                Unit
            }
            21 -> {
                val throwable = o as Throwable?
                (captured as Job).cancel()
                Unit
            }
            22 -> {
                val throwable = o as Throwable
                (captured as InAppPurchaseCheckItem).mContext.getString(
                    AppUtils.convertExceptionToMsg(
                        throwable
                    )
                )
                Unit
            }
            23 -> {
                // Returns whatever handleLicenseError returns for the failure.
                val bLicenseRegisterAction = captured as B2bLicenseRegisterAction
                bLicenseRegisterAction.handleLicenseError(o as Throwable)
            }
            24 -> {
                val throwable = o as Throwable?
                val interceptorScope = captured as ri0.g_2
                // The coroutine context is cancelled first, then field a.
                interceptorScope.coroutineContext.cancel()
                interceptorScope.a.cancel()
                Unit
            }
            25 -> {
                val typeProjection = o as KTypeProjection
                captured as TypeReference
                val kType = typeProjection.type
                // A null variance marks a star projection, which renders as "*".
                if (typeProjection.variance == null) {
                    "*"
                } else {
                    val typeReference = kType as? TypeReference
                    // Nested TypeReference types render through a(true); any other KType uses
                    // toString. With variance IN and a type rendering as Foo, the result is "in
                    // Foo".
                    val type = typeReference?.a(true) ?: kType.toString()
                    when (typeProjection.variance) {
                        KVariance.INVARIANT -> type
                        KVariance.IN -> "in $type"
                        KVariance.OUT -> "out $type"
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            26 -> {
                val throwable = o as Throwable?
                val resultCallback = captured as sf0.b_2
                // Always reports the ERROR_NO_CATAGORIZED code and description, whatever the
                // throwable was.
                val errorType = df0.a_2.ERROR_NO_CATAGORIZED
                resultCallback.onFailure(errorType.code, errorType.description)
                Unit
            }
            27 -> {
                o as ClassSerialDescriptorBuilder
                // Annotations come from b's descriptor. If b or its descriptor is null, an empty
                // list is used.
                o.annotations = (captured as tm0.b_2).b?.descriptor?.annotations
                    ?: emptyList()
                Unit
            }
            28 -> {
                val classSerialDescriptor = o as ClassSerialDescriptorBuilder
                val polymorphicCodecSpec = captured as tm0.e_2
                // Elements are added in a fixed order: "type" as a String, then "value". A base
                // class with simple name Shape gives the value the name
                // "kotlinx.serialization.Polymorphic<Shape>".
                classSerialDescriptor.element("type", String.serializer().descriptor)
                classSerialDescriptor.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<${polymorphicCodecSpec.baseClass.simpleName}>",
                        SerialKind.CONTEXTUAL
                    )
                )
                // The descriptor's annotations are replaced with field b of the captured spec.
                classSerialDescriptor.annotations = polymorphicCodecSpec.b
                Unit
            }
            else -> {
                // Every unlisted selector lands here and passes the captured result's responseCode
                // and debugMessage to the listener.
                val listener = o as BillingListener
                val result = captured as BillingResult
                listener.onPurchaseError(result.responseCode, result.debugMessage)
                Unit
            }
        }
    }
}
