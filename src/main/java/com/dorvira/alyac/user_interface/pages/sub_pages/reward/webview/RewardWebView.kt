/*
 * A CustomWebView that attaches an Authorization header, taken from AuthorizationHeader.header, to
 * every page loaded through either loadUrl overload.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.reward.webview

import ad.AuthorizationHeader

import android.content.Context
import android.util.AttributeSet

import com.dorvira.alyac.user_interface.pages.sub_pages.web_view.CustomWebView

class RewardWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    CustomWebView(
        context,
        attrs,
        defStyleAttr
    ) {

    override fun loadUrl(url: String) {
        super.loadUrl(url, mutableMapOf("Authorization" to AuthorizationHeader.header))
    }

    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        // Writes into the caller's own map and overwrites any Authorization value it already held,
        // so the caller sees the added entry after the call.
        additionalHttpHeaders["Authorization"] = AuthorizationHeader.header
        super.loadUrl(url, additionalHttpHeaders)
    }
}
