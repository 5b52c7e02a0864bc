/*
 * Attaches an NDA native ad's views to a GfpNativeAdView and detaches them again. validateViews
 * wraps the view's assets container in a FrameLayout stored under KEY and puts an image container
 * with a fit-center image into the media view. When the renderer yields mute options, it also adds
 * a mute view to the additional container, then hands these views to the renderer's bindViews.
 * bindViews undoes that layout: it clears the KEY container, the ad choices view, the additional
 * container and the media view, then calls reload on the renderer.
 */
package com.naver.gfpsdk.provider

import ad.adapter.NativeAdBinder
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.provider.AdImageFrameLayout
import com.naver.gfpsdk.internal.provider.AdMuteView
import com.naver.gfpsdk.internal.provider.AdMuteView.AdMuteOptions
import com.naver.gfpsdk.internal.provider.FitCenterImageView
import ad.view.NativeAdRenderer
import util.checkNotNull
import util.removeFromParent

/**
 * Binds the assets of an NDA native ad to a [GfpNativeAdView].
 */
internal class NdaNativeAdTracker(nativeAdOptions: GfpNativeAdOptions,
                                  val nativeAd: NativeAdRenderer
) : NativeAdBinder(nativeAdOptions) {

    override fun validateViews(
        adView: GfpNativeAdView,
        mediaView: GfpMediaView?,
        clickableViews: Map<String, View>
    ) {
        super.validateViews(adView, mediaView, clickableViews)
        // The ad choices view must exist up front, because the mute options built below are tied
        // to it.
        val adChoicesView = checkNotNull(adView.adChoicesView, "AdChoicesView is required.")
        val context = adView.context

        // register assets container
        val adAssetsContainer = (adView.getInnerAdViewGroup(KEY) as? FrameLayout) ?: FrameLayout(context)
        // Reusing the FrameLayout already stored under KEY means repeated calls never create a
        // second wrapper; a fresh one is registered only when none is stored.
        adView.setInnerAdViewGroup(KEY, adAssetsContainer)
        // The assets container is moved into the KEY wrapper, and the wrapper is added in its
        // place. With no assets container, the wrapper is registered but never added to adView.
        adView.assetsContainer?.let {
            adView.removeView(it)
            adAssetsContainer.addView(it)
            adView.addView(adAssetsContainer)
        }

        // register media container(image)
        val adMediaContainer = mediaView?.let {
            ((it.getInnerMediaView(KEY) as? AdImageFrameLayout) ?: AdImageFrameLayout(context).apply {
                this.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            }).apply {
                // A new FitCenterImageView showing the main image replaces the container's image
                // on every call, whether the container was reused or new.
                this.imageView = FitCenterImageView(context).apply {
                    source = nativeAd.getImage()
                }
                // Registering and adding happen on every call, including when the container was
                // already stored under KEY.
                it.setInnerMediaView(KEY, this)
                it.addView(this)
            }
        }

        // register adChoices container(adChoices icon)
        val admuteOptions = nativeAd.createAdOptions().takeIf { it != null }
        // A mute view exists only when mute options are returned; it reuses the renderer's
        // nativeAdProvider when set and is detached from any old parent before joining the
        // additional container.
        val adMuteView = admuteOptions?.let {
            (nativeAd.nativeAdProvider ?: AdMuteView(context)).apply {
                applyOptions(AdMuteOptions.NativeAd2(it, nativeAd.themeOrDefault, adChoicesView))
                removeFromParent()
                adView.additionalContainer.addView(this)
            }
        }
        // adMediaContainer is null without a media view, and adMuteView is null without mute
        // options.
        nativeAd.bindViews(adMediaContainer, clickableViews, adMuteView)
    }

    override fun bindViews(
        adView: GfpNativeAdView,
        mediaView: GfpMediaView?
    ) {
        // Clears the KEY wrapper, including the assets container moved into it, and detaches the
        // wrapper from adView.
        adView.getInnerAdViewGroup(KEY)?.apply {
            removeAllViews()
            adView.removeView(this)
        }
        adView.adChoicesView?.removeAllViews()
        adView.additionalContainer.removeAllViews()
        mediaView?.removeAllViews()
        // Called last, after every view added by validateViews has been detached.
        nativeAd.reload()
    }

    companion object {
        /**
         * Key under which this tracker stores its inner views; the simple-ad tracker uses a
         * different key.
         */
        const val KEY = "nda_nn"
    }
}
