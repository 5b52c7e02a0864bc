/*
 * Links a GLAD ad page in a web view to the SDK. The init block attaches both bridges to the same
 * web view. handleCommand picks a handler by URL scheme, and that handler maps the URL host to a
 * command enum. It then calls the listener, changes touch interception, or starts or stops
 * exposure observation. handlePageLoad sends the page its ready signal, host meta, a fluid-width
 * check, the theme and the ad-mute listeners, in that order. destroy detaches both bridges.
 */
package com.naver.gfpsdk.provider.internal.banner.glad

import android.content.Context
import android.net.Uri
import android.webkit.ValueCallback
import android.widget.FrameLayout
import ads.mediation2.BannerSizeType as BannerViewLayoutType
import com.naver.gfpsdk.internal.GfpLogger
import com.naver.gfpsdk.internal.util.Validate
import com.naver.gfpsdk.provider.internal.banner.AdWebView
import com.naver.gfpsdk.provider.internal.banner.AdWebViewController
import com.naver.gfpsdk.provider.internal.banner.AdWebViewScheme
import com.naver.gfpsdk.provider.internal.banner.JavascriptController

class GladController(
    context: Context,
    adWebViewContainer: FrameLayout,
    adWebViewOptions: AdWebViewController.AdWebViewOptions,
    adWebView: AdWebView,
    private val listener: GladControllerListener
) : JavascriptController(context, adWebViewContainer, adWebViewOptions, adWebView) {
    private val mediatorBridge = GladMediatorBridge()
    private val adMuteBridge = GladAdMuteBridge()

    /**
     * The bridges must be attached before any page callback, or their injected scripts have no web
     * view to run in.
     */
    init {
        mediatorBridge.attach(adWebView)
        adMuteBridge.attach(adWebView)
    }

    override fun handleCommand(uri: Uri) {
        when (AdWebViewScheme.parse(uri.scheme)) {
            AdWebViewScheme.GLAD_MEDIATOR -> handleGladMediatorCommand(uri)
            // Any other scheme is only logged and is not acted on.
            AdWebViewScheme.GLAD_AD_MUTE -> handleGladAdMuteCommand(uri)
            else -> GfpLogger.w(LOG_TAG, "Internal error.")
        }
    }

    /**
     * notifySdkReady runs first, so the page gets the SDK version before it receives host meta or
     * the theme.
     */
    override fun handlePageLoad() {
        mediatorBridge.notifySdkReady()
        val metaParameter = adWebViewOptions.hostParam.metaParameter
        mediatorBridge.notifyHostMetaChanged(metaParameter)
        // The page is asked about fluid width only for the FLUID_WIDTH layout. If it answers
        // "true", onResize gets width -1 together with the configured ad height.
        if (adWebViewOptions.layoutType === BannerViewLayoutType.FLUID_WIDTH) {
            mediatorBridge.notifyIsFluidWidthForLegacy(object : ValueCallback<String> {
                override fun onReceiveValue(value: String?) {
                    if ("true".equals(value, ignoreCase = true)) {
                        listener.onResize(
                            -1,
                            adWebViewOptions.adSize.height
                        )
                    }
                }
            })
        }
        val theme = adWebViewOptions.theme.theme
        adMuteBridge.setAdTheme(theme)
        // The listeners are registered after the theme is set, once the page has loaded.
        adMuteBridge.addEventListener()
    }

    internal fun handleRenderedImpression() {
        mediatorBridge.notifyRenderedImpression()
    }

    internal fun handleViewableImpression() {
        mediatorBridge.notifyViewableImpression()
    }

    internal override fun destroy() {
        // Detaching the mediator bridge also disconnects its view observer through
        // ObservableJavascriptBridge.detach.
        mediatorBridge.detach()
        adMuteBridge.detach()
    }

    private fun handleGladAdMuteCommand(uri: Uri) {
        val command = GladAdMuteCommand.parse(uri.host);
        when (command) {
            GladAdMuteCommand.AD_MUTE_COMPLETED -> listener.onAdMuted()
            GladAdMuteCommand.TOUCH_STARTED -> {
                // While the ad-mute control is touched, parent views are asked not to intercept
                // the gesture. TOUCH_ENDED gives interception back.
                internalRequestDisallowInterceptTouchEvent(true)
            }
            GladAdMuteCommand.TOUCH_ENDED -> {
                internalRequestDisallowInterceptTouchEvent(false)
            }
            else -> GfpLogger.w(LOG_TAG, uri.host + " is not supported GLAD AdMute command.")
        }
    }

    private fun handleGladMediatorCommand(uri: Uri) {
        // Params are read as a map before the host is parsed, so every command below sees the same
        // query values.
        val params: Map<String, String> = getRevisedQueryParams(uri)
        val command = GladMediatorCommand.parse(uri.host)

        when (command) {
            GladMediatorCommand.RESIZE -> try {
                // A width such as "320.7" becomes 320.7f and is then truncated to 320. A missing
                // or non-numeric value throws, which is caught below, so no resize is sent.
                val width = Validate.checkNotNull(params["width"])!!.toFloat().toInt()
                val height = Validate.checkNotNull(params["height"])!!.toFloat().toInt()
                listener.onResize(width, height)
            } catch (e: java.lang.Exception) {
                GfpLogger.w(LOG_TAG, e.message)
            }
            GladMediatorCommand.EXPOSURE_CHANGE_SETTING -> {
                // Only "enable=true", in any case, starts observing. A missing or any other value
                // stops it.
                val isEnabled = "true".equals(params["enable"], ignoreCase = true)
                if (isEnabled) {
                    mediatorBridge.observe()
                } else {
                    mediatorBridge.unobserve()
                }
            }
            GladMediatorCommand.AD_META_CHANGED -> listener.onAdMetaChanged(params)
            else -> GfpLogger.w(LOG_TAG, uri.host + " is not supported GLAD Mediator command.")
        }
    }

    // NOTE: 반드시 JavascriptController 내부에서만 호출하도록 처리할 것.
    private fun internalRequestDisallowInterceptTouchEvent(disallow: Boolean) {
        // If the web view has no parent, the request is skipped.
        val adWebViewParent = adWebView.parent

        adWebViewParent?.requestDisallowInterceptTouchEvent(disallow)
    }

    /**
     * GladController 콜백 리스너 정의
     */
    interface GladControllerListener {
        fun onAdMuted()
        fun onResize(width: Int, height: Int)
        fun onAdMetaChanged(meta: Map<String, String>)
    }

    companion object {
        private const val LOG_TAG = "GladController"
    }
}
