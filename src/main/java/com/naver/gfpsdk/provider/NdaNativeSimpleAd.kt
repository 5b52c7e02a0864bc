/*
 * Builds a banner-image ad whose single media asset must exist, have a positive width and height,
 * and have a non-blank source, or construction throws. One image request is queued for that
 * source. The theme sets the ad choice type. register stores the mute view before handing the
 * other views to the base class. connectClickListener attaches a click listener only to the view
 * keyed "media" and forwards mute and privacy events to the ad callback. Converted images carry
 * the media's required width and height along with the bitmap size.
 */
package com.naver.gfpsdk.provider

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import com.naver.gfpsdk.GfpAdMuteView
import ads.mediation2.Theme as GfpTheme
import com.naver.gfpsdk.Image
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.image.ImageRequest
import com.naver.gfpsdk.internal.services.adcall.AdInfo
import ad.provider.AdStyleType
import app.common.util.CollectionUtils
import com.naver.gfpsdk.internal.util.Validate
import com.naver.gfpsdk.provider.internal.admute.NdaAdChoiceType
import com.naver.gfpsdk.provider.internal.admute.NdaAdMuteView

internal class NdaNativeSimpleAd(
    context: Context,
    adInfo: AdInfo,
    eventReporter: EventReporter,
    callback: BaseNativeAd.NativeAdCallback,
) : BaseNativeAd(context, adInfo, eventReporter, callback) {

    /**
     * This property is declared before the init block, so it is already set when init reads
     * media.src.
     */
    private val media = Validate.checkNotNull(nativeData.media, "Media is null.")
    /**
     * A zero or negative width throws during construction, so the width passed to NdaImage is
     * always positive.
     */
    private val requiredWidth: Int = Validate.checkGreaterThan(media.width, 0, "Invalid media width.")
    private val requiredHeight: Int = Validate.checkGreaterThan(media.height, 0, "Invalid media height.")
    internal var adMuteView: NdaAdMuteView? = null
    internal var gfpTheme: GfpTheme? = null

    init {
        // Only BANNER_IMAGE is accepted.
        Validate.checkState(AdStyleType.BANNER_IMAGE == adStyleType, "Not supported type. $adStyleType")

        // Media image.
        val src = Validate.checkStringNotBlank(media.src, "Media source is null or blank.")
        imageRequests.add(ImageRequest(Uri.parse(src), 2.0, "image"))
    }

    /**
     * This property stays null until internalSetTheme runs, and only this class can set it.
     */
    internal var adChoiceType: NdaAdChoiceType? = null
        private set

    // region ${BaseNativeAd} interface methods.

    override fun internalSetTheme(theme: GfpTheme) {
        // Derived from the ad's adChoice value together with the given theme.
        adChoiceType = NdaAdChoiceType.parse(adChoice, theme)
        gfpTheme = theme
    }

    // endregion.

    internal fun register(mediaView: NdaMediaView?, clickableViews: Map<String, View>, adMuteView: NdaAdMuteView?) {
        // Assigned first so that connectClickListener, which reads adMuteView, finds this view.
        this.adMuteView = adMuteView
        internalRegister(mediaView, clickableViews)
    }

    // region ${BaseNativeAd} abstract methods.

    override fun connectClickListener() {
        // With a null or empty map no click listener is set, but the mute callback below is still
        // attached.
        clickableViews?.takeIf { it.isNotEmpty() }?.run {
            media.link?.run {
                // The URL list is built once when listeners connect, not on each click.
                val urls = CollectionUtils.toNotBlankStringList(curl, furl)
                get("media")?.setOnClickListener {
                    callback.onAssetClicked(trackers, *urls.toTypedArray())
                }
            }
        }

        // Forwards the mute code and privacy clicks unchanged to the ad callback.
        adMuteView?.callback = object : GfpAdMuteView.Callback {
            override fun onAdMuted(code: String) {
                callback.onAdMuted(code)
            }

            override fun onPrivacyClicked() {
                callback.onPrivacyClicked()
            }
        }
    }

    override fun disconnectClickListener() {
        // Clears every registered view, not only "media", and drops the mute callback so that its
        // events stop.
        clickableViews?.takeIf { it.isNotEmpty() }?.forEach { it.value?.setOnClickListener(null) }
        adMuteView?.callback = null
    }

    override fun getImageConverter(rawImage: Pair<ImageRequest, Bitmap>): Image {
        val (req, bitmap) = rawImage
        val drawable = BitmapDrawable(Resources.getSystem(), bitmap)
        // The required media size rides along with the bitmap's actual pixel size.
        return NdaImage(drawable, req.uri, bitmap.width, bitmap.height, requiredWidth, requiredHeight)
    }

    // endregion.
}
