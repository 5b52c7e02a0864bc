/*
 * Builds a native ad for the banner-native and feed-native styles from the base class's
 * nativeData. Construction queues image downloads for the icon and, when the options ask for a
 * media view, the media image. register hands the media view and a map of asset-keyed views to the
 * base class. connectClickListener gives each of those views a listener that reports the link of
 * its matching asset. Downloaded bitmaps become NdaImage values sized by the bitmap itself.
 */
package com.naver.gfpsdk.provider

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.core.net.toUri
import com.naver.gfpsdk.GfpNativeAdOptions
import ads.mediation2.Theme as GfpTheme
import com.naver.gfpsdk.Image
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.image.ImageRequest
import com.naver.gfpsdk.internal.services.adcall.AdInfo
import ad.provider.AdStyleType
import app.common.util.CollectionUtils
import com.naver.gfpsdk.internal.util.Validate

internal class NdaNativeAd(
    context: Context,
    adInfo: AdInfo,
    eventReporter: EventReporter,
    nativeAdOptions: GfpNativeAdOptions,
    callback: BaseNativeAd.NativeAdCallback
) : BaseNativeAd(context, adInfo, eventReporter, callback) {

    init {
        // Any other style type throws here, so an instance never exists for layouts this class
        // cannot map.
        Validate.checkState(
            AdStyleType.BANNER_NATIVE == adStyleType || AdStyleType.FEED_NATIVE == adStyleType,
            "Not supported type. $adStyleType"
        )

        // Icon image
        nativeData.icon?.src?.takeIf { it.isNotBlank() }?.let {
            // Blank sources are skipped so no request is built from an empty URI; the icon is
            // requested whatever the media view option is.
            imageRequests.add(ImageRequest(it.toUri(), 2.0, "icon"))
        }
        // Media image
        nativeData.media?.src?.takeIf { nativeAdOptions.hasMediaView() && it.isNotBlank() }?.let {
            // When the options have no media view, the media image is never downloaded even if the
            // ad supplies one.
            imageRequests.add(ImageRequest(it.toUri(), 2.0, "image"))
        }
    }

    // region BaseNativeAd interface methods.

    override fun internalSetTheme(theme: GfpTheme) {
        // Do nothing.
    }

    // endregion.

    fun register(mediaView: NdaMediaView?, clickableViews: Map<String, View>) {
        // The keys of clickableViews decide which asset link each view reports in
        // connectClickListener.
        internalRegister(mediaView, clickableViews)
    }

    override fun connectClickListener() {
        // Keys "image" and "media" share the media link, and an unknown key resolves to null, so
        // that view gets no listener.
        clickableViews?.filter { it.value != null }?.forEach { view ->
            val link = when (view.key) {
                "title" -> nativeData.title?.link
                "body" -> nativeData.desc?.link
                "icon" -> nativeData.icon?.link
                "image", "media" -> nativeData.media?.link
                "advertiser" -> nativeData.sponsor?.link
                "call_to_action" -> nativeData.cta?.link
                else -> null
            }

            if (null != link && null != view.value) {
                view.value!!.setOnClickListener {
                    // The URL list is rebuilt on each click with curl first and blank entries
                    // dropped; for example a blank curl and a non-blank furl pass only the furl.
                    val urls = CollectionUtils.toNotBlankStringList(link.curl, link.furl)
                    callback.onAssetClicked(link.trackers, *urls.toTypedArray())
                }
            }
        }
    }

    override fun disconnectClickListener() {
        // Clears the listener on every non-null registered view, including those that never
        // received one.
        clickableViews?.filter { it.value != null }?.forEach { view -> view.value?.setOnClickListener(null) }
    }

    override fun getImageConverter(rawImage: Pair<ImageRequest, Bitmap>): Image {
        val (req, bitmap) = rawImage
        // The drawable uses the system resources, not the app context's resources.
        val drawable = BitmapDrawable(Resources.getSystem(), bitmap)
        // Only the bitmap's own pixel size is reported; no required size is attached.
        return NdaImage(drawable, req.uri, bitmap.width, bitmap.height)
    }

    fun getIconAltText(): String {
        // Falls back to a fixed string when the icon or its alt text is missing.
        return nativeData.icon?.ext?.alt ?: "광고 이미지"
    }
}
