/*
 * Provides the shared lifecycle of native ads: validating ad info, loading assets once, binding
 * views and forwarding events to the RichMediaListener. load() runs only the first time it is
 * called and sends the subclass-filled imageList through AssetLoader. On success it stores the
 * result and stamps lastLoadTime; on failure it reports a no-fill error. bindClickableViews stores
 * the container and views, pins lastLoadTime so the ad no longer expires, and attaches subclass
 * click listeners plus a mute-view listener; unbind reverses this. As an AdLifecycleListener it
 * also swaps rich-media views into the container and forwards clicks, dismissals and rendering
 * errors.
 */
package ad.view

import ad.adapter.NativeAdAssets
import ad.adapter.NativeSimpleAd
import ad.provider.AssetLoader
import ad.provider.AdStyleType
import ad.provider.EventHandler
import ad.provider.EventSender
import ads.mediation2.AdErrorCode
import ads.mediation2.AdMuteViewListener
import ads.mediation2.AdResultType
import ads.mediation2.Theme
import ads.mediation2.ThemeMode
import app.log.Logger2
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.annotation.VisibleForTesting
import app.common.util.Preconditions
import com.naver.gfpsdk.internal.util.ViewUtils
import com.naver.gfpsdk.GfpError
import ads.mediation2.ImageAsset as Image
import com.naver.gfpsdk.internal.AdInfo
import com.naver.gfpsdk.internal.NonProgressEventTracker
import com.naver.gfpsdk.internal.provider.AdImageFrameLayout
import com.naver.gfpsdk.internal.provider.AdMuteView
import image.BitmapRequest
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 네이티브 광고의 에셋을 로드하고 뷰에 바인딩하는 베이스 클래스입니다.
 */
