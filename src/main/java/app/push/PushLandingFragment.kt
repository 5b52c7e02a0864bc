/*
 * Shows a push-notification landing page in a WebView, driven by a deep link URI passed in the
 * fragment arguments. onCreate parses that URI into PushLandingParams, and the later lifecycle
 * steps read it: onCreateView decides whether the native ad stays, configureWebView attaches
 * clients and the JS bridge only when the link passes validation, and onViewCreated hides the
 * WebView when no landing URL results. The page title and the URL come from the same params
 * object.
 */
package app.push

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.navigation.PageTitleProvider
import app.webview.BaseWebViewFragment
import app.webview.MainJsBridge
import app.webview.WebDialogChromeClientAlt
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.advertisement.v2.view.NativeAdLayout
import com.dorvira.alyac.event.Event

class PushLandingFragment : BaseWebViewFragment(), PageTitleProvider {
    var pageData: PushLandingParams? = null

    override fun configureWebView(webView: WebView?) {
        // Clients, JavaScript and the bridge are set up only for a validated link; otherwise the
        // WebView is left unconfigured and getUrl yields an empty string.
        if (pageData?.isValidUrl() == true) {
            webView?.run {
                webViewClient = PushWebViewClient()
                webChromeClient = WebDialogChromeClientAlt()

                settings.javaScriptEnabled = true
                setLayerType(View.LAYER_TYPE_HARDWARE, null)

                with(MainJsBridge(context, activity)) {
                    addJavascriptInterface(this, this.interfaceName)
                }
            }
        }
    }

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? = ""

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? = null

    override fun getLayoutResId(): Int = R.layout.fragment_page_push_landing_layout

    override fun getPageTitle(context: Context?, bundle: Bundle?): CharSequence =
        pageData?.getTitle() ?: ""

    override fun getCategory(): String = getString(R.string.marketing_notice_empty_title)

    override fun getScreenName(): String = getString(R.string.marketing_notice_empty_subtext)

    override fun getTitleStringId(): Int = 0

    override fun getUrl(): String = pageData?.getLandingUrl() ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument becomes an empty string, which parses to a URI with no query, so
        // every param getter falls back to its empty or default value and validation fails.
        val uri = arguments?.getString("deep_link_uri") ?: ""
        pageData = PushLandingParams(Uri.parse(uri))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        val adView = rootView?.findViewById<NativeAdLayout>(R.id.native_advertisement_layout)
        if (adView != null) {
            // isShowAd defaults to true, so the ad is kept unless the link carries ad=false or
            // ad=0.
            if (pageData?.isShowAd == true) {
                adView.setPlacementId(AdvertisementPlacementId.PushLandingPage)
            } else {
                // remove adView
                (rootView as ViewGroup).removeView(adView)
            }
        }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // url이 비어있다면 sign, url 을 확인한 결과 유효하지 않은 것으로 판단되어 WebView 노출 안함.
        if (url.isEmpty()) {
            hideWebView()
        }
    }
}
