/*
 * Holds process-wide SDK state and drives start-up and initialization. Start-up binds the
 * application context, loads preferences and builds cached properties once. initialize starts up
 * first if needed; it then queues the caller's callback behind a running initialization, answers
 * at once when already initialized, or starts a new run. internalInitialize prefers a cached init
 * response and otherwise asks the server, and both paths go through runInSuccessfulInitResponse.
 * InitializationCompletionHandler then stores the result and notifies the queued callbacks.
 * initialize and startUp change the flags and the callback list under this object's monitor.
 */
package com.naver.gfpsdk.internal

import android.content.Context
import android.os.Bundle
import androidx.annotation.Keep
import com.naver.gfpsdk.GfpSdk.InitializationCallback
import com.naver.gfpsdk.GfpSdk.InitializationResult
import com.naver.gfpsdk.internal.deferred.Deferred
import com.naver.gfpsdk.internal.deferred.DeferredCompletionSource
import com.naver.gfpsdk.internal.properties.AdvertisingId
import com.naver.gfpsdk.internal.properties.ApplicationProperties
import com.naver.gfpsdk.internal.properties.DeviceProperties
import com.naver.gfpsdk.internal.properties.SdkProperties
import com.naver.gfpsdk.internal.properties.UserProperties
import com.naver.gfpsdk.internal.services.GfpServices
import com.naver.gfpsdk.internal.services.ServerErrorException
import com.naver.gfpsdk.internal.services.initialization.InitializationResponse
import com.naver.gfpsdk.provider.internal.Providers
import crash.CrashDetector
import deferredutil.Executors
import deferredutil.toDeferred
import delegates.ValueDelegate
import java.util.concurrent.Callable
import org.json.JSONObject
import preferences.SdkPreferences

@Keep
object InternalGfpSdk {
    private const val LOG_TAG = "InternalGfpSdk"

    internal lateinit var applicationContext: Context
    /**
     * Set from each init response that has no error; stays 0 until then.
     */
    internal var cachedLastTimestamp: Long = 0L
    @JvmStatic
    lateinit var cachedDeviceProperties: DeviceProperties
        private set
    @JvmStatic
    val deviceProperties: DeviceProperties
        get() {
            // Every read rebuilds the properties from applicationContext and overwrites the cache,
            // so reading before start-up fails on the unset lateinit context.
            cachedDeviceProperties = DeviceProperties.create(applicationContext)
            return cachedDeviceProperties
        }
    /**
     * Holds the empty id (see init) until start-up replaces it with AdvertisingId.create.
     */
    @JvmStatic
    var cachedAdvertisingId: Deferred<AdvertisingId>
        private set

    var userProperties by ValueDelegate<UserProperties>(UserProperties.create())
        internal set

    var sdkProperties by ValueDelegate<SdkProperties>(SdkProperties.create())
        internal set

    /**
     * initialized mirrors the last completed run's success; initializing stays true from the start
     * of a run until the completion handler resets it.
     */
    internal var initialized = false
    private var started = false
    internal var initializing = false
    /**
     * Callbacks waiting on the current run; the completion handler empties it after notifying
     * them.
     */
    internal val initializationCallbacks = mutableListOf<InitializationCallback>()

    @JvmStatic
    val isStarted: Boolean
        get() = started

    @JvmStatic
    internal fun isInitialized(): Boolean = synchronized(InternalGfpSdk) { initialized }

    @JvmStatic
    lateinit var applicationProperties: ApplicationProperties
        private set

    internal class InitializationResultImpl(
        override val success: Boolean,
        override val message: String
    ) : InitializationResult

    /**
     * Gives cachedAdvertisingId an already-completed value, so readers get a deferred even before
     * start-up.
     */
    init {
        val completableCachedAdvertisingId = DeferredCompletionSource<AdvertisingId>()
        completableCachedAdvertisingId.setResult(AdvertisingId.EMPTY_ADVERTISING_ID)
        cachedAdvertisingId = completableCachedAdvertisingId.getDeferred()
    }

    @JvmStatic
    internal fun initialize(context: Context, callback: InitializationCallback? = null) {
        // Example: a second call during a run only appends its callback; the first call started
        // the work, and both callbacks fire once on completion.
        synchronized(InternalGfpSdk) {
            if (!started) {
                GfpLogger.i(LOG_TAG, "InternalGfpSdk is not started.")
                // Throws IllegalStateException when the publisher code is blank, leaving every
                // flag unchanged.
                internalStartUp(context)
            }
            if (initializing) {
                callback?.let {
                    initializationCallbacks.add(it)
                }
            } else if (initialized) {
                // A succeeded initialization is never rerun; the callback gets a fresh success
                // result.
                callback?.onInitializationComplete(
                    InitializationResultImpl(
                        true, "GFP SDK is initialized."
                    )
                )
            } else {
                // Reached when no run has happened or the last one failed, so a failed
                // initialization is retried on the next call.
                initializing = true
                callback?.let {
                    initializationCallbacks.add(it)
                }
                internalInitialize(context)
            }
        }
    }

