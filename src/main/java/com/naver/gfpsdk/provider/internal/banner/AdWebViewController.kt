/*
 * Hosts a banner ad web view in a FrameLayout container and routes its events to a GLAD
 * controller, an MRAID controller and a host listener. Construction registers a configuration
 * observer, creates the main AdWebView and the GladController, and then applies the initial size.
 * The MraidController is created only when a loaded page reports MRAID. loadHtml attaches and
 * renders the page, and its load outcome reaches the host once; later GLAD resize requests go
 * through the adSize setter. destroy tears everything down, after which loadHtml reports an
 * internal error.
 */
package com.naver.gfpsdk.provider.internal.banner

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import ads.mediation2.BannerSizeType as BannerViewLayoutType
import com.naver.gfpsdk.GfpBannerAdSize
import com.naver.gfpsdk.GfpError
import ads.mediation2.AdErrorCode as GfpErrorType
import ads.mediation2.Theme as GfpTheme
import com.naver.gfpsdk.HostParam
import com.naver.gfpsdk.internal.GfpLogger
import com.naver.gfpsdk.internal.services.adcall.AdSize
import com.naver.gfpsdk.provider.internal.banner.glad.GladController
import com.naver.gfpsdk.provider.internal.banner.mraid.MraidController
import com.naver.gfpsdk.provider.internal.banner.mraid.MraidPlacementType

/**
 * 웹뷰에 대한 관련된 처리를 담당한다.
 *
 * 1. GladController 및 MraidController와 AdWebView를 관리한다.
 * 2. AdWebView에서 발생한 명령을 각 Controller에 전달한다.
 * 3. AdWebView에서 발생한 각 액션에 대한 결과를 AdWebViewControllerListener에게 전달한다.
 */
