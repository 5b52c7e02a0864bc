/*
 * Builds the set of ad providers once, when the object is first initialized: each configured class
 * name is instantiated reflectively, and any class that fails to load is dropped. The adapter
 * classes of the surviving providers are then sorted into one set per ad format. A class enters a
 * set only if it carries AdSpec. initialize hands a context to every provider under a lock.
 * applyProviderData attaches server-sent data to the provider of the matching network type.
 * collectSignals initializes only the registry providers that accept the requested adapters, then
 * blocks on a latch that each provider counts down once. It returns whatever signals arrived
 * within timeoutMillis.
 */
package ad.provider

import ad.adapter.AdNetwork
import ad.adapter.AdSpec
import ad.adapter.BannerAdAdapter
import ad.adapter.BaseAdProvider
import ad.adapter.CombinedAdAdapter
import ad.adapter.GfpAdAdapter
import ad.adapter.GfpAdapterRegistry
import ad.adapter.InitializationListener
import ad.adapter.NativeAdAdapter
import ad.adapter.NativeSimpleAdAdapter
import ad.adapter.RewardedAdAdapter
import ad.adapter.SignalCallback
import app.log.Logger2
import android.content.Context
import android.os.Bundle
import androidx.annotation.WorkerThread
import com.naver.gfpsdk.internal.InitializationResponse
import common.SignalBundle
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import app.tasks3.Tasks2

object AdProviderManager {

    private val LOG_TAG = this::class.java.simpleName

    /**
     * Upper bound, in milliseconds, that collectSignals blocks waiting for providers: 5000 ms, so
     * at most five seconds.
     */
    const val timeoutMillis: Long = 5000

    /**
     * Only initialize synchronizes on this monitor.
     */
    private val lock = Object()
    /**
     * Any exception while loading, constructing or casting a class is logged and that entry
     * becomes null. mapNotNull drops it, so an unavailable provider simply yields fewer entries
     * rather than failing object initialization.
     */
    val providerConfigurations: Set<BaseAdProvider> =
        ProviderConfiguration.getAllConfigurations()
            .mapNotNull {
                try {
                    Class.forName(it.className).newInstance() as BaseAdProvider
                } catch (e: Exception) {
                    Logger2.w(LOG_TAG, "Failed to instantiate a ProviderConfiguration.")
                    null
                }
            }
            .toSet()

    /**
     * Assigned exactly once in the init block below, from providers that instantiated
     * successfully.
     */
    val bannerAdClasses: Set<Class<out BannerAdAdapter>>
    val videoAdClasses: Set<Class<out GfpAdAdapter>>
    val nativeAdClasses: Set<Class<out NativeAdAdapter>>
    val combinedAdClasses: Set<Class<out CombinedAdAdapter>>
    val nativeSimpleAdClasses: Set<Class<out NativeSimpleAdAdapter>>
    val rewardedAdClasses: Set<Class<out RewardedAdAdapter>>
    val interstitialAdClasses: Set<Class<out GfpAdAdapter>>

    // 모든 Adapter들을 로딩하기 위해 생성만 해둠
    @JvmStatic
    fun preload() {
    }

    // Adds the adapter class to the set only when it carries the AdSpec annotation.
    fun <T : Class<out GfpAdAdapter>> registerAdapter(
        c: T?,
        set: MutableSet<T>,
    ) {
        // A null class makes the safe call yield null, so nothing is added. Any Throwable from the
        // reflective lookup is logged and only that class is skipped, so the remaining sets are
        // still built.
        try {
            if (c?.getAnnotation(AdSpec::class.java) != null) {
                // Because the target is a set, a class named by two providers is stored once.
                set.add(c)
            }
        } catch (e: Throwable) {
            Logger2.w(LOG_TAG, e.message ?: e.toString())
        }
    }

    /**
     * Runs after the providerConfigurations initializer because Kotlin executes property
     * initializers and init blocks in declaration order. This block depends on that set being
     * already built.
     */
    init {
        // Local mutable sets shadow the properties; they are filled here and published to the vals
        // at the end of the block.
        val bannerAdClasses: MutableSet<Class<out BannerAdAdapter>> = mutableSetOf()
        val videoAdClasses: MutableSet<Class<out GfpAdAdapter>> = mutableSetOf()
        val nativeAdClasses: MutableSet<Class<out NativeAdAdapter>> = mutableSetOf()
        val combinedAdClasses: MutableSet<Class<out CombinedAdAdapter>> = mutableSetOf()
        val nativeSimpleAdClasses: MutableSet<Class<out NativeSimpleAdAdapter>> = mutableSetOf()
        val rewardedAdClasses: MutableSet<Class<out RewardedAdAdapter>> = mutableSetOf()
        val interstitialAdClasses: MutableSet<Class<out GfpAdAdapter>> = mutableSetOf()

        providerConfigurations.forEach { setting ->
            registerAdapter(
                setting.bannerAdAdapter,
                bannerAdClasses,
            )
            // The cast makes the argument a nullable Class<out GfpAdAdapter> so that T matches the
            // element type of videoAdClasses.
            registerAdapter(
                setting.videoAdAdapter as Class<out GfpAdAdapter>?,
                videoAdClasses,
            )
            registerAdapter(
                setting.nativeAdAdapter,
                nativeAdClasses,
            )
            registerAdapter(
                setting.combinedAdAdapter,
                combinedAdClasses,
            )
            registerAdapter(
                setting.nativeSimpleAdAdapter,
                nativeSimpleAdClasses,
            )
            registerAdapter(
                setting.rewardedAdAdapter,
                rewardedAdClasses,
            )
            registerAdapter(
                setting.interstitialAdAdapter as Class<out GfpAdAdapter>?,
                interstitialAdClasses,
            )
        }

        this.bannerAdClasses = bannerAdClasses
        this.videoAdClasses = videoAdClasses
        this.nativeAdClasses = nativeAdClasses
        this.combinedAdClasses = combinedAdClasses
        this.nativeSimpleAdClasses = nativeSimpleAdClasses
        this.rewardedAdClasses = rewardedAdClasses
        this.interstitialAdClasses = interstitialAdClasses
    }

