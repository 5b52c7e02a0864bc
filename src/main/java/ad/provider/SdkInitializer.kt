/*
 * Moves the ad SDK from a one-time startup step through one asynchronous initialization request to
 * a ready state, with the flags guarded by this object's monitor. start stores the caller's hooks,
 * then runs startup and, if auto-init is enabled, initialize. While a request is in flight,
 * initialize queues listeners; once ready, it answers at once. requestInitialization reads the
 * cached init response on a background task and turns it into a result. handleInitResult then
 * updates the flags and notifies the queued listeners. Applied responses set lastTimestamp, which
 * invalidateStaleCache compares with server config to decide whether to delete the cache file.
 */
package ad.provider

import ads.mediation2.InitializationListener
import ads.mediation2.InitializationStatus
import adconfig.ExtrasReceiver
import adcore.AppContextHolder
import app.log.Logger2
import adconfig.NeloReportOptions
import android.content.Context
import android.os.Bundle
import androidx.annotation.GuardedBy
import androidx.annotation.VisibleForTesting
import app.breadcrumb.BreadcrumbRecorder
import app.breadcrumb.TrackingEvent
import app.common.util.SynchronizedValue
import app.files.FileHelper
import lifecycle.FragmentLifecycleState
import app.tasks3.Task2 as Task
import app.tasks3.Tasks2 as Tasks
import com.naver.ads.network.RequestException
import com.naver.gfpsdk.internal.Config2
import com.naver.gfpsdk.internal.InitializationResponse
import ad2.SdkProperties
import ad2.AdRequestInfo as UserProperties
import org.json.JSONObject

/**
 * SDK 초기화 관리
 * 1. 앱 시작 시점 초기화
 * 2. SDK 초기화 요청 및 결과 처리
 * 3. SDK 상태 관리 (Started, Initializing, Ready)
 */
internal object SdkInitializer {
    private val LOG_TAG: String = SdkInitializer::class.java.simpleName
    /**
     * One file key is shared by the cache read, write and delete, so all three act on the same
     * stored response.
     */
    const val INIT_RESPONSE_KEY: String = "gfp_init_response"
    lateinit var applicationContext: Context
    private var userId: String? = null
    /**
     * Stays null until start runs; until then logBreadcrumb drops every breadcrumb without an
     * error.
     */
    private var eventHub: BreadcrumbRecorder? = null
    private var initializerListener: ExtrasReceiver? = null

    /**
     * Only initializeStartup sets this to true, and only after the publisher code passes
     * validation.
     */
    @VisibleForTesting
    @GuardedBy("this")
    @JvmStatic
    var started: Boolean = false
        private set

    /**
     * True from the moment a request is issued until handleInitResult runs; listeners that arrive
     * in that window are queued instead of starting another request.
     */
    @VisibleForTesting
    @GuardedBy("this")
    var initializing: Boolean = false

    /**
     * Copies the success flag of the last result, so after a failure it stays false and the next
     * initialize call sends a new request.
     */
    @VisibleForTesting
    @GuardedBy("this")
    var ready: Boolean = false

    /**
     * Taken from the most recently applied response, whether it came from the cache or the API;
     * error responses leave it unchanged.
     */
    var lastTimestamp: Long = 0

    /**
     * Null unless the last applied response enabled crash reporting.
     */
    private var crashReportConfig: NeloReportOptions? = null

    /**
     * Emptied in one step by handleInitResult; each listener in it receives the outcome of the
     * request that was in flight.
     */
    @VisibleForTesting
    @GuardedBy("this")
    val pendingListeners: MutableList<InitializationListener> = ArrayList()

    var userProperties: UserProperties by SynchronizedValue(
        RequestParameters.createDefault()
    )

    var sdkProperties: SdkProperties by SynchronizedValue(
        GfpAdOptions.createDefault()
    )

    private var initConfig = AnalyticsAction()

