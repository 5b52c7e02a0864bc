package ad.adapter

import ads.mediation2.AdErrorCode
import ad.provider.AdProvider
import android.view.View
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeAdView

/**
 * Abstract controller for native advertisements.
 *
 * @property nativeAdOptions Native ad configuration options.
 * @property callback Callback interface for ad lifecycle events.
 * @property tracker NativeAdBinder used to track and untrack the ad views.
 * @property renderType Type identifier for the rendering provider.
 * @property isAdInvalidated Whether the ad has been invalidated.
 */
abstract class BaseNativeAdController(
    val nativeAdOptions: GfpNativeAdOptions,
    val callback: RichMediaAdListener,
) : NativeAdAssets {

    /**
     * NativeAdBinder instance for handling view tracking.
     */
    abstract val tracker: NativeAdBinder

    /**
     * Renderer type identifier.
     */
    abstract val renderType: AdProvider

    /**
     * Alternative text for media content.
     */
    abstract val mediaAltText: String?

    /**
     * Alternative text for the icon image.
     */
    abstract val iconAltText: String?

    abstract val isAdInvalidated: Boolean

    /**
     * Binds the ad view to track the provided GfpMediaView and clickable views.
     *
     * @param adView The GfpNativeAdView containing the ad content.
     * @param mediaView The GfpMediaView showing the video or image asset.
     * @param clickableViews Views to register for click tracking, by key.
     */
    fun trackView(adView: GfpNativeAdView, mediaView: GfpMediaView?, clickableViews: Map<String, View>) {
        // Any Exception from bind or from these callbacks is reported through onApiError and not
        // rethrown to the caller.
        try {
            // Fired before bind, so the listener may see a start with no matching success when
            // bind throws.
            callback.onStartTrackingView()
            tracker.validateViews(adView, mediaView, clickableViews)
            // Reached only when bind returns normally; on failure onApiError is called instead.
            callback.onTrackViewSuccess(adView)
        } catch (e: Exception) {
            callback.onApiError(
                GfpError.invoke(AdErrorCode.NATIVE_RENDERING_ERROR, "GFP_FAILED_TO_RENDER_NATIVE_AD", e.message)
            )
        }
    }

    /**
     * Untracks the given GfpNativeAdView and GfpMediaView.
     *
     * @param adView The GfpNativeAdView to untrack.
     * @param mediaView The GfpMediaView to untrack, if any.
     */
    fun untrackView(adView: GfpNativeAdView, mediaView: GfpMediaView?) {
        try {
            // If unbind throws, onUntrackView is skipped and the error callback runs in its place.
            tracker.bindViews(adView, mediaView)
            callback.onUntrackView()
        } catch (e: Exception) {
            callback.onApiError(
                GfpError.invoke(AdErrorCode.NATIVE_RENDERING_ERROR, "GFP_FAILED_TO_UNTRACK", e.message)
            )
        }
    }
}
