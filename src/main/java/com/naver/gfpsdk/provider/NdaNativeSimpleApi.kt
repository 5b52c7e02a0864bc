/*
 * Wraps a loaded BannerImageNativeAd as the NativeSimpleAd object that callers receive. prepare
 * requires both the ad and its main image to be non-null, builds the wrapper, and passes it to
 * callback.onPrepared. Any exception along the way is turned into a no-fill error sent through
 * onApiError. The wrapper reads expiry, image and alt text from the ad on each call and builds its
 * tracker from the same options and ad.
 */
package com.naver.gfpsdk.provider

import ad.adapter.NativeSimpleAd
import ad.adapter.NativeSimpleAdCallback
import ad.view.BannerImageNativeAd
import ads.mediation2.AdErrorCode
import ads.mediation2.AdResultType
import ads.mediation2.ImageAsset
import app.common.util.Preconditions
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpNativeSimpleAdOptions

internal class NdaNativeSimpleApi private constructor(
    nativeSimpleAdOptions: GfpNativeSimpleAdOptions,
    private val nativeSimpleAd: BannerImageNativeAd,
    callback: NativeSimpleAdCallback
) : NativeSimpleAd(nativeSimpleAdOptions, callback) {
    /**
     * Evaluated on each call, so the ad counts as invalidated as soon as it reports itself
     * expired.
     */
    override fun isAdInvalidated(): Boolean = nativeSimpleAd.isExpired

    private val tracker: NdaNativeSimpleAdTracker =
        NdaNativeSimpleAdTracker(nativeSimpleAdOptions, nativeSimpleAd)

    override fun getTracker(): NdaNativeSimpleAdTracker = tracker

    override fun getMediaAltText(): String = nativeSimpleAd.imageDescription

    override fun getImage(): ImageAsset? = nativeSimpleAd.image

    init {
        // Copied once at construction; later changes on the ad are not picked up.
        richMediaFetchResult = nativeSimpleAd.richMediaResult
    }

    companion object {
        internal fun prepare(
            nativeSimpleAdOptions: GfpNativeSimpleAdOptions,
            nativeSimpleAd: BannerImageNativeAd?,
            callback: NativeSimpleAdCallback
        ) {
            // onPrepared is inside the try, so an exception it throws also ends in onApiError.
            try {
                val checkedNativeSimpleAd =
                    Preconditions.checkNotNull(nativeSimpleAd, "NdaNativeSimpleAd is null.")
                Preconditions.checkNotNull(checkedNativeSimpleAd.image, "Main image is null.")
                val nativeSimpleApi =
                    NdaNativeSimpleApi(nativeSimpleAdOptions, checkedNativeSimpleAd, callback)
                callback.onPrepared(nativeSimpleApi)
            } catch (e: Exception) {
                // e.message may be null, for example when an exception carries no message.
                val error = GfpError.invoke(
                    AdErrorCode.LOAD_NO_FILL_ERROR,
                    "GFP_NO_FILL",
                    e.message,
                    AdResultType.NO_FILL
                )
                callback.onApiError(error)
            }
        }
    }
}
