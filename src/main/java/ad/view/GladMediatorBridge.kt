/*
 * Routes commands from the ad web view to two script bridges and the host listener, picking a
 * handler by URI scheme and an action by URI host. Both bridges are attached to the web view at
 * construction and detached in destroy, and they are primed in handlePageLoad once the page has
 * loaded. Mediator commands switch exposure observation on or off, resize the ad or forward
 * changed meta. Ad-mute commands report that muting finished, or block and release touch
 * interception by the parent view.
 */
package ad.view

import ads.mediation2.BannerSizeType
import adcontroller.AdWebViewBase
import adcontroller.AdWebViewRenderingOptions
import adcontroller.BaseWebViewBridge
import app.log.Logger2
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import app.common.util.ParseUtils
import app.common.util.Preconditions

internal class GladMediatorBridge(
    context: Context,
    adWebViewContainer: FrameLayout,
    adWebView: AdWebViewBase,
    private val adWebViewRenderingOptions: AdWebViewRenderingOptions,
    private val ndaAdWebViewRenderingOptions: NdaAdWebViewRenderingOptions,
    private val listener: AdMetaListener
) : BaseWebViewBridge(context, adWebViewContainer, adWebView) {

    private val viewabilityObserver = ScriptBridge()
    private val mediatorMetaTracker = AdMuteBridge()

    init {
        viewabilityObserver.attach(adWebView)
        mediatorMetaTracker.attach(adWebView)
    }

    override fun destroy() {
        viewabilityObserver.detach()
        mediatorMetaTracker.detach()
    }

    override fun handleCommand(uri: Uri) {
        // A scheme that MediatorType does not map to one of the two handled values only logs a
        // warning.
        when (MediatorType.fromValue(uri.scheme)) {
            MediatorType.GLAD_MEDIATOR -> handleMediatorCommand(uri)
            MediatorType.GLAD_AD_MUTE -> handleAdMuteCommand(uri)
            else -> { Logger2.w(LOG_TAG, "Internal error.") }
        }
    }

    override fun handlePageLoad() {
        viewabilityObserver.let {
            it.notifyReady()
            // Host 애플리케이션의 Native Ad 메타 데이터 전부 전송
            it.notifyHostMeta(ndaAdWebViewRenderingOptions.hostParam.metaParameter)
            // The page is asked about fluid width only for fluid-width layouts; a true answer
            // resizes to MATCH_PARENT (-1) width and keeps the height from the rendering options.
            if (ndaAdWebViewRenderingOptions.layoutType === BannerSizeType.FLUID_WIDTH) {
                it.queryFluidWidth { isFluidWidthAd ->
                    if (ParseUtils.toTrueOrFalseBoolean(isFluidWidthAd)) {
                        listener.onResize(ViewGroup.LayoutParams.MATCH_PARENT, adWebViewRenderingOptions.adWebViewSize.height)
                    }
                }
            }
        }
        mediatorMetaTracker.let {
            it.setTheme(ndaAdWebViewRenderingOptions.resolvedTheme.key)
            it.injectMuteListeners()
        }
    }

    fun handleMediatorCommand(uri: Uri) {
        // Query parameters are resolved once here and read only by the branches that need them.
        val params = resolveQueryParams(uri)

        when (AdCommand.fromValue(uri.host)) {
            AdCommand.EXPOSURE_CHANGE_SETTING -> {
                // Observation starts when ParseUtils reads the enable parameter as true and stops
                // in every other case.
                val enableExposureChange = ParseUtils.toTrueOrFalseBoolean(params["enable"])
                if (enableExposureChange) {
                    viewabilityObserver.observe()
                } else {
                    viewabilityObserver.unobserve()
                }
                return
            }

            AdCommand.RESIZE -> {
                try {
                    // Sizes are parsed as floats and truncated, so "320.7" becomes 320. A missing
                    // or non-numeric value throws inside the try, the message is logged, and no
                    // resize is sent.
                    val width = Preconditions.checkNotNull(params["width"]).toFloat().toInt()
                    val height = Preconditions.checkNotNull(params["height"]).toFloat().toInt()
                    listener.onResize(width, height)
                } catch (e: Exception) {
                    Logger2.w(LOG_TAG, e.message)
                }
                return
            }

            AdCommand.AD_META_CHANGED -> {
                listener.onAdMetaChanged(params)
                return
            }

            AdCommand.NOT_SUPPORTED -> {
                Logger2.w(LOG_TAG, uri.host.toString() + " is not supported GLAD Mediator command.")
                return
            }

            // A null command is ignored without logging, unlike NOT_SUPPORTED.
            null -> {}
        }
    }

    fun handleAdMuteCommand(uri: Uri) {
        when (WebEvent.fromValue(uri.host)) {
            WebEvent.AD_MUTE_COMPLETED -> {
                listener.onAdMuted()
            }

            WebEvent.TOUCH_STARTED -> {
                // During a touch inside the page, the parent is asked not to intercept, so a
                // scrolling container does not take over the gesture; TOUCH_ENDED releases this.
                setTouchInterceptionDisallowed(true)
            }

            WebEvent.TOUCH_ENDED -> {
                setTouchInterceptionDisallowed(false)
            }

            WebEvent.NOT_SUPPORTED -> {
                Logger2.w(LOG_TAG, uri.host.toString() + " is not supported GLAD AdMute command.")
            }

            null -> {}
        }
    }

    fun startObserving() {
        viewabilityObserver.notifyRendered()
    }

    fun stopObserving() {
        viewabilityObserver.notifyViewable()
    }

    fun setTouchInterceptionDisallowed(disallowed: Boolean) {
        // A web view with no parent has no one to ask, so the request is skipped.
        if (adWebView.parent == null) return
        adWebView.parent.requestDisallowInterceptTouchEvent(disallowed)
    }

    companion object {
        private val LOG_TAG = GladMediatorBridge::class.java.simpleName
    }
}
