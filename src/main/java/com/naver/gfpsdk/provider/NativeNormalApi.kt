/*
 * Base class for a native ad's normal API. Subclasses supply the tracker, alt texts, render type
 * and invalidation flag, while trackView and untrackView drive the tracker and report each step
 * through Callback. Any exception from a step is caught and turned into a NATIVE_RENDERING_ERROR
 * GfpError sent to onApiError instead of propagating.
 */
package com.naver.gfpsdk.provider

import android.view.View
import androidx.annotation.Keep
import com.naver.gfpsdk.GfpError
import ads.mediation2.AdErrorCode as GfpErrorType
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeAdView
import ad.adapter.NativeAdAssets as NativeAssetProvider
import ad.provider.AdProvider as RenderType

@Keep
abstract class NativeNormalApi(
    val nativeAdOptions: GfpNativeAdOptions,
    val callback: Callback
) : NativeAssetProvider {

    abstract val tracker: NativeNormalAdTracker
    abstract val isAdInvalidated: Boolean
    abstract val mediaAltText: String?
    abstract val iconAltText: String?
    abstract val renderType: RenderType

    @Keep
    interface Callback {
        fun onStartTrackingView()
        fun onTrackViewSuccess(adView: View)
        fun onUntrackView()
        fun onApiError(error: GfpError)
        fun onPrepared(api: NativeNormalApi)
    }

    fun trackView(adView: GfpNativeAdView, view: GfpMediaView?, clickableViews: Map<String, View>) {
        try {
            // onStartTrackingView fires before tracker.trackView, so if tracking throws, the
            // callback has already seen the start and then gets onApiError, never
            // onTrackViewSuccess.
            callback.onStartTrackingView()
            tracker.trackView(
                adView,
                view,
                clickableViews
            )
            callback.onTrackViewSuccess(adView)
        } catch (e: Exception) {
            callback.onApiError(
                GfpError(
                    GfpErrorType.NATIVE_RENDERING_ERROR,
                    "GFP_FAILED_TO_RENDER_NATIVE_AD",
                    e.message
                )
            )
        }
    }

    fun untrackView(adView: GfpNativeAdView, view: GfpMediaView?) {
        try {
            // onUntrackView is sent only after the tracker call returns, and an exception there
            // goes to onApiError with its own message code.
            tracker.untrackView(adView, view)
            callback.onUntrackView()
        } catch (e: Exception) {
            callback.onApiError(
                GfpError(
                    GfpErrorType.NATIVE_RENDERING_ERROR,
                    "GFP_FAILED_TO_UNTRACK",
                    e.message
                )
            )
        }
    }
}