internal abstract class NativeAdBase(
    protected val context: Context,
    adInfo: AdInfo,
    protected val eventReporter: EventSender,
    protected val callback: RichMediaListener) : NativeAdAssets, AdLifecycleListener {
    private companion object {
        val TAG = NativeAdBase::class.java.simpleName
        const val DEFAULT_IMAGE_TEXT = "광고 이미지"
        const val AD_LABEL_TEXT = "AD, 광고닫기"
    }

    protected val nativeData = Preconditions.checkNotNull(adInfo.nativeData, "Native data is null.")
    /**
     * A missing style type or an unknown code yields null, which fails the check.
     */
    protected val styleType = Preconditions.checkNotNull(AdStyleType.fromCode(adInfo.adStyle?.type),
        "AdStyleType is null or invalid.")
    protected val adDetails = adInfo.adChoice
    val primaryId = adDetails?.privacy
    val secondaryId = adDetails?.mute
    private val expiryMillis = adInfo.expireTimeMillis

    private val assetLoader = AssetLoader()
    protected val imageList: MutableList<BitmapRequest> = mutableListOf()
    /**
     * MIN_VALUE marks "never loaded", which isExpired treats as expired.
     */
    protected var lastLoadTime = Long.MIN_VALUE
    /**
     * compareAndSet lets only one caller through, even when load() is called from several threads.
     */
    private val loadStarted = AtomicBoolean(false)
    var richMediaResult = NativeSimpleAd.RichMediaFetchResult.NON_RICH
        protected set
    var nativeAdProvider: AdMuteView? = null
        protected set
    private var extraHolder: AdOverlayHolder? = null

    protected var assetContainer: AssetLoader.LoadResult? = null
    protected var adContainer: AdImageFrameLayout? = null
    protected var clickableViews: Map<String, View>? = null
    var themeInfo: Theme? = null

    var richMediaContainer: RichMediaParam? = null

    /**
     * Falls back to LIGHT when there is no theme or it resolves to null.
     */
    val themeOrDefault: ThemeMode
        get() = themeInfo?.resolvedTheme ?: ThemeMode.LIGHT

    /**
     * A missing or blank alt text falls back to DEFAULT_IMAGE_TEXT.
     */
    val imageDescription: String
        get() = nativeData.media?.ext?.alt?.takeIf { it.isNotBlank() } ?: DEFAULT_IMAGE_TEXT

    /**
     * Worked example: with expiryMillis 3_600_000, an ad loaded 3_600_001 ms ago is expired. A
     * non-positive expiry never expires, and a bound ad (MAX_VALUE) never expires.
     */
    val isExpired: Boolean
        get() = when {
            expiryMillis <= 0 -> false
            lastLoadTime == Long.MIN_VALUE -> true
            lastLoadTime == Long.MAX_VALUE -> false
            else -> System.currentTimeMillis() - lastLoadTime > expiryMillis
        }

    /**
     * 로딩을 시작합니다. 생성 이후에면 로딩을 1회로 제한합니다.
     */
    fun load() {
        if (!loadStarted.compareAndSet(false, true)) {
            Logger2.w(TAG, "Already loaded.")
            return
        }
        RichMediaApiFactory.create(context, nativeData, eventReporter, this)
        // The initial load always records NON_RICH as the fetch result.
        loadRichMedia(NativeSimpleAd.RichMediaFetchResult.NON_RICH)
    }

    /**
     * Only unbinds views; loadStarted is left as it is.
     */
    fun reload() {
        unbind()
    }

    /**
     * Unbinds any previously bound views.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun unbind() {
        // Listeners are always detached, while the mute-view listener is cleared only if a
        // provider was set.
        detachClickListeners()
        val provider = nativeAdProvider ?: return
        provider.listener = null
    }

    fun createAdOptions(): AdChoiceIcon? {
        // Returns null when the ad info carries no ad choice.
        return adDetails?.let { AdChoiceIcon.resolve(it, themeOrDefault) }
    }

    override fun getAdvertiserName(): String? = nativeData.sponsor?.text

    override fun getBody(): String? = nativeData.desc?.text

    override fun getCallToAction(): String? = nativeData.cta?.text

    override fun getExtraText(assetName: String): String? = nativeData.extraText[assetName]?.text

    /**
     * Both image getters return null until a load has succeeded and filled assetContainer.
     */
    override fun getIcon(): Image? = assetContainer?.getImageResult("icon")

    override fun getImage(): Image? = assetContainer?.getImageResult("image")

    override fun getNotice(): String? = nativeData.notice?.text

    override fun getSocialContext(): String? {
        return null
    }

    override fun getTitle(): String? = nativeData.title?.text

    fun findExtraHolder(): AdOverlayHolder? =
        null

    fun setExtraHolder(holder: AdOverlayHolder?) {
    }

    /**
     * 네이티브 광고 뷰를 바인딩합니다.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun bindClickableViews(
        container: AdImageFrameLayout?, clickableViews: Map<String, View>) {
        this.adContainer = container
        this.clickableViews = clickableViews
        // MAX_VALUE keeps isExpired false for as long as views are bound.
        lastLoadTime = Long.MAX_VALUE
        bindInteractions()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun bindInteractions() {
        attachClickListeners()
        val provider = nativeAdProvider ?: return
        provider.listener = object : AdMuteViewListener {
            override fun onAdMuteViewFocused(focus: Boolean) {
                // While the mute view has focus, the bound views and the container are hidden from
                // accessibility services; they are restored when focus leaves.
                val mode = if (focus) View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_YES
                clickableViews?.entries?.forEach { it?.value?.importantForAccessibility = mode }
                adContainer?.importantForAccessibility = mode
            }

            override fun onAdMuted(code: String) {
                callback.onAdMuted(code)
            }

            override fun onPrivacyClicked() {
                callback.onPrivacyClicked()
            }
        }
    }

    protected abstract fun attachClickListeners()

    protected abstract fun detachClickListeners()

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun loadRichMedia(richMediaResult: NativeSimpleAd.RichMediaFetchResult) {
        // The recorded result is later reported alongside any error.
        this.richMediaResult = richMediaResult
        assetLoader.load(AssetLoader.LoaderOptions(
            imageList,
            ::convertToImage,
            null,
            object : EventHandler {
                override fun handleEvent(result: AssetLoader.LoadResult) {
                    // The success time starts the expiry countdown used by isExpired.
                    lastLoadTime = System.currentTimeMillis()
                    assetContainer = result
                    callback.onLoadSucceeded()
                }

                override fun handleMessage(errorMessage: String) {
                    // Every load failure is reported as no-fill, whatever the message says.
                    callback.onError(GfpError(
                        AdErrorCode.LOAD_NO_FILL_ERROR, "GFP_NO_FILL", errorMessage, AdResultType.NO_FILL), richMediaResult)
                }
            }
        ))
    }

    override fun onViewShown(view: View) {
        val provider = adContainer
        provider ?: return

        val imageView = provider.imageView
        imageView?.setVisibility(View.GONE)

        // A view can have only one parent, so it is detached first; the static image is hidden
        // while the rich-media view is shown.
        ViewUtils.removeFromParent(view)
        provider.addView(view)
    }

    override fun onViewHidden(view: View) {
        val provider = adContainer
        provider ?: return

        val imageView = provider.imageView
        // Reverses onViewShown: the static image reappears and the view is removed.
        imageView?.setVisibility(View.VISIBLE)

        provider.removeView(view)
    }

    override fun onItemsReady(items: List<NonProgressEventTracker>, clickThrough: String?) {
        // A non-blank click-through wins; otherwise the native link's trackers and curl are used,
        // and nothing is reported if there is no link.
        if (!clickThrough.isNullOrBlank()) {
            callback.onAssetClicked(items, clickThrough)
            return
        }
        val link = nativeData.link ?: return
        callback.onAssetClicked(link.trackers, link.curl)
    }

    override fun onDismissed() {
        // Dismissal is reported as a click with no trackers or URLs.
        callback.onAssetClicked()
    }

    override fun onError(message: String?, swapData: NativeSimpleAd.RichMediaFetchResult?) {
        // A supplied fetch result replaces the recorded one before the error is reported.
        swapData?.let { richMediaResult = it }
        val error = GfpError(AdErrorCode.NATIVE_RENDERING_ERROR,
            "GFP_FAILED_TO_RENDER_NATIVE_AD", message
        )
        callback.onError(error, richMediaResult)
    }

    /**
     * 로드된 비트맵을 광고 이미지로 변환합니다.
     * @param result BitmapRequest 정보와 Bitmap 결과입니다.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal abstract fun convertToImage(result: Pair<BitmapRequest, Bitmap>): Image
}