    @JvmStatic
    fun initialize(context: Context) {
        // Concurrent callers are serialized: a second call waits until the first has passed the
        // context to every provider. Nothing here prevents providers from being initialized again
        // on repeated calls.
        synchronized(lock) {
            providerConfigurations.forEach { configuration ->
                configuration.initialize(context)
            }
        }
    }

    @JvmStatic
    internal fun applyProviderData(providers: List<InitializationResponse.Provider>) {
        // Each entry goes to the first provider whose providerType equals the parsed type, and
        // entries with no match are ignored. If two entries, A then B, parse to the same network,
        // that provider ends up holding B.
        providers.forEach { data ->
            providerConfigurations.firstOrNull { provider ->
                AdNetwork.parse(data.type) == provider.providerType
            }?.let { provider ->
                provider.providerData = data
            }
        }
    }

    @WorkerThread
    @JvmStatic
    fun collectSignals(
        context: Context,
        adapterClasses: Set<Class<out GfpAdAdapter>>,
    ): Bundle {
        val signalsBundle = SignalBundle()

        // Keeps only providers that are GfpAdapterRegistry instances and whose adapter check
        // accepts the requested classes.
        val basePrivacyProviders = providerConfigurations
            .filterIsInstance<GfpAdapterRegistry>()
            .filter { provider ->
                provider.`checkAdapters$library_core_externalRelease`(adapterClasses)
            }

        // With no matching provider the latch is skipped and an empty bundle is returned
        // immediately.
        if (basePrivacyProviders.isNotEmpty()) {
            // One count per provider; each listener counts down exactly once, on initialization
            // failure, signal failure or signal success.
            val countDownLatch = CountDownLatch(basePrivacyProviders.size)
            basePrivacyProviders.forEach { rtbProviderConfiguration ->
                rtbProviderConfiguration.initialize(
                    context = context,
                    listener = SignalsInitializationListener(
                        rtbProviderConfiguration = rtbProviderConfiguration,
                        context = context,
                        countDownLatch = countDownLatch,
                        signalsBundle = signalsBundle
                    )
                )
            }
            // Returns when all counts reach zero or after 5000 ms, whichever comes first; the
            // result is ignored. For example, with three providers where two answer in one second
            // and one never answers, the call returns after five seconds holding two signals. This
            // blocking is why the method is marked @WorkerThread.
            countDownLatch.await(timeoutMillis, TimeUnit.MILLISECONDS)
        }
        // Signals are keyed by providerType.name, as written in requestSignals.
        return signalsBundle.toBundle()
    }

    /**
     * Links one provider's initialization to its signal request, carrying the shared latch and
     * bundle through both steps.
     */
    class SignalsInitializationListener(
        private val rtbProviderConfiguration: GfpAdapterRegistry,
        private val context: Context,
        private val countDownLatch: CountDownLatch,
        private val signalsBundle: SignalBundle,
    ) : InitializationListener {

        /**
         * Counting down on failure keeps this provider from holding collectSignals until the
         * timeout.
         */
        override fun onInitializationFailed(error: String) {
            Logger2.w(LOG_TAG, "Failed to get signals: $error")
            countDownLatch.countDown()
        }

        override fun onInitializationSucceeded() {
            // The signal request is run as a background task instead of inside the initialization
            // callback.
            Tasks2.callInBackground {
                requestSignals(
                    rtbProviderConfiguration = rtbProviderConfiguration,
                    context = context,
                    countDownLatch = countDownLatch,
                    signalsBundle = signalsBundle
                )
            }
        }

        companion object {

            /**
             * Each callback outcome counts the latch down once, and only onSuccess writes to the
             * bundle.
             */
            fun requestSignals(
                rtbProviderConfiguration: GfpAdapterRegistry,
                context: Context,
                countDownLatch: CountDownLatch,
                signalsBundle: SignalBundle,
            ) {
                rtbProviderConfiguration.collectSignals(
                    context,
                    object : SignalCallback {

                        override fun onFailure(error: String) {
                            Logger2.w(LOG_TAG, "Failed to get signals: $error")
                            countDownLatch.countDown()
                        }

                        override fun onSuccess(signals: String) {
                            signalsBundle.putString(rtbProviderConfiguration.providerType.name, signals)
                            countDownLatch.countDown()
                        }
                    }
                )
            }
        }
    }
}
