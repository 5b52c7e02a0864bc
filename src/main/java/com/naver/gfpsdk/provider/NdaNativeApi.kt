/*
 * Exposes a loaded NativeAdRenderer to the ad controller as text and image assets, each read live
 * from the renderer on every call. Instances come only from prepare. prepare requires a renderer
 * and, when the options ask for a media view, a main image; if these checks fail, the callback
 * gets a no-fill error instead of an instance. Each instance owns one NdaNativeAdTracker built on
 * the same renderer and returns it as its tracker.
 */
package com.naver.gfpsdk.provider

import ad.adapter.BaseNativeAdController
import ad.adapter.NativeAdBinder
import ad.adapter.RichMediaAdListener
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpNativeAdOptions
import ad.provider.AdProvider
import ads.mediation2.AdErrorCode
import ads.mediation2.AdResultType
import ads.mediation2.ImageAsset
import ad.view.NativeAdRenderer
import util.checkNotNull

/**
 * Exposes the assets of an NDA native ad.
 */
internal class NdaNativeApi private constructor(
    nativeAdOptions: GfpNativeAdOptions,
    private val nativeAd: NativeAdRenderer,
    callback: RichMediaAdListener
) : BaseNativeAdController(nativeAdOptions, callback) {

    override val renderType: AdProvider get() = AdProvider.NDA_NATIVE_NORMAL

    override fun getTitle(): String? = nativeAd.getTitle()

    override fun getAdvertiserName(): String? = nativeAd.getAdvertiserName()

    override fun getSocialContext(): String? = nativeAd.getSocialContext()

    override fun getBody(): String? = nativeAd.getBody()

    override fun getCallToAction(): String? = nativeAd.getCallToAction()

    override fun getNotice(): String? = nativeAd.getNotice()

    override fun getIcon(): ImageAsset? = nativeAd.getIcon()

    override val iconAltText: String get() = nativeAd.imageAltText

    override fun getImage(): ImageAsset? = nativeAd.getImage()

    override val mediaAltText: String get() = nativeAd.imageDescription

    override fun getExtraText(assetName: String): String? = nativeAd.getExtraText(assetName)

    /**
     * Invalidation follows the renderer's isExpired flag, read at each access.
     */
    override val isAdInvalidated: Boolean get() = nativeAd.isExpired

    /**
     * Created once per instance, so every tracker read returns the same binder.
     */
    private val adTracker = NdaNativeAdTracker(nativeAdOptions, nativeAd)

    override val tracker: NativeAdBinder get() = adTracker

    companion object {

        @JvmStatic
        internal fun prepare(
            nativeAdOptions: GfpNativeAdOptions,
            nativeAd: NativeAdRenderer?,
            callback: RichMediaAdListener
        ) {
            // Any Exception thrown in this block is reported as a no-fill error carrying its
            // message, instead of escaping to the caller.
            try {
                val validAd = checkNotNull(nativeAd, "NdaNativeAd is null.")

                // The main image is checked only when the options request a media view.
                if (nativeAdOptions.hasMediaView()) {
                    checkNotNull(validAd.getImage(), "Main image is null.")
                }

                val successCallback = NdaNativeApi(nativeAdOptions, validAd, callback)
                callback.onPrepared(successCallback)
            } catch (e: Exception) {
                callback.onApiError(
                    GfpError.invoke(
                        AdErrorCode.LOAD_NO_FILL_ERROR,
                        "GFP_NO_FILL",
                        e.message,
                        AdResultType.NO_FILL
                    )
                )
            }
        }
    }
}