    fun getCrashReportConfig(): NeloReportOptions? = crashReportConfig

    fun getInitConfig(): AnalyticsAction = initConfig

    fun getApplicationContextOrNull(): Context? {
        // The isInitialized check lets callers probe before startup without triggering
        // UninitializedPropertyAccessException.
        return if (this::applicationContext.isInitialized) {
            applicationContext
        } else {
            null
        }
    }

    @JvmStatic
    @GuardedBy("this")
    @VisibleForTesting
    fun initializeStartup(context: Context) {
        if (started) {
            return
        }
        // When initialize reaches here before start, userId is still null and eventHub is unset,
        // so nothing is recorded.
        logBreadcrumb("sdk.startup", mapOf("userId" to userId))

        val applicationContext = context.applicationContext
        // Falls back to the passed context when applicationContext is null.
        this.applicationContext = applicationContext ?: context
        // The ad SDK's shared properties and cache files read this context.
        AppContextHolder.initialize(this.applicationContext)

        // The check runs after the context is stored, so a blank code throws while started stays
        // false, and the next call repeats the whole startup.
        if ((GfpConstants.PUBLISHER_CD.getValue() as String).isBlank()) {
            throw IllegalStateException("com.naver.gfpsdk.PUBLISHER_CD metadata must have a string value.")
        }
        started = true
    }

    @JvmStatic
    fun start(
        context: Context,
        userId: String,
        eventHub: BreadcrumbRecorder,
        initializerListener: ExtrasReceiver,
    ) {
        this.userId = userId
        this.eventHub = eventHub
        this.initializerListener = initializerListener

        // Sends the ignored fragment lifecycle states to the listener before any initialization
        // work starts.
        initializerListener.onReceivedIgnoreFragmentLifecycleStates(
            setOf(
                FragmentLifecycleState.ATTACHED,
                FragmentLifecycleState.SAVE_INSTANCE_STATE,
                FragmentLifecycleState.VIEW_CREATED,
                FragmentLifecycleState.STARTED,
                FragmentLifecycleState.RESUMED,
                FragmentLifecycleState.PAUSED,
                FragmentLifecycleState.STOPPED,
                FragmentLifecycleState.VIEW_DESTROYED,
                FragmentLifecycleState.DETACHED
            )
        )

        // initialize takes the same monitor again; because JVM monitors are reentrant, startup and
        // auto-init run as one atomic step.
        synchronized(this) {
            initializeStartup(context)

            val autoInit: Boolean = GfpConstants.AUTO_INIT.getValue() as Boolean
            if (autoInit) {
                // Refers to the property set by initializeStartup, not the context parameter.
                initialize(applicationContext)
            }
        }
    }

    private fun readCachedInitResponse(): InitializationResponse? {
        // If reading or parsing throws, the task fails, and fetchInitResult treats that as having
        // no cached response.
        return InitializationResponse.createFromJSONObject(
            FileHelper.INSTANCE.readFileAsJSONObject(INIT_RESPONSE_KEY)
        )
    }

    @JvmStatic
    val isReady: Boolean
        get() = synchronized(this) {
            ready
        }

    @JvmStatic
    fun logBreadcrumb(category: String, data: Map<String, Any?>) {
        logBreadcrumbWithMessage(category, data, "")
    }

    @JvmStatic
    fun logBreadcrumbWithMessage(
        category: String,
        data: Map<String, Any?>,
        message: String
    ) {
        // Copied to a local so that the null check and the call use the same reference.
        val hub: BreadcrumbRecorder? = eventHub
        if (hub != null) {
            hub.addBreadcrumb(TrackingEvent("gfp", category, data, message))
        }
    }

