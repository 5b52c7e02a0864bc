package ad.view

import ads.mediation2.ImageAsset
import ad.provider.AssetLoader
import ad.provider.CreativeType2
import ad.provider.AdEventSender
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import app.common.util.CollectionUtils
import app.common.util.Preconditions2
import com.naver.gfpsdk.c_2
import com.naver.gfpsdk.internal.g_2
import com.naver.gfpsdk.internal.provider.h0
import com.naver.gfpsdk.internal.provider.c0
import com.naver.gfpsdk.provider.NdaImage
import image.BitmapRequest

/**
 * Builds native ad views for banner or feed native styles. It queues icon and media bitmap
 * requests and maps named clickable views to asset links.
 */
internal class NativeAdRenderer constructor(
    context: Context,
    adInfo: g_2,
    eventReporter: AdEventSender,
    nativeAdOptions: c_2,
    callback: RichMediaListener
) : NativeAdBase(context, adInfo, eventReporter, callback) {

    /**
     * Any style other than BANNER_NATIVE or FEED_NATIVE fails construction, so later code can
     * assume a native layout.
     */
    init {
        val creativeType = styleType
        Preconditions2.checkState(CreativeType2.BANNER_NATIVE == creativeType || CreativeType2.FEED_NATIVE == creativeType,
            "Not supported type. $styleType")

        val iconSrc = nativeData.n()?.k()
        // A missing or blank icon source queues no request, so no icon image is delivered.
        if (!iconSrc.isNullOrBlank())
            imageList.add(BitmapRequest(Uri.parse(iconSrc), 2.0,
                AssetLoader.createBundle("icon")))

        val mediaSrc = nativeData.p()?.o()
        // The media image is requested only when the options include a media view, which avoids
        // loading a bitmap nobody can show.
        if (!mediaSrc.isNullOrBlank() && nativeAdOptions.hasMediaView())
            imageList.add(BitmapRequest(Uri.parse(mediaSrc), 2.0,
                AssetLoader.createBundle("image")))
    }

    override fun convertToImage(pair: Pair<BitmapRequest, Bitmap>): ImageAsset {
        val bitmapRequest = pair.first
        val bitmap = pair.second
        return NdaImage(
            BitmapDrawable(Resources.getSystem(), bitmap),
            bitmapRequest.uri,
            bitmap.width,
            bitmap.height)
    }

    override fun attachClickListeners() {
        clickableViews?.takeIf { it.isNotEmpty() }?.let {
            for ((key, view) in it) {
                // "image" and "media" resolve to the same link. Any other key is looked up in the
                // extra-asset map, and no match gives null, so that view gets no listener.
                val link = when (key) {
                    "notice" -> nativeData.q()?.a()
                    "call_to_action" -> nativeData.k()?.a()
                    "body" -> nativeData.l()?.a()
                    "icon" -> nativeData.n()?.a()
                    "advertiser" -> nativeData.r()?.a()
                    "image", "media" -> nativeData.p()?.a()
                    "title" -> nativeData.s()?.a()
                    else -> if (nativeData.m().containsKey(key)) nativeData.m()[key]?.a() else null
                }
                if (link != null && view != null) {
                    view.setOnClickListener {
                        // Blank click URLs are dropped before they reach the callback.
                        val clickUrls = CollectionUtils.toNotBlankStringList(link.d(), link.e())
                        callback.onAssetClicked(link.f(), *clickUrls.toTypedArray())
                    }
                }
            }
        }
    }

    override fun detachClickListeners() {
        clickableViews?.takeIf { it.isNotEmpty() }?.let {
            for ((_, view) in it) {
                // Every non-null view is cleared, including views that never got a listener.
                view?.setOnClickListener(null)
            }
        }
    }

    val imageAltText: String
        get() {
            val altText = nativeData.n()?.i()?.b()
            // Falls back to a fixed default label when no alt text is provided.
            return altText ?: "광고 이미지"
        }

    fun bindViews(imageFrame: h0?, clickableViews: Map<String, View?>,
                  nativeAdProvider: c0?) {
        setNativeAdProvider(nativeAdProvider)
        bindClickableViews(imageFrame, clickableViews)
    }
}
