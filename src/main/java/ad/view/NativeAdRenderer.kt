/*
 * Builds a native ad from NativeData for banner or feed styles, queuing bitmap requests for the
 * icon and, when the options ask for a media view, for the main image. Loaded bitmaps come back
 * through convertToImage as NdaImage assets. bindViews stores the mute view and then wires each
 * clickable view to the link of its asset. Clicks reach the callback through handleAssetClick
 * along with the link's trackers and URLs.
 */
package ad.view

import ads.mediation2.ImageAsset
import ad.provider.AssetLoader
import ad.provider.AdStyleType
import ad.provider.EventSender
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import app.common.util.CollectionUtils
import app.common.util.Preconditions
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.internal.AdInfo
import com.naver.gfpsdk.internal.NativeData
import com.naver.gfpsdk.internal.provider.AdImageFrameLayout
import com.naver.gfpsdk.internal.provider.AdMuteView
import com.naver.gfpsdk.provider.NdaImage
import image.BitmapRequest

internal class NativeAdRenderer constructor(
    context: Context,
    adInfo: AdInfo,
    eventReporter: EventSender,
    nativeAdOptions: GfpNativeAdOptions,
    callback: RichMediaListener
) : NativeAdBase(context, adInfo, eventReporter, callback) {

    init {
        val creativeType = styleType
        // Any other style type fails here at construction, before any image request is queued.
        Preconditions.checkState(AdStyleType.BANNER_NATIVE == creativeType || AdStyleType.FEED_NATIVE == creativeType,
            "Not supported type. $styleType")

        val iconSrc = nativeData.icon?.src
        if (!iconSrc.isNullOrBlank())
            imageList.add(BitmapRequest(Uri.parse(iconSrc), 2.0,
                AssetLoader.factory.createTagBundle("icon")))

        val mediaSrc = nativeData.media?.src
        // Blank or absent sources add no request, and the media image is also skipped when the
        // options report no media view.
        if (!mediaSrc.isNullOrBlank() && nativeAdOptions.hasMediaView())
            imageList.add(BitmapRequest(Uri.parse(mediaSrc), 2.0,
                AssetLoader.factory.createTagBundle("image")))
    }

    override fun convertToImage(pair: Pair<BitmapRequest, Bitmap>): ImageAsset {
        val bitmapRequest = pair.first
        val bitmap = pair.second
        // The drawable uses Resources.getSystem(), and the reported size is the bitmap's own pixel
        // width and height.
        return NdaImage(
            BitmapDrawable(Resources.getSystem(), bitmap),
            bitmapRequest.uri,
            bitmap.width,
            bitmap.height)
    }

    override fun attachClickListeners() {
        clickableViews?.takeIf { it.isNotEmpty() }?.let {
            for ((key, view) in it) {
                // "image" and "media" share the media link. Any other key is looked up among the
                // extra text assets and gives null when absent.
                val link = when (key) {
                    "notice" -> nativeData.notice?.link
                    "call_to_action" -> nativeData.cta?.link
                    "body" -> nativeData.desc?.link
                    "icon" -> nativeData.icon?.link
                    "advertiser" -> nativeData.sponsor?.link
                    "image", "media" -> nativeData.media?.link
                    "title" -> nativeData.title?.link
                    else -> if (nativeData.extraText.containsKey(key)) nativeData.extraText[key]?.link else null
                }
                // Views whose asset has no link get no click listener.
                if (link != null && view != null) {
                    view.setOnClickListener { handleAssetClick(link, this, it) }
                }
            }
        }
    }

    override fun detachClickListeners() {
        clickableViews?.takeIf { it.isNotEmpty() }?.let {
            for ((_, view) in it) {
                // Every listed view is cleared, whether or not it got a listener.
                view?.setOnClickListener(null)
            }
        }
    }

    val imageAltText: String
        get() {
            val altText = nativeData.icon?.ext?.alt
            // A fixed default text is used when the icon has no alt text.
            return altText ?: "광고 이미지"
        }

    fun bindViews(imageFrame: AdImageFrameLayout?, clickableViews: Map<String, View>,
                  nativeAdProvider: AdMuteView?) {
        // The mute view is assigned before bindClickableViews runs.
        this.nativeAdProvider = nativeAdProvider
        bindClickableViews(imageFrame, clickableViews)
    }

    companion object {
        @JvmStatic
        fun handleAssetClick(link: NativeData.Link, renderer: NativeAdRenderer, view: View) {
            // The URLs are what CollectionUtils.toNotBlankStringList returns for curl and then
            // furl, passed as varargs after the trackers.
            val clickUrls = CollectionUtils.toNotBlankStringList(link.curl, link.furl)
            renderer.callback.onAssetClicked(link.trackers, *clickUrls.toTypedArray())
        }
    }
}
