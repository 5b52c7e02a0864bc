package ij

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URISyntaxException

/**
 * Web view client of the shopping tab and of its pop-up windows (isPopup): web addresses load in
 * the WebView; any other scheme (intent:, market:, tel:, payment apps) goes to the app that
 * handles it, and an intent: link with no such app loads its fallback address or opens the store
 * page of its package.
 */
class ShoppingWebViewClient(val activity: Activity?, val isPopup: Boolean) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        val scheme = request.url.scheme
        if (scheme == null || scheme.equals("http", true) || scheme.equals("https", true)
            || scheme.equals("about", true) || scheme.equals("javascript", true)) {
            return false
        }
        val context = activity ?: view.context
        if (scheme.equals("intent", true)) {
            val intent = try {
                Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            } catch (e: URISyntaxException) {
                return true
            }
            try {
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                if (!fallbackUrl.isNullOrEmpty()) {
                    view.loadUrl(fallbackUrl)
                } else if (intent.getPackage() != null) {
                    startView(context, Uri.parse("market://details?id=" + intent.getPackage()))
                }
            }
            return true
        }
        startView(context, request.url)
        return true
    }

    private fun startView(context: android.content.Context, uri: Uri) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (ignored: ActivityNotFoundException) {
        }
    }
}
