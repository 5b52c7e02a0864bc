/*
 * Implements a native ad for the banner-image style, whose only asset is one bitmap taken from the
 * media source. Construction checks that media is present, that its width and height are positive
 * and that the style is BANNER_IMAGE. It then queues a single BitmapRequest into imageList, which
 * the base class hands to its asset loader when load() runs. After views are bound, only the
 * "media" view gets a click listener, which reports the link trackers and the non-blank
 * click-through URLs. convertToImage wraps each loaded bitmap together with the declared media
 * size.
 */
package ad.view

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
import ads.mediation2.ImageAsset
import com.naver.gfpsdk.internal.AdInfo
import com.naver.gfpsdk.internal.NativeData
import com.naver.gfpsdk.internal.provider.AdImageFrameLayout
import com.naver.gfpsdk.internal.provider.AdMuteView
import com.naver.gfpsdk.provider.NdaImage
import image.BitmapRequest

/**
 * 배너는 보여주기 위한 이미지 하나만 가지는 네이티브 광고입니다.
 */
internal class BannerImageNativeAd(context: Context, adInfo: AdInfo, eventReporter: EventSender,
    callback: RichMediaListener) : NativeAdBase(context, adInfo, eventReporter, callback) {
    // 미디어의 사이즈
    private val mediaInfo = Preconditions.checkNotNull(nativeData.media, "Media is null.")
    /**
     * Declared media size is kept apart from the decoded bitmap size, and both are passed to
     * NdaImage in convertToImage.
     */
    private val mediaWidth = Preconditions.checkGreaterThan(mediaInfo.width, 0,
        "Invalid media width.")
    private val mediaHeight = Preconditions.checkGreaterThan(mediaInfo.height, 0,
        "Invalid media height.")

    init {
        // imageList is filled here, so it is already populated when the base class's loadRichMedia
        // passes it to the loader.
        Preconditions.checkState(AdStyleType.BANNER_IMAGE == styleType,
            "Not supported type. $styleType")
        val src = Preconditions.checkStringNotBlank(mediaInfo.src, "Media source is null or blank.")
        // The tag name "image" is the same key that getImage looks up in the loaded result.
        val request = BitmapRequest(Uri.parse(src), 2.0,
            AssetLoader.factory.createTagBundle("image"))
        imageList += request
    }

    override fun attachClickListeners() {
        // Does nothing if no views are bound or the map is empty, and returns early if the media
        // has no link.
        clickableViews?.takeIf { it.isNotEmpty() }?.let { views ->
            val link = mediaInfo.link ?: return
            // Blank URLs are dropped, so if furl is blank only curl is reported.
            val clickThroughs = CollectionUtils.toNotBlankStringList(link.curl, link.furl)
            // Only the view under key "media" becomes clickable; other bound views get no listener
            // here.
            views["media"]?.setOnClickListener { onMediaClicked(link, clickThroughs) }
        }
    }

    override fun detachClickListeners() {
        // Clears listeners on every bound view, not only on "media".
        clickableViews?.takeIf { it.isNotEmpty() }?.run {
            values.forEach { it?.setOnClickListener(null) }
        }
    }

    /**
     * 음소거 뷰를 설정하고 클릭 가능한 뷰를 바인딩합니다.
     */
    fun bindNativeViews(
        container: AdImageFrameLayout?, clickableViews: Map<String, View>, provider: AdMuteView?
    ) {
        // Must be set before binding, because bindInteractions reads nativeAdProvider to attach
        // the mute-view listener.
        nativeAdProvider = provider
        bindClickableViews(container, clickableViews)
    }

    override fun convertToImage(result: Pair<BitmapRequest, Bitmap>): ImageAsset {
        val request = result.component1()
        val bitmap = result.component2()
        val dr = BitmapDrawable(Resources.getSystem(), bitmap)
        // Passes the decoded bitmap's pixel size and the declared media size side by side.
        return NdaImage(dr, request.uri,
            bitmap.width, bitmap.height, mediaWidth, mediaHeight)
    }

    private fun onMediaClicked(link: NativeData.Link, clickThroughs: List<String>) {
        // The list is spread into the vararg parameter, so an empty list reports only the
        // trackers.
        callback.onAssetClicked(link.trackers, *clickThroughs.toTypedArray())
    }
}
