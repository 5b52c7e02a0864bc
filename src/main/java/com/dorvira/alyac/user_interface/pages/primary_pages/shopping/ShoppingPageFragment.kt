/*
 * Hosts the shopping web page in a WebView that sits inside a pull-to-refresh layout, and routes
 * links, back presses and file-chooser results for it. setupWebView configures the WebView (tagged
 * user agent, web and chrome clients, two JavaScript bridges, cookies) and adds it to the swipe
 * layout, after which loadPostUrl opens the shopping home by POSTing the member hash. moveUrl
 * sends an incoming link to another app or into the WebView, following a JSON link policy stored
 * in ShoppingSettings when there is one. onEvent delivers or cancels the chrome client's pending
 * file pick, and onTouch turns pull-to-refresh off while a drag is mostly horizontal.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.shopping

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.RelativeLayout

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView

import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.pages.primary_pages.shopping.request.CommerceNative
import com.dorvira.alyac.user_interface.pages.sub_pages.web_view.AbstractShoppingWebViewPageFragment
import com.google.gson.Gson
import settings.CommerceTestSettings
import java.net.URLEncoder

import analytics.FirebaseEvent as AnalyticsLabel
import analytics.AnalyticsEvents as AnalyticsParams
import analytics.ScreenName as ScreenTracking

import ed.ShoppingUsageStore

import fm.ShoppingJavascriptInterface

import androidx.appcompat.app.AppCompatActivity as BaseActivity

import ij.MultiWindowManager
import ij.ShoppingWebChromeClient
import ij.ShoppingWebViewClient

import app.util4.PackageUtils as AppUtils
import app.util4.NetworkUtils.NetworkType2 as ConnectivityStatus
import app.util4.NetworkUtils as ConnectivityUtils

import kr.IxvoTorBridge

import app.event.ParamKey as EventParamKey
import app.event.EventType

import ni.BasePageFragment

import pa.ShoppingSettings

import qf.MPointEvent
import qf.MPointManager

import n0.ShoppingRefreshListener

@AnalyticsLabel
@ScreenTracking(
    screenName = "SV_Shop"
)
/**
 * Shopping tab page; its analytics hooks return fixed labels whatever the event, and the
 * companion's settings, store and user agent strings are shared by every instance.
 */