    @JvmStatic
    fun initialize(
        context: Context,
        listener: InitializationListener? = null
    ) {
        synchronized(this@SdkInitializer) {
            if (!started) {
                Logger2.i(LOG_TAG, "InternalGfpSdk is not started.")
                initializeStartup(context)
            }

            // A null listener during an in-flight request is dropped; no second request is issued.
            if (initializing) {
                if (listener != null) {
                    pendingListeners.add(listener)
                }
                return
            }

            if (ready) {
                // The ready callback runs on the caller's thread while the monitor is still held.
                listener?.onInitializationComplete(
                    InitResult(
                        success = true,
                        message = "GFP SDK is initialized."
                    )
                )
                return
            }

            // Set before the request is issued, so any concurrent caller that gets the lock later
            // only queues.
            initializing = true

            if (listener != null) {
                pendingListeners.add(listener)
            }
            // The request runs asynchronously, so ConsentFlags.init runs right away under the
            // lock, not after the result arrives.
            requestInitialization(context)
            ConsentFlags.init(context)
        }
    }

    @JvmStatic
    @GuardedBy("this")
    @VisibleForTesting
    fun requestInitialization(context: Context) {
        logBreadcrumb("sdk.initialize", mapOf("publisherCd" to (GfpConstants.PUBLISHER_CD.getValue() as String)))
        // Cached response first; the server is asked only when it is missing or rejected.
        Tasks.callInBackground {
            return@callInBackground readCachedInitResponse()
        }.continueWithInBackground<InitResult> { task: Task ->
            return@continueWithInBackground fetchInitResult(task)
        }.addCompleteCallback({ task ->
            handleInitResult(context, task)
        })
    }

    @JvmStatic
    fun fetchInitResult(task: Task): InitResult {
        var initResult: InitResult? = null
        // A failed cache task is treated the same as an absent cache.
        val cachedInitResponse = if (task.isSuccessful()) task.getResult() as InitializationResponse? else null
        if (cachedInitResponse != null) {
            initResult = applyInitResponse(cachedInitResponse, false)
        }
        // A cached response that carries an error still produces a non-null failure result, so the
        // network request runs only when the cache step failed or gave null.
        initResult = initResult ?: runCatching {
            val resp = JsonRequest(InitializationRequest.Factory(), null, emptyMap()).execute()
            return@runCatching applyInitResponse(resp.body as InitializationResponse, true)
        }.getOrElse {
            // runCatching catches every exception, including a failed cast of the body; for
            // example, status 503 becomes "Server returned an error. [503]".
            val failMessage = when (it) {
                is RequestException -> "Server returned an error. [" + it.statusCode + "]"
                else -> it.message
            }
            // A thrown exception with no message falls back to the generic text.
            createFailureResult(failMessage ?: "Failed to initialization.")
        }
        return initResult
    }

    fun handleInitResult(context: Context, task: Task) {
        val initResult = runCatching {
            // Covers both a failed task and a result that is missing or has another type, so
            // listeners always receive a result.
            return@runCatching task.getResult() as InitResult
        }.getOrNull() ?: createFailureResult("Failed to initialization.")

        // Listeners are copied and cleared under the lock and then called after it is released. A
        // listener can therefore call initialize again, and listeners added after the snapshot
        // wait for the next request.
        val listeners = synchronized(this@SdkInitializer) {
            ready = initResult.success
            initializing = false
            val snapshot = pendingListeners.toList()
            pendingListeners.clear()
            snapshot
        }

        for (listener in listeners) {
            listener.onInitializationComplete(initResult)
        }

        // Runs after both success and failure.
        AdProviderManager.initialize(context)
    }

