/*
 * Decides, for each navigation in a WebView, whether the WebView loads it or another app gets it.
 * http and https pages stay in place only when DorriVanFragment.isAllowLoad accepts them and are
 * otherwise sent out as ACTION_VIEW intents. intent: URLs are parsed, limited to browsable
 * activities and launched, with a store page by package name as fallback. Every other scheme is
 * cancelled.
 */
package app.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import app.dorrivan.DorriVanFragment
import com.dorvira.alyac.R

class UrlOverrideWebViewClient(val context: Context, val callback: (() -> Unit)? = null) :
    WebViewClient() {

    /**
     * Set by the owner after construction; onPageFinished passes each finished URL to it and does
     * nothing while it is null.
     */
    var onPageFinishedCallback: ((String?) -> Unit)? = null

    override fun onPageFinished(view: WebView?, url: String?) {
        onPageFinishedCallback?.invoke(url)
    }

    override fun shouldOverrideUrlLoading(
        webView: WebView?,
        resourceRequest: WebResourceRequest?
    ): Boolean {
        if (resourceRequest == null) {
            return super.shouldOverrideUrlLoading(webView, resourceRequest as WebResourceRequest?)
        }

        val urlString = resourceRequest.url.toString()
        val uri = Uri.parse(urlString)

        // A URL with no scheme is neither loaded nor launched, since returning true cancels the
        // navigation.
        val scheme = uri.scheme ?: return true
        val flowUrlText = uri.toString()

        if (scheme == "http" || scheme == "https") {
            // Pages not allowed in the web view are opened in an external app
            return if (DorriVanFragment.isAllowLoad(urlString).not()) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString)).apply {
                    // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity, and
                    // starting an activity from a non-Activity context without it throws.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(context, R.string.toast_no_app_to_open_link, Toast.LENGTH_SHORT)
                        .show()
                }

                true
            } else {
                // false lets the WebView load an allowed page itself, while true above keeps it
                // from loading a page already handed to another app.
                false
            }
        }

        if (scheme == "intent" || flowUrlText.startsWith("intent://")) {

            var intent: Intent

            try {
                intent = Intent.parseUri(flowUrlText, Intent.URI_INTENT_SCHEME)
            } catch (ex: Exception) {
                return true
            }

            // Links from web content may only reach activities that accept browsable intents
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // Clearing component and selector leaves only action, data, category and package to
            // pick the target, so the page cannot name an explicit class.
            intent.component = null
            intent.selector = null

            // Open the target app, or its store page when it is not installed
            try {
                val packageManager = context.packageManager

                if (intent.resolveActivity(packageManager) != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } else {
                    val packageName: String = intent.getPackage() ?: ""

                    if (packageName.isNotEmpty()) {
                        val marketIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + packageName)
                        )

                        if (marketIntent.resolveActivity(packageManager) != null) {
                            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(marketIntent)
                        }
                    }
                }
            } catch (e: ActivityNotFoundException) {
            }

            return true
        }

        // Any scheme other than http, https or intent is cancelled here.
        return true
    }
}
