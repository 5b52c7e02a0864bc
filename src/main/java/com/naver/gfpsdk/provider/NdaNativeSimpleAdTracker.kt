/*
 * Places an NDA banner-image native ad into a GfpNativeSimpleAdView and removes it again.
 * trackView reuses or creates a centered image container under KEY in the media view and sets a
 * center-crop image of the ad. It adds a mute view when the ad yields mute options, wires
 * background callbacks into the ad when a background option is set, and passes everything to
 * bindNativeViews. untrackView clears the additional container and media view, drops the
 * background callbacks and calls reload.
 */
package com.naver.gfpsdk.provider

import ad.adapter.NativeSimpleAdTracker
import android.view.Gravity
import android.widget.FrameLayout
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.GfpNativeSimpleAdView
import com.naver.gfpsdk.internal.provider.AdImageFrameLayout
import com.naver.gfpsdk.internal.provider.AdMuteView
import com.naver.gfpsdk.internal.provider.AdMuteView.AdMuteOptions
import com.naver.gfpsdk.internal.provider.CenterCropImageView
import ad.view.BannerImageNativeAd
import ad.view.RichMediaParam
import util.removeFromParent

/**
 * Binds an NDA native ad to a [GfpNativeSimpleAdView].
 */
internal class NdaNativeSimpleAdTracker(nativeSimpleAdOptions: GfpNativeSimpleAdOptions,
                                        val nativeAd: BannerImageNativeAd
) : NativeSimpleAdTracker(nativeSimpleAdOptions) {

    override fun trackView(adView: GfpNativeSimpleAdView) {
        val (context, mediaView) = Pair(adView.context, adView.mediaView)
        // The container is registered under KEY only when first created; later calls find and
        // reuse it.
        val adMediaContainer = (mediaView.getInnerMediaView(KEY) as? AdImageFrameLayout) ?: AdImageFrameLayout(context).apply {
            this.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
            mediaView.setInnerMediaView(KEY, this)
        }
        // The image view is replaced on every call, so each trackView shows the ad's current
        // image.
        adMediaContainer.imageView = CenterCropImageView(context).apply {
            source = nativeAd.getImage()
        }
        // Detached first because a reused container may still sit in the media view, and Android's
        // addView rejects a child that already has a parent.
        adMediaContainer.removeFromParent()
        mediaView.addView(adMediaContainer)

        val adMuteOptions = nativeAd.createAdOptions().takeIf { it != null }
        val adMuteView = adMuteOptions?.let {
            (nativeAd.nativeAdProvider ?: AdMuteView(context)).apply {
                // Placement comes from the simple-ad options, not from an ad choices view as in
                // the full native tracker.
                applyOptions(AdMuteOptions.NativeSimpleAd(
                    options = it,
                    theme = nativeAd.themeOrDefault,
                    placement = nativeSimpleAdOptions.adChoicePlacement
                ))
                removeFromParent()
                adView.additionalContainer.addView(this)
            }
        }

        // Without a background option, richMediaContainer is left unchanged and no background
        // container is set up.
        nativeSimpleAdOptions.backgroundOption?.let {
            adView.initializeBackgroundContainer(it)
            // The ad receives adView's margin and alpha updaters as callbacks, plus the configured
            // color, alpha and minimum bottom-aligned height.
            nativeAd.richMediaContainer =
                RichMediaParam(
                    adView::updateBackgroundMargins,
                    adView::updateBackgroundAlpha,
                    it.backgroundColor,
                    it.backgroundAlpha,
                    nativeSimpleAdOptions.minHeightInBottomAlign
                )
        }

        // The media view is the only clickable view, registered under the name media.
        nativeAd.bindNativeViews(
            adMediaContainer,
            hashMapOf("media" to mediaView),
            adMuteView
        )
    }

    override fun untrackView(adView: GfpNativeSimpleAdView) {
        adView.additionalContainer.removeAllViews()
        adView.mediaView.removeAllViews()
        // Clearing richMediaContainer drops the ad's references to adView's background updaters
        // before reload.
        nativeAd.richMediaContainer = null
        nativeAd.reload()
    }

    companion object {
        const val KEY = "nda_ns"
    }
}
