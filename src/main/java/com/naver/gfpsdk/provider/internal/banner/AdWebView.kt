/*
 * Renders ad HTML with the OMID script injected and turns the page's events into AdWebViewListener
 * calls. A gesture detector marks taps; shouldOverrideUrlLoading swallows every navigation, sends
 * mraid, glad and gladAdMute scheme URLs as commands, and reports any other URL as a click only
 * when a tap came first. OMID measurement starts only through invokeOmidStartMeasurement, which
 * creates the tracker that invokeOmidImpression and destroy use.
 */
package com.naver.gfpsdk.provider.internal.banner

import android.content.Context
import android.net.Uri
import android.view.GestureDetector
import android.view.MotionEvent
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.annotation.VisibleForTesting

import com.naver.gfpsdk.Gfp
import com.naver.gfpsdk.GfpError
import ads.mediation2.AdErrorCode as GfpErrorType
import com.naver.gfpsdk.internal.GfpLogger
import com.naver.gfpsdk.internal.omid.OmidManager
import com.naver.gfpsdk.internal.omid.OmidVisibilityTracker

import java.io.IOException
import java.io.InputStream

import omid.OpenMeasurementBridge

/**
 * The AdWebView in which an advertisement is rendered
 */
internal class AdWebView : BaseWebView {
    override val webViewClient: BaseWebViewClient = NdaWebViewClient()
    override val webChromeClient: WebChromeClient = BaseWebChromeClient()
    override var baseUrl: String = Gfp.Api.getGfpServerUrl()
        set(value) {
            // Blank values keep the current base url
            if (value.isNotBlank()) {
                field = value
            }
        }

    // MRAID.js Access
    internal var mraidLoaded = false
        /**
         * Set once, from the mraid flag of the first page-finished callback.
         */
        private set

    @VisibleForTesting
    internal var omidVisibilityTracker: OmidVisibilityTracker? = null

    private var listener: AdWebViewListener? = null
    private var pageFinished = false
    /**
     * Set by a single tap and cleared by the next unsupported-scheme navigation, whether or not
     * that navigation reported a click.
     */
    private var clicked = false

    constructor(context: Context) : super(context) {
        webViewClient.listener = NdaWebViewClientListener()

        setWebChromeClient(webChromeClient)
        setWebViewClient(webViewClient)

        setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)

            when (event.action) {
                // Only releases the parent's intercept hold at the end of a gesture; returning
                // false leaves the event to the WebView itself.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> parent?.let { p ->
                    p.requestDisallowInterceptTouchEvent(false)
                }
                else -> Unit
            }
            false
        }
    }

    override fun destroy() {
        // Tracking is finished and the listener dropped before the WebView is torn down, so later
        // listener calls become no-ops.
        omidVisibilityTracker?.finishTracking()
        omidVisibilityTracker = null

        listener = null
        super.destroy()
    }

    override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) {
        super.evaluateJavascript(script, resultCallback)
    }

    internal fun invokeOmidImpression() {
        // Does nothing until invokeOmidStartMeasurement has created a tracker, or while OMID is
        // not activated.
        omidVisibilityTracker?.takeIf { OmidManager.isActivated }?.impression()
    }

    internal fun invokeOmidStartMeasurement() {
        GfpLogger.d(LOG_TAG, "[OMID] version: ${OpenMeasurementBridge.getVersion()}, isActivated: ${OpenMeasurementBridge.isActive()}")

        if (OmidManager.isActivated) {
            // The tracker stays null if none can be created; tracking starts before the load event
            // is sent.
            omidVisibilityTracker = OmidVisibilityTracker.getHtmlDisplayTracker(this)
                ?.also {
                    it.startTracking()
                    it.load()
                }
        }
    }

    internal fun loadHtml(html: String) {
        val omidAdmHtml = OmidManager.injectOmidScriptToAdm(html)
        internalLoadHtml(omidAdmHtml)
    }

    internal fun setAdWebViewListener(listener: AdWebViewListener) {
        this.listener = listener
    }

    @VisibleForTesting
    internal val gestureListener: GestureDetector.OnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            clicked = true
            return super.onSingleTapUp(e)
        }
    }
    private val gestureDetector = GestureDetector(context, gestureListener).apply {
        // Long-press detection is off; only taps matter here.
        setIsLongpressEnabled(false)
    }

    internal inner class NdaWebViewClient : BaseWebViewClient() {
        @Throws(IOException::class)
        override fun getMraidJsInputStream(): InputStream {
            // The MRAID script is read from the app's assets; an IOException propagates to the
            // caller.
            return context.assets.open(MRAID_JS)
        }
    }

    internal inner class NdaWebViewClientListener : BaseWebViewClient.WebViewClientListener {

        override fun onPageFinished(url: String, mraid: Boolean) {
            // pageFinished is never reset, so onAdLoaded fires at most once per view.
            if (pageFinished) return
            mraidLoaded = mraid
            pageFinished = true
            listener?.onAdLoaded()
        }

        override fun onReceivedError(errorCode: Int, description: String, failingUrl: String) {
            GfpLogger.e(LOG_TAG, "onReceivedError: errorCode[$errorCode], description[$description], failingUrl[$failingUrl]")
        }

        /**
         * Reports INTERNAL_ERROR to the listener and then returns true.
         */
        override fun onRenderProcessGone(): Boolean {
            listener?.onError(
                GfpError(
                    GfpErrorType.INTERNAL_ERROR,
                    "GFP_INTERNAL_ERROR",
                    "Render process is gone."
                )
            )
            return true
        }

        /**
         * Always returns true, so the WebView never navigates on its own. A URL with no scheme
         * parses as NOT_SUPPORTED; e.g. a tap followed by an https URL reports onAdClicked, while
         * a script redirect with no tap is dropped.
         */
        override fun shouldOverrideUrlLoading(url: String): Boolean {
            val uri = Uri.parse(url)
            val scheme = AdWebViewScheme.parse(uri.scheme)
            when (scheme) {
                AdWebViewScheme.MRAID, AdWebViewScheme.GLAD_MEDIATOR, AdWebViewScheme.GLAD_AD_MUTE ->
                    listener?.onAdCommanded(uri)
                AdWebViewScheme.NOT_SUPPORTED -> {
                    if (clicked) {
                        listener?.onAdClicked(url)
                    }
                    clicked = false
                }
            }
            return true
        }
    }

    companion object {
        private val LOG_TAG = AdWebView::class.java.simpleName
        private const val MRAID_JS = "mraid.js"
    }
}