internal class AdWebViewController(
    private val context: Context,
    private val adWebViewOptions: AdWebViewOptions,
    private val listener: AdWebViewControllerListener
) {

    // 웹 컨텐츠를 담고 있는 부모 뷰
    internal val adWebViewContainer = FrameLayout(context)

    // 디바이스 컨피그레이션 변화 옵저버
    private var configurationChangeObserver: ConfigurationChangeObserver? =
        ConfigurationChangeObserver(context, object : ConfigurationChangeObserver.Callback {
            // Before an MRAID page has loaded, mraidController is null, so configuration changes
            // are ignored.
            override fun onConfigurationChanged() {
                mraidController?.handleConfigurationChange()
            }
        }).apply {
            // Registration happens at construction, and only destroy unregisters, so every
            // controller instance must eventually be destroyed.
            register()
        }

    // ad container의 현재 광고 사이즈
    internal var adSize: AdSize = adWebViewOptions.adSize
        set(newAdSize) {
            // ad 사이즈에 따라 컨테이너 창의 사이즈도 변경한다.
            val widthInPixels = newAdSize.getWidthInPixels(context)
            // Pixel sizes come from AdSize; CENTER_IN_PARENT only takes effect when the
            // container's parent is a RelativeLayout.
            val heightInPixels = newAdSize.getHeightInPixels(context)
            adWebViewContainer.layoutParams = RelativeLayout.LayoutParams(widthInPixels, heightInPixels).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }

            // The backing field is updated before the listener is told, so getBannerAdSize inside
            // onAdSizeChanged already returns the new size; an equal size re-applies the layout
            // params without notifying.
            val oldAdSize = field
            field = newAdSize

            // 광고 사이즈가 변경되면 listener에 사이즈 변경을 알린다.
            if (oldAdSize != newAdSize) {
                listener.onAdSizeChanged()
            }
        }

    // MRAID v2 Handler
    internal var mraidController: MraidController? = null

    // GLAD v1 Handler
    private var gladController: GladController? = null

    // Common WebView 설정. 실제 광고 컨텐츠를 guest로 부터 전달 받기 위함
    private var adWebView: AdWebView? = AdWebView(context).apply {
        baseUrl = adWebViewOptions.baseUrl
        setAdWebViewListener(InternalAdWebViewListener())
    }

    /**
     * Init blocks run after the property initializers above, so adWebView is already non-null
     * here; the `!!` depends on that order. Reassigning the same options size runs the setter once
     * to apply layout params, and since the values are equal, no onAdSizeChanged fires at
     * construction.
     */
    init {
        gladController = GladController(context, adWebViewContainer, adWebViewOptions, adWebView!!, GladControllerListener())
        adSize = adWebViewOptions.adSize
    }

    /**
     * 렌더링 노출을 GladController와 AdWebView의 OMID에 전달한다.
     */
    internal fun adRenderedImpressed() {
        // A rendered impression goes to both GLAD and OMID, while a viewable impression goes only
        // to GLAD.
        gladController?.handleRenderedImpression()
        adWebView?.invokeOmidImpression()
    }

    internal fun adViewableImpressed() {
        gladController?.handleViewableImpression()
    }

    /**
     * 내부에서 이용될 새로운 AdWebView를 생성한다.
     * @return AdWebView
     */
    internal fun createTwoPartAdWebView(): AdWebView {
        // Handed to MraidController as a function reference for two-part expansion. This listener
        // bypasses the once-only load guard: a load is forwarded only if the page reports MRAID,
        // and each error reaches the host directly.
        return AdWebView(context).apply {
            baseUrl = adWebViewOptions.baseUrl
            setAdWebViewListener(object : AdWebViewListener {
                override fun onAdLoaded() {
                    if (mraidLoaded) {
                        mraidController?.handleTwoPartPageLoad()
                    }
                }

                override fun onAdClicked(clickThrough: String) {
                    listener.onAdClicked(clickThrough)
                }

                override fun onAdCommanded(uri: Uri) {
                    // The two-part view executes only MRAID commands; GLAD schemes are logged and
                    // dropped.
                    when (AdWebViewScheme.parse(uri.scheme)) {
                        AdWebViewScheme.MRAID -> {
                            // mraid 명령을 이곳에서 수행한다.
                            mraidController?.handleTwoPartCommand(uri)
                        }
                        AdWebViewScheme.GLAD_MEDIATOR -> {
                            // 별도의 action이 없다.
                            GfpLogger.w(LOG_TAG, "${uri.scheme} is not supported scheme.")
                        }
                        AdWebViewScheme.GLAD_AD_MUTE -> {
                            // 2-part webview는 ad mute 를 수행하지 않는다.
                            GfpLogger.w(LOG_TAG, "${uri.scheme} is not supported scheme.")
                        }
                        AdWebViewScheme.NOT_SUPPORTED -> {
                            GfpLogger.w(LOG_TAG, "${uri.scheme} is not supported scheme.")
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }

                override fun onError(error: GfpError) {
                    listener.onError(error)
                }
            })
        }
    }

    /**
     * 자식 뷰를 정리하고 onDestroy를 호출한다.
     */
    internal fun destroy() {
        // Controllers are destroyed before the web view they reference, and the nulled references
        // turn later callbacks into no-ops through the safe calls.
        gladController?.destroy()
        gladController = null

        mraidController?.destroy()
        mraidController = null

        adWebView?.destroy()
        adWebView = null

        // Clears the web view and any views the controllers added to the container.
        adWebViewContainer.removeAllViews()

        // unregister the configuration change receiver.
        configurationChangeObserver?.unregister()
        configurationChangeObserver = null
    }

    /**
     * A width equal to MATCH_PARENT marks the size as fluid, e.g. AdSize(-1, 250) gives
     * GfpBannerAdSize(-1, 250, true).
     */
    internal fun getBannerAdSize(): GfpBannerAdSize {
        return GfpBannerAdSize(
            adSize.width,
            adSize.height,
            adSize.width == ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    internal fun getView(): View {
        return adWebViewContainer
    }

    internal fun loadHtml(html: String) {
        // The web view is attached to fill the container before rendering starts; if destroy has
        // already run, an internal error is reported instead.
        adWebView?.run {
            // AdWebView를 container에 넣는다.
            adWebViewContainer.addView(
                this,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )

            // render html
            loadHtml(html)
        } ?: run {
            listener.onError(
                GfpError.invoke(
                    GfpErrorType.INTERNAL_ERROR,
                    "GFP_INTERNAL_ERROR",
                    "Unable to next process after the WebView is destroyed."
                )
            )
        }
    }

    /**
     * AdWebView에서 발생한 이벤트를 처리하고, 로드 결과는 한 번만 listener에 전달한다.
     */
    inner class InternalAdWebViewListener : AdWebViewListener {
        /**
         * The success and failure paths share this flag, so whichever comes first is the only
         * outcome the host sees.
         */
        private var loaded = false

        override fun onAdLoaded() {
            adWebView?.run {
                // An MraidController is built only when the page signals MRAID, using this web
                // view and createTwoPartAdWebView for expansion.
                if (mraidLoaded) {
                    mraidController = MraidController(
                        this@AdWebViewController.context,
                        adWebViewContainer,
                        adWebViewOptions,
                        this,
                        this@AdWebViewController::createTwoPartAdWebView,
                        MraidControllerListener()
                    ).apply {
                        handlePageLoad()
                    }
                }

                // GLAD receives the page load whether or not MRAID was detected.
                gladController?.handlePageLoad()

                loaded()
            } ?: run {
                failedToLoad(
                    GfpError.invoke(
                        GfpErrorType.INTERNAL_ERROR,
                        "GFP_INTERNAL_ERROR",
                        "Unable to next process after the WebView is destroyed."
                    )
                )
            }
        }

        override fun onAdClicked(clickThrough: String) {
            listener.onAdClicked(clickThrough)
        }

        override fun onAdCommanded(uri: Uri) {
            // MRAID commands go to the MRAID controller, which is a no-op if none exists yet; both
            // GLAD schemes go to GladController; unsupported schemes are only logged.
            when (AdWebViewScheme.parse(uri.scheme)) {
                AdWebViewScheme.MRAID -> {
                    mraidController?.handleCommand(uri)
                }
                AdWebViewScheme.GLAD_MEDIATOR,
                AdWebViewScheme.GLAD_AD_MUTE -> {
                    // GladController에게 처리를 맡긴다.
                    gladController?.handleCommand(uri)
                }
                AdWebViewScheme.NOT_SUPPORTED -> {
                    GfpLogger.w(LOG_TAG, "${uri.scheme} is not supported scheme.")
                }
                else -> {
                    // do nothing
                }
            }
        }

        override fun onError(error: GfpError) {
            failedToLoad(error)
        }

        /**
         * OMID measurement starts before the host hears about the load, and only on the first
         * outcome.
         */
        private fun loaded() {
            if (!loaded) {
                adWebView?.invokeOmidStartMeasurement()
                listener.onAdLoaded()
                loaded = true
            }
        }

        /**
         * Errors arriving after the first load outcome are dropped rather than forwarded.
         */
        private fun failedToLoad(error: GfpError) {
            if (!loaded) {
                listener.onError(error)
                loaded = true
            }
        }
    }

    /**
     * AdWebViewController로 전달되는 이벤트 정의
     */
    interface AdWebViewControllerListener {
        /**
         * The no-argument click comes only from MraidControllerListener; the clickThrough variant
         * comes from both web views and MRAID.
         */
        fun onAdClicked()

        fun onAdUnloaded()

        fun onAdClicked(clickThrough: String)

        /**
         * 광고가 로드되었을 때, 이 콜백이 호출된다.
         */
        fun onAdLoaded()

        /**
         * 광고가 mute 되었을 때 이 콜백이 호출된다.
         */
        fun onAdMuted()

        /**
         * GladController에서 호출된다.
         */
        fun onAdMetaChanged(params: Map<String, String>)

        /**
         * 광고 사이즈가 변경되었을 때 호출된다.
         */
        fun onAdSizeChanged()

        /**
         * 오류가 발생했을 때 호출된다.
         */
        fun onError(error: GfpError)

    }

    /**
     * 광고에 대한 기본적인 WebView 설정 정보
     */
    data class AdWebViewOptions(
        /* ad의 사이즈 */
        val adSize: AdSize,
        /* ad의 base url */
        val baseUrl: String,
        /* ad에 적용되는 배너 레이아웃 타입 */
        val layoutType: BannerViewLayoutType,
        /* ad 요청 시 HostApp에서 전달된 정보 */
        val hostParam: HostParam,
        /* host theme 정보 */
        val theme: GfpTheme,
        /* mraid placement type */
        val placementType: MraidPlacementType
    )

    /*
     *  GladController Listener
     */
    inner class GladControllerListener : GladController.GladControllerListener {
        /**
         * Each dimension is validated on its own against the layout type, and an invalid value
         * falls back to the configured size from the options, not the current size. For example,
         * with FLUID_WIDTH, onResize(-1, 0) keeps width -1 (MATCH_PARENT) but replaces height 0
         * with the options height; with FIXED, width -1 falls back too.
         */
        override fun onResize(width: Int, height: Int) {
            val isValidWidth: () -> Boolean
            val isValidHeight: () -> Boolean
            when (adWebViewOptions.layoutType) {
                BannerViewLayoutType.FIXED -> {
                    isValidWidth = { width > 0 }
                    isValidHeight = { height > 0 }
                }
                BannerViewLayoutType.FLUID_WIDTH -> {
                    isValidWidth = { width == ViewGroup.LayoutParams.MATCH_PARENT || width > 0 }
                    isValidHeight = { height > 0 }
                }
                BannerViewLayoutType.FLUID_HEIGHT -> {
                    isValidWidth = { width > 0 }
                    isValidHeight = { height == ViewGroup.LayoutParams.MATCH_PARENT || height > 0 }
                }
                BannerViewLayoutType.FLUID -> {
                    isValidWidth = { width == ViewGroup.LayoutParams.MATCH_PARENT || width > 0 }
                    isValidHeight = { height == ViewGroup.LayoutParams.MATCH_PARENT || height > 0 }
                }
            }

            // Assigning through the setter resizes the container and fires onAdSizeChanged only
            // when the result differs.
            adSize = AdSize(
                if (isValidWidth()) width else adWebViewOptions.adSize.width,
                if (isValidHeight()) height else adWebViewOptions.adSize.height
            )
        }

        /**
         * Mute and meta events from GLAD are passed unchanged to the host listener.
         */
        override fun onAdMuted() {
            listener.onAdMuted()
        }

        override fun onAdMetaChanged(params: Map<String, String>) {
            listener.onAdMetaChanged(params)
        }
    }

    /*
     *  MraidController Listener
     */
    inner class MraidControllerListener : MraidController.MraidControllerListener {
        /**
         * MRAID clicks and unloads are forwarded to the host as they arrive.
         */
        override fun onAdClicked() {
            listener.onAdClicked()
        }

        override fun onAdClicked(clickThrough: String) {
            listener.onAdClicked(clickThrough)
        }

        override fun onAdUnloaded() {
            listener.onAdUnloaded()
        }
    }

    companion object {
        internal const val LOG_TAG = "AdWebViewController"
    }
}
