package com.dorvira.alyac.user_interface.pages.sub_pages.web_view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import app.util4.PackageUtils

open class CustomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {
    /**
     * Loads the URL with the app's version code sent as the ALYACM_VERSION header.
     */
    override fun loadUrl(url: String) {
        super.loadUrl(
            url, PackageUtils.getPackageVersionCode(context, context.packageName)
                .let {
                    mapOf("ALYACM_VERSION" to it.toString())
                })
    }

    /**
     * Adds the app's version code as the ALYACM_VERSION header before loading.
     */
    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        // The caller's map is changed in place, and any ALYACM_VERSION value it already held is
        // replaced.
        additionalHttpHeaders["ALYACM_VERSION"] =
            PackageUtils.getPackageVersionCode(context, context.packageName).toString()
        super.loadUrl(url, additionalHttpHeaders)
    }

    init {
        // Lets the view take focus on touch, which input fields in the page need to receive
        // typing.
        isFocusable = true
        isFocusableInTouchMode = true
    }
}