    @JvmStatic
    internal fun internalInitialize(context: Context) {
        Providers.initialize(context)
        // Prefer the cached init response; fall back to requesting it from the server.
        var task = runCatching {
            // A parse failure or a null parsed response leaves task null and falls through to the
            // server. A cached response runs synchronously on this thread, is not re-cached, and
            // still counts even when it carries an error.
            InitializationResponse.createFromJSONObject(JSONObject(SdkPreferences.cachedInitResponse.get()))?.let { initResponse ->
                runInSuccessfulInitResponse(context, initResponse, false).toDeferred()
            }
        }.getOrNull()

        if (task == null) {
            // Any exception from the server call or from applying its body becomes a failed
            // result; server errors report their errorDetail.
            task = Callable {
                runCatching {
                    runInSuccessfulInitResponse(
                        context,
                        GfpServices.getInitializationCaller().execute().body,
                        true
                    )
                }.getOrElse { throwable ->
                    val message = if (throwable is ServerErrorException) {
                        "Server returned an error. [${throwable.errorDetail}]"
                    } else {
                        throwable.message
                    }
                    InitializationResultImpl(
                        false, message ?: "Failed to initialization."
                    )
                }
            }.toDeferred()
        }

        // Both paths report to the same handler on the callback executor.
        task.addCompleteCallback(
            InitializationCompletionHandler, Executors.callbackExecutor
        )
    }

    @JvmStatic
    internal fun internalStartUp(context: Context) {
        // Repeated calls keep the first context and properties.
        if (!started) {
            // Uses the given context itself when it has no application context.
            applicationContext = context.applicationContext ?: context
            SdkPreferences.initialize(applicationContext)

            // Throwing here leaves started false, so a later call tries start-up again.
            if (SdkPreferences.publisherCd.get().isBlank()) {
                throw IllegalStateException("com.naver.gfpsdk.PUBLISHER_CD metadata must have a string value.")
            }

            this@InternalGfpSdk.applicationProperties =
                ApplicationProperties.create(applicationContext)
            cachedDeviceProperties = DeviceProperties.create(applicationContext)
            cachedAdvertisingId = AdvertisingId.create(applicationContext)
            started = true
        }
    }

    @JvmStatic
    internal fun startUp(context: Context) {
        synchronized(InternalGfpSdk) {
            internalStartUp(context)
            // Initialization then starts without a callback.
            if (SdkPreferences.initializeOnStartUp.get()) {
                initialize(
                    applicationContext
                )
            }
        }
    }

    /**
     * Returns null before start-up instead of throwing.
     */
    internal fun safeGetApplicationContext(): Context? =
        if (::applicationContext.isInitialized) applicationContext else null

    internal fun runInSuccessfulInitResponse(
        context: Context,
        initResponse: InitializationResponse,
        isNetworkSuccess: Boolean,
    ): InitializationResultImpl {
        val error = initResponse.error
        return if (error != null) {
            // Example: an error with message "X" and code 1 gives the failed message "X. [1]".
            InitializationResultImpl(
                false, "${error.message}. [${error.code}]"
            )
        } else {
            InternalGfpSdk.cachedLastTimestamp = initResponse.lastTimestamp
            // Only fresh server responses are written to the cache.
            if (isNetworkSuccess) {
                cacheInitResponse(initResponse)
            }
            val initLogConfig = initResponse.logConfig
            if (initLogConfig != null && initLogConfig.crashReportEnable) {
                // The crash-detector flag is stored in preferences before CrashDetector.initialize
                // runs.
                val bundle = Bundle().apply {
                    putBoolean("com.naver.gfpsdk.CRASH_DETECTOR_ENABLED", true)
                }
                SdkPreferences.update(bundle)
                CrashDetector.initialize()
            }

            Providers.initializeWithInitPlaceId(context, initResponse.providers)

            InitializationResultImpl(
                true, "GFP SDK is initialized."
            )
        }
    }

    @JvmStatic
    internal fun cacheInitResponse(initResponse: InitializationResponse) {
        // The boolean from put, or false if it throws, is what gets stored in initResponseCached.
        val success = try {
            SdkPreferences.cachedInitResponse.put(initResponse.toJsonString())
        } catch (e: Exception) {
            GfpLogger.e(LOG_TAG, "Error while caching initialization response. msg: ${e.message}")
            false
        }
        GfpLogger.d(LOG_TAG, "try to cacheInitResponse: $success")
        SdkPreferences.initResponseCached.put(success)
    }
}