class ShoppingPageFragment : AbstractShoppingWebViewPageFragment(), BasePageFragment,
    View.OnTouchListener {
    private var mContext: Context? = null
    /**
     * Joined with the package version code to form userAgentTag, e.g. version code 250 gives
     * "ALYacM_250".
     */
    val userAgentPrefix = "ALYacM_"
    /**
     * Created in setupWebView and null before it, hence the safe calls; onEvent reads and clears
     * its filePathCallback.
     */
    var mShoppingWebChromeClient: ShoppingWebChromeClient? = null
    @BindView(R.id.relative_layout)
    lateinit var mParantLayout: RelativeLayout
    /**
     * Gets the WebView as its child in setupWebView and is switched on and off by onTouch.
     */
    @BindView(R.id.swipe_layout)
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout
    /**
     * Finger-down point recorded by onTouch and reset to 0 on lift; the slope test in onTouch
     * measures from it.
     */
    var downX = 0f
    var downY = 0f
    var isHorizontalScroll = false

    companion object {
        val shoppingSettings = ShoppingSettings()
        val shoppingUsageStore= ShoppingUsageStore()
        /**
         * Rewritten by each setupWebView call, so it holds the user agent of the most recently
         * set-up WebView.
         */
        var userAgent = ""
        var userAgentTag = ""

        /** The member hash the shopping server gave this device, kept in ShoppingSettings. */
        var mHash: String
            get() = shoppingSettings.mHash
            set(value) {
                shoppingSettings.mHash = value
            }

        /** The shopping server's address: the live one or, by the test menu's choice, the development one. */
        fun getCommerceUrl(): String = getCommerceUrl(CommerceTestSettings().mIsRealTestCommerceUrl)

        /**
         * The flag is negated before being passed on, so getUrl receives false when isRealServer
         * is true.
         */
        fun getCommerceUrl(isRealServer: Boolean): String = CommerceNative().getUrl(!isRealServer)

        /** Form data posted with the shopping pages: the member hash. */
        fun getPostData(): ByteArray = ("mhash=" + URLEncoder.encode(mHash, "UTF-8")).toByteArray()

        /** The stored link policy, or null when none is stored. */
        fun getCommerceMovePolicy(): CommerceMovePolicy? {
            val json = shoppingSettings.commerceMovePolicy
            // An empty stored string stands for "no policy", so moveUrl uses its default routing.
            if (json.isEmpty()) {
                return null
            }
            return try {
                // Malformed JSON also gives null rather than an exception, with the same fallback
                // in moveUrl.
                Gson().fromJson(json, CommerceMovePolicy::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun getPageTitle(): String = getString(titleStringId)

    override fun getCategory(): String = "SV_Shop"

    override fun setupWebContent() {
    }


    override fun setupWebView(webView: WebView) {
        mShoppingWebChromeClient = ShoppingWebChromeClient(activity, mParantLayout)
        val packageVersionCode = AppUtils.getPackageVersionCode(
            activity,
            activity!!.packageName
        )
        userAgentTag = userAgentPrefix + packageVersionCode
        // Appends the tag to the WebView's own default user agent, so the page sees the usual
        // browser string followed by e.g. " ALYacM_250".
        userAgent = webView.settings.userAgentString + " " + userAgentTag
        webView.settings.userAgentString = userAgent
        webView.webViewClient = ShoppingWebViewClient(activity, false)
        webView.webChromeClient = mShoppingWebChromeClient
        webView.settings.javaScriptEnabled = true
        // Together with the next line, lets page script open new windows, which WebView then hands
        // to the chrome client.
        webView.settings.setSupportMultipleWindows(true)
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.domStorageEnabled = true
        // With clearCache(true) below, every page load goes to the network instead of a stored
        // copy.
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.clearCache(true)
        val jsBridge = ShoppingJavascriptInterface(webView.context, activity)
        // Registered under whatever name the bridge reports, so page script must use that name.
        webView.addJavascriptInterface(
            jsBridge, jsBridge.interfaceName
        )
        webView.addJavascriptInterface(
            IxvoTorBridge(webView.context),
            "IxvoTorBridge"
        )
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Third-party cookies are enabled for this WebView only, on top of the app-wide accept
        // flag above.
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        // Making the WebView the swipe layout's child is what lets pull-to-refresh watch its
        // scroll position.
        mSwipeRefreshLayout.addView(webView)
    }

    override fun onRefreshStateChanged(isActive: Boolean) {
    }

    /**
     * Opens the shopping home with the member hash as form data; onBackPressed uses it to return
     * home.
     */
    override fun loadPostUrl(webView: WebView) {
        webView.postUrl(getUrl(), Companion.getPostData())
    }

    override fun getParameter(
        event: Event?,
        annotation: Annotation?
    ): Bundle? {
        return AnalyticsParams.INSTANCE.getParam("SV_Shop")
    }

    override fun getCustomLabel(
        event: Event?,
        annotation: Annotation?
    ): String? {
        return "SV00_2_Gnb"
    }

    override fun getTitleStringId(): Int {
        return R.string.page_tab_title_shopping
    }

    override fun tabIconResId(): Int {
        return R.drawable.tab_shop_selector
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_page_pull_refresh_webview
    }

    /**
     * Read again on each call, so a change in the test settings takes effect at the next load.
     */
    override fun getUrl(): String {
        return getCommerceUrl()
    }

    fun moveUrl(moveUrl: String) {
        // Non-http strings are dropped; "https" links pass because they also start with "http".
        if (TextUtils.isEmpty(moveUrl) || !moveUrl.startsWith("http")) {
            return
        }
        val webView = webView ?: return
        // Skips reloading the page already shown.
        if (webView.url == moveUrl) {
            return
        }
        val commerceSchemePolicy = getCommerceMovePolicy()
        // With a non-empty policy, only URLs matching an entry's prefix are opened; any other URL
        // is ignored, not loaded. Example: "P|e" hands a URL starting with P to another app, "P|i"
        // loads it by GET and "P|i|p" POSTs the member hash.
        if (commerceSchemePolicy != null && commerceSchemePolicy.allowDeepLink.isNotEmpty()) {
            // each policy entry is "prefix|openType" or "prefix|openType|loadingType"
            for (policy in commerceSchemePolicy.allowDeepLink) {
                val policyArray = policy.split("|")
                // Entries with a field count other than two or three are skipped, and later
                // entries are still tried.
                if (policyArray.size != 2 && policyArray.size != 3) {
                    continue
                }
                val scheme = policyArray[0]
                val policyType = policyArray[1]
                if (moveUrl.startsWith(scheme)) {
                    // external open
                    if (policyType.equals("e", ignoreCase = true)) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        // NEW_TASK lets the view intent start outside this activity's task.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.data = Uri.parse(moveUrl)
                        try {
                            // If no app can open the link, it is dropped without a message.
                            startActivity(intent)
                        } catch (ignored: ActivityNotFoundException) {
                        }
                    } else if (policyType.equals("i", ignoreCase = true)) {
                        // internal open
                        val loadingType: String = if (policyArray.size == 3) policyArray[2] else "g"
                        // Loading types other than "p" or "g" load nothing.
                        if (loadingType.equals("p", ignoreCase = true)) {
                            webView.postUrl(moveUrl, getPostData())
                        } else if (loadingType.equals("g", ignoreCase = true)) {
                            webView.loadUrl(moveUrl)
                        }
                    }
                    // Only the first entry whose prefix matches is acted on, even if its open type
                    // is neither "e" nor "i".
                    break
                }
            }
        } else {
            // With no policy, links on the shopping server get the member hash by POST and all
            // others a plain GET.
            if (moveUrl.startsWith(getCommerceUrl())) {
                webView.postUrl(moveUrl, getPostData())
            } else {
                webView.loadUrl(moveUrl)
            }
        }
    }

    /**
     * Returns true when the press was handled here and false to let the activity handle it.
     */
    override fun onBackPressed(activity: BaseActivity): Boolean {
        if (!isAdded) {
            return false
        }
        return try {
            // When offline, back either leaves the app from the home URL or returns home instead
            // of walking history.
            if (ConnectivityUtils.getConnectivityStatus(activity) == ConnectivityStatus.None) {
                val currentUrl: String? = webView.url
                if (getCommerceUrl() == currentUrl) {
                    return false
                }
                moveToHome()
                return true
            }
            // Online again, so the empty view from an earlier failed load is hidden before
            // navigating.
            webView.visibility = View.VISIBLE
            showEmptyView(false)
            // An open extra window is closed before the page history is touched.
            if (MultiWindowManager.hasMultiWindow()) {
                MultiWindowManager.closeMultiWindow()
                return true
            }
            val webView: WebView = webView ?: return false
            // Some pages reload the shopping home on back instead of going back in history.
            if (isNeedMoveHomeUrlWhenBack(webView)) {
                loadPostUrl(webView)
                true
            } else if (webView.canGoBack()) {
                webView.goBack()
                true
            } else {
                // With no history left, back leaves the app only from the home URL; from any other
                // page it reloads home first.
                val currentUrl: String? = webView.url
                if (getCommerceUrl() == currentUrl) {
                    return false
                }
                loadPostUrl(webView)
                true
            }
        } catch (ignored: Exception) {
            false
        }
    }

    override fun getEmptyTitle(): String {
        return getString(R.string.shopping_empty_title)
    }

    override fun getEmptySubtext(): String {
        return getString(R.string.shopping_empty_subtext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets up the window manager before the view exists, so onBackPressed can query it.
        MultiWindowManager.initManager()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onEmptyStateShown() {
    }

    override fun onEvent(event: Event?) {
        super.onEvent(event)
        if (event != null) {
            // An activity result for request code 7005 is passed to the chrome client's pending
            // file pick.
            if (event.params.getInt(EventParamKey.ActivityRequestCode, 0) == 7005) {
                val resultCode = event.params.getInt(EventParamKey.ActivityResultCode).toInt()
                // On success the result intent is turned into the chosen file URIs; WebView
                // expects each callback to be answered, and clearing it afterwards keeps it from
                // being answered twice.
                if (resultCode == Activity.RESULT_OK) {
                    val resultIntent = event.params
                        .get(EventParamKey.ActivityResultData) as Intent
                    if (mShoppingWebChromeClient?.filePathCallback != null) {
                        mShoppingWebChromeClient?.filePathCallback!!.onReceiveValue(
                            WebChromeClient.FileChooserParams.parseResult(
                                resultCode,
                                resultIntent
                            )
                        )
                        mShoppingWebChromeClient?.filePathCallback = null
                    }
                } else {
                    if (mShoppingWebChromeClient?.filePathCallback != null) {
                        mShoppingWebChromeClient?.filePathCallback!!.onReceiveValue(null)
                        mShoppingWebChromeClient?.filePathCallback = null
                    }
                }
            } else if (event.type === EventType.FinishPermission) {
                // Finishing a permission request with code 3106 or 3109 also cancels a pending
                // file pick.
                if (event.params.getInt(EventParamKey.ActivityRequestCode, 0) == 3106
                    || event.params.getInt(EventParamKey.ActivityRequestCode, 0) == 3109
                ) {
                    if (mShoppingWebChromeClient?.filePathCallback != null) {
                        mShoppingWebChromeClient?.filePathCallback!!.onReceiveValue(null)
                        mShoppingWebChromeClient?.filePathCallback = null
                    }
                }
            } else if (event.type === EventType.RefreshPageFragment) {
                // Refreshing the page cancels a pick that is still waiting.
                if (mShoppingWebChromeClient?.filePathCallback != null) {
                    mShoppingWebChromeClient?.filePathCallback!!.onReceiveValue(null)
                    mShoppingWebChromeClient?.filePathCallback = null
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Sends a shopping-use event on every resume, not only the first.
        MPointManager.getInstance().sendAlyacMPoint(requireContext(), MPointEvent.ShoppingExecute)
        // Stores the resume time in milliseconds since the epoch.
        shoppingUsageStore.lastShoppingUsedTime =System.currentTimeMillis()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Feeds every touch on the WebView to onTouch for horizontal-drag detection.
        webView.setOnTouchListener(this)
        mSwipeRefreshLayout.setOnRefreshListener(
            ShoppingRefreshListener(
                this
            )
        )
        val bundle = arguments
        if (bundle != null) {
            // A URL passed in the arguments is opened through moveUrl; the empty default makes
            // moveUrl return at once.
            val tabBarUrl = bundle.getString("MAIN_MOVE_TAB_COMMERCE_URL", "")
            moveUrl(tabBarUrl)
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val action: Int?=event?.action
        if (action == MotionEvent.ACTION_DOWN) {
            downX = event!!.x
            downY = event.y
        }else if (action == MotionEvent.ACTION_MOVE) {
            val x: Float = event!!.x
            val y: Float = event.y
            // a slope below 1 means a mostly horizontal drag, so pull-to-refresh is disabled
            val tan = Math.abs((downY - y) / (downX - x))
            if (tan < 1) {
                isHorizontalScroll = true
                // Refresh stays off for the rest of the gesture even if the drag later turns
                // vertical.
                mSwipeRefreshLayout.setEnabled(!isHorizontalScroll)
            }
        } else if(action == MotionEvent.ACTION_UP) {
            // Lifting the finger clears the saved point and turns refresh back on for the next
            // gesture.
            downX = 0f;
            downY = 0f;
            isHorizontalScroll = false;
            mSwipeRefreshLayout.setEnabled(!isHorizontalScroll);
        }
        // Returning false lets the WebView still receive and scroll on every touch.
        return false
    }
}