    fun applyInitResponse(response: InitializationResponse, isApiResult: Boolean): InitResult {
        // An error with message "Bad request" and code 400 becomes "Bad request. [400]"; that
        // failure is returned without touching any state.
        val errorResult = response.error?.let { error ->
            createFailureResult(message = error.message + ". [" + error.code + "]")
        }
        if (errorResult != null) {
            return errorResult
        }

        lastTimestamp = response.lastTimestamp
        // Only API responses are written back; a response read from the cache is not rewritten.
        if (isApiResult) {
            cacheInitResponse(response)
        }

        // If logConfig is missing, crash reporting is treated as disabled.
        val crashReportEnable = response.logConfig?.crashReportEnable ?: false
        logBreadcrumb(
            "sdk.initialize.success", mapOf(
            "isApiResult" to isApiResult,
            "providers" to JSONObject().apply {
                response.providers.forEach {
                    // Builds a type-to-place-id object; when two providers share a type, the later
                    // one overwrites the earlier.
                    this.put(it.type, it.initPlaceId)
                }
            },
            "crashReportEnable" to crashReportEnable,
            "lastTimestamp" to response.lastTimestamp
        )
        )

        initializerListener?.let {
            val extras = Bundle()
            extras.putBoolean(
                "com.naver.gfpsdk.CRASH_DETECTOR_ENABLED",
                crashReportEnable
            )
            it.onReceivedExtras(extras)
        }

        // Cleared to null when a later response disables crash reporting, so an earlier config
        // does not stay active.
        crashReportConfig =
            if (!crashReportEnable) null else NeloReportOptions(
                "gfp_sdk_aos",
                sdkProperties.sdkVersion,
                "com.naver.gfpsdk.",
                mapOf(Pair("GFP_PHASE", sdkProperties.phase))
            )

        AdProviderManager.applyProviderData(response.providers)
        return InitResult(
            success = true,
            "GFP SDK is initialized."
        )
    }

    private fun createFailureResult(message: String): InitResult {
        // Every failure path records this breadcrumb once, through fetchInitResult or
        // handleInitResult.
        logBreadcrumb(
            "sdk.initialize.failure", mapOf(
            "message" to message
        )
        )
        return InitResult(
            success = false,
            message = message
        )
    }

    @JvmStatic
    @VisibleForTesting
    fun cacheInitResponse(initResponse: InitializationResponse) {
        Logger2.v(LOG_TAG, "Cache init response.")
        // Fire-and-forget: the caller does not wait for the write, and a failed write is only
        // logged.
        Tasks.callInBackground {
            writeInitResponseCache(initResponse)
        }
    }

    private fun writeInitResponseCache(initResponse: InitializationResponse) {
        val success = FileHelper.INSTANCE.writeFile(
            INIT_RESPONSE_KEY,
            initResponse.toJsonString()
        )
        if (!success) {
            Logger2.w(LOG_TAG, "Error while caching initialization response.")
        }
    }

    @JvmStatic
    @VisibleForTesting
    fun clearInitCache() {
        Logger2.v(LOG_TAG, "Remove cached init response.")
        // Deletion also runs in the background, so a cache read started right after this may still
        // find the file.
        Tasks.callInBackground {
            deleteInitResponseCache()
        }
    }

    private fun deleteInitResponseCache(): Boolean {
        return FileHelper.INSTANCE.deleteFile(INIT_RESPONSE_KEY)
    }

    @JvmStatic
    fun invalidateStaleCache(response: Config2?) {
        if (response == null) {
            clearInitCache()
            return
        }

        val serverLastTimestamp = response.sdkInitLastUpdateMillis
        // With a local timestamp of 1000, server values of 2000 or 0 clear the cache, while 1000
        // keeps it; a null config always clears it.
        if (serverLastTimestamp <= 0 || lastTimestamp != serverLastTimestamp) {
            clearInitCache()
        }
    }

    /**
     * @property success true 성공 / false 실패
     * @property message 결과 메시지
     */
    class InitResult(
        success: Boolean,
        message: String,
    ) : InitializationStatus {
        /**
         * The constructor arguments are kept in private fields and exposed only through the
         * InitializationStatus getters.
         */
        private val isSuccess = success
        private val resultMessage = message

        override fun getSuccess(): Boolean = isSuccess

        override fun getMessage(): String = resultMessage
    }
}
