package ad.adapter

import android.content.Context
import com.naver.gfpsdk.internal.InitializationResponse

/**
 * Abstract base class for all Ad Provider implementations.
 *
 * This class defines the common interface for initializing ad provider SDKs,
 * reporting their initialization state and exposing their adapter classes.
 */
abstract class BaseAdProvider {
    /**
     * Provider data set for this provider.
     */
    internal var providerData: InitializationResponse.Provider? = null

    /**
     * Type of this ad provider.
     */
    abstract val providerType: AdNetwork

    /**
     * Version of the provider SDK, if known.
     */
    abstract val sdkVersion: String?

    /**
     * Gets the interstitial ad adapter class for this provider.
     */
    abstract val interstitialAdAdapter: Class<Any>?

    /**
     * Gets the rewarded ad adapter class for this provider.
     */
    abstract val rewardedAdAdapter: Class<out RewardedAdAdapter>?

    /**
     * Gets the video ad adapter class for this provider.
     */
    abstract val videoAdAdapter: Class<Any>?

    /**
     * Gets the banner ad adapter class for this provider.
     */
    abstract val bannerAdAdapter: Class<out BannerAdAdapter>?

    /**
     * Gets the native ad adapter class for this provider.
     */
    abstract val nativeAdAdapter: Class<out NativeAdAdapter>?

    /**
     * Gets the simple native ad adapter class for this provider.
     */
    abstract val nativeSimpleAdAdapter: Class<out NativeSimpleAdAdapter>?

    /**
     * Gets the combined ad adapter class for this provider.
     */
    abstract val combinedAdAdapter: Class<out CombinedAdAdapter>?

    /**
     * Current initialization status of the provider SDK.
     */
    abstract val currentInitializationStatus: InitializationStatus

    /**
     * Initializes the provider's SDK with the given context.
     *
     * @param context The context used for initializing the SDK.
     * @param listener The listener to receive initialization events.
     */
    abstract fun initialize(context: Context, listener: InitializationListener? = null)

    /**
     * Enumeration representing the initialization status of the provider SDK.
     */
    enum class InitializationStatus {
        /** Provider SDK hasn't been initialized yet. */
        NOT_INITIALIZE_YET,

        /** Provider SDK is currently being initialized. */
        INITIALIZING,

        /** Provider SDK is initialized. */
        INITIALIZED,

        /** Provider does not support initialization. */
        NOT_SUPPORT_INITIALIZATION,
    }
}
