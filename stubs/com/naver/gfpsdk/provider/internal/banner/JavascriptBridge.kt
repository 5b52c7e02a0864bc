// Stand-in for the NAVER GFP SDK, which Maven Central doesn't serve: the base of its ad web view script bridges (a name the in-tree copy lacks).
package com.naver.gfpsdk.provider.internal.banner

import android.webkit.ValueCallback
import android.webkit.WebView

abstract class JavascriptBridge {
    private var adWebView: WebView? = null

    /** The object the page exposes on window for this bridge's calls. */
    abstract val prefix: String

    internal fun attach(adWebView: WebView) {
        this.adWebView = adWebView
    }

    open fun detach() {
        adWebView = null
    }

    internal fun getAdWebView(): WebView? = adWebView

    /** Calls window.<prefix>.<script> in the attached web view; nothing happens when detached. */
    fun injectJavascriptIfAttached(script: String, callback: ValueCallback<String>? = null) {
        injectJavascriptIfAttachedWithoutPrefix("window.$prefix.$script", callback)
    }

    fun injectJavascriptIfAttachedWithoutPrefix(script: String, callback: ValueCallback<String>? = null) {
        adWebView?.evaluateJavascript(script, callback)
    }
}
