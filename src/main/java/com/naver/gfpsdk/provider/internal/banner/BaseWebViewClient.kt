/*
 * WebView client for banner ads that forwards page, error, render-crash and navigation callbacks
 * to an optional listener, and answers the first request for mraid.js with a script supplied by
 * the subclass. Both shouldInterceptRequest overloads pass the URL to createWebResourceResponse,
 * which sets mraidLoaded once a stream has been served. onPageFinished then reports that flag to
 * the listener. Subclasses provide the script through getMraidJsInputStream.
 */
package com.naver.gfpsdk.provider.internal.banner

import android.net.Uri
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.naver.gfpsdk.internal.GfpLogger
import java.io.IOException
import java.io.InputStream
import java.util.Locale

abstract class BaseWebViewClient : WebViewClient() {

    /**
     * Stays true after the first successful injection, so later mraid.js requests fall through to
     * default loading.
     */
    internal var mraidLoaded = false
    internal var listener: WebViewClientListener? = null

    interface Factory {
        fun create(): WebViewClient
    }

    interface WebViewClientListener {
        fun onPageFinished(currentUrl: String, mraidLoaded: Boolean)
        fun onReceivedError(errorCode: Int, description: String, failingUrl: String)
        fun onRenderProcessGone(): Boolean
        fun shouldOverrideUrlLoading(url: String): Boolean
    }

    override fun onPageFinished(webView: WebView?, url: String) {
        listener?.onPageFinished(url, mraidLoaded)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: WebResourceError) {
        listener?.onReceivedError(
            errorCode = error.errorCode,
            description = error.description.toString(),
            failingUrl = request.url.toString()
        )
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        listener?.onReceivedError(
            errorCode = errorCode,
            description = description,
            failingUrl = failingUrl
        )
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // With no listener attached, the default WebViewClient result is returned.
        return listener?.onRenderProcessGone() ?: super.onRenderProcessGone(view, detail)
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        return createWebResourceResponse(url) ?: super.shouldInterceptRequest(view, url)
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        val url = request?.url?.toString()
        return createWebResourceResponse(url) ?: super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        // Without a listener, the decision is left to the superclass.
        return listener?.shouldOverrideUrlLoading(request.url.toString()) ?: super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        return listener?.shouldOverrideUrlLoading(url) ?: super.shouldOverrideUrlLoading(view, url)
    }

    // Serves the local mraid.js the first time the page requests it.
    internal fun createWebResourceResponse(url: String?): WebResourceResponse? {
        // Returns null, so the caller falls back to default loading, when the script was already
        // served or the URL does not name mraid.js.
        return if (mraidLoaded || !url.matchesInjectionUrl()) {
            null
        } else runCatching {
            // A null stream leaves mraidLoaded false, so a later request can try again. Any
            // exception thrown while opening the stream is logged and also yields null.
            getMraidJsInputStream()?.let { WebResourceResponse("text/javascript", "UTF-8", it) }
        }.onFailure {
            GfpLogger.w(LOG_TAG, "Can't open 'mraid.js' file")
        }.onSuccess {
            if (it != null) mraidLoaded = true
        }.getOrNull()
    }

    private fun String?.matchesInjectionUrl(): Boolean {
        return runCatching {
            Uri.parse(this?.lowercase(Locale.US)).lastPathSegment == MRAID_JS
        }.getOrDefault(false)
    }

    @Throws(IOException::class)
    abstract fun getMraidJsInputStream(): InputStream?

    companion object {
        private val LOG_TAG = "BaseWebViewClient"
        private const val MRAID_JS = "mraid.js"
    }
}
