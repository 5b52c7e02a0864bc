/*
 * Hosts one web tab that shows either a coupon-wallet page or an event hub page, chosen by a
 * SubTabType that onCreate reads from saved state or arguments. onCreateView sets up the WebView
 * (cookies, JavaScript, DOM storage, a JS bridge and clients), and onViewCreated loads the main
 * URL, then decides whether to show a promo banner from a remote-config JSON and the last click
 * time in AppSettings. Deep links that arrive before the first page has loaded are held in
 * pendingDeeplinkUrl and loaded from the page-finished callback. Every deep link goes through
 * isAllowLoad, which either loads it in the WebView or hands it to an external viewer. binding
 * lives from onCreateView to onDestroyView, so the other methods reach the view through a null
 * check.
 */
package app.dorrivan

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import app.core2.AppConfig as RemoteConfigManager
import app.databinding.DorriVanSubTabBinding
import app.model.HtmlUtils
import app.navigation.BasePageFragment
import app.navigation.ConnectivityListener
import app.prefs.AppSettings
import app.util4.startActionView
import app.dorrivan.BenefitFragment as DorriVanTabBenefitFragment
import app.util4.StringUtils
import app.util4.VersionChecks
import app.webview.DataJsBridge
import app.webview.UrlOverrideWebViewClient
import app.webview.WebDialogChromeClient
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import platform.compat.CompatHelper

@FirebaseEvent
class DorriVanFragment : BasePageFragment(), ConnectivityListener {

    /**
     * Lets applyConnectivity be called from any thread while the WebView is still only touched on
     * the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Holds at most one deep link, the latest one received while no page was in the WebView
     * history; the page-finished callback clears it before loading it.
     */
    private var pendingDeeplinkUrl: String? = null

    /** When the event toast last showed (elapsedRealtime); the toast shows at most every two seconds. */
    @JvmField var timestamp = 0L
    /**
     * Defaults to the coupon wallet, but onCreate overwrites it, and a missing or wrong-typed
     * argument leaves it null. buildMainUrl, getParameter and getTitleStringId treat null as the
     * event page, while the banner check in onViewCreated hides the banner for it.
     */
    var dorriVanType: DorriVanTabBenefitFragment.SubTabType? =
        DorriVanTabBenefitFragment.SubTabType.FRAGMENT_TYPE_COUPON_WALLET
        private set
    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    @JvmField internal var binding: DorriVanSubTabBinding? = null

    override fun applyConnectivity(isOnline: Boolean) {
        mainHandler.post {
            // The binding is read inside the posted block, so a view destroyed between the call
            // and the run is skipped.
            val webView = binding?.webView ?: return@post

            when (isOnline) {
                true -> {
                    webView.setNetworkAvailable(true)
                    // On reconnect the WebView steps back one page if it has history; the returned
                    // flag is ignored here.
                    handleWebViewBack()
                }

                false -> {
                    webView.setNetworkAvailable(false)
                }
            }
        }
    }

    /**
     * The coupon wallet uses a fixed URL; the event tab uses the hub URL with a platformCd query
     * parameter set to PLATFORM_CODE, which the Uri builder encodes.
     */
    private fun buildMainUrl(): String {
        return if (dorriVanType == DorriVanTabBenefitFragment.SubTabType.FRAGMENT_TYPE_COUPON_WALLET) {
            MAIN_URL_COUPON_RELEASE
        } else {
            Uri.parse(MAIN_URL_EVENT_U_RELEASE_HUB)
                .buildUpon()
                .appendQueryParameter(
                    "platformCd",
                    PLATFORM_CODE,
                )
                .build()
                .toString()
        }
    }

    /**
     * Returns without doing anything when the fragment is detached or the view is gone. Main-page
     * loads skip the allow-list, while deep links load in the WebView only when isAllowLoad
     * approves and otherwise open as a view intent in a new task.
     */
    private fun loadUrlOrOpenExternal(url: String, isDeeplink: Boolean) {
        if (!isAdded || context == null) {
            return
        }

        binding?.let {
            if (isDeeplink) {
                if (isAllowLoad(url)) {
                    it.webView.loadUrl(url)
                } else {
                    context.startActionView(url, Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            } else {
                it.webView.loadUrl(url)
            }
        }
    }

    /**
     * Both sub-tabs share this label; only getParameter differs by type.
     */
    override fun getCustomLabel(event: Event?, annotation: Annotation?): String {
        return "SV15_Benefit"
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_data_universe_sub_tab
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        val contentType = if (dorriVanType == DorriVanTabBenefitFragment.SubTabType.FRAGMENT_TYPE_COUPON_WALLET) {
            "SV_Benefit_Coupon"
        } else {
            "SV_Benefit_EventU"
        }
        return AnalyticsEvents.INSTANCE.getParam(contentType)
    }

    override fun getTitleStringId(): Int {
        return if (dorriVanType == DorriVanTabBenefitFragment.SubTabType.FRAGMENT_TYPE_COUPON_WALLET) {
            R.string.data_universe_sub_tab_coupon_wallet
        } else {
            R.string.data_universe_sub_tab_event_u
        }
    }

    /**
     * Returns true only when it actually navigated back, so a caller can run its own back handling
     * on false, including when the view is gone.
     */
    fun handleWebViewBack(): Boolean {
        val webView = binding?.webView ?: return false

        return if (webView.canGoBack()) {
            webView.goBack()
            true
        } else {
            false
        }
    }

    /**
     * Empty links are ignored. A link is skipped only when it equals both the current and the
     * original URL; otherwise it is loaded or, without a view or history, kept as pending.
     */
    fun loadDeeplinkUrl(deeplinkUrl: String) {
        if (deeplinkUrl.isEmpty()) {
            return
        }

        binding?.let {
            val webView = it.webView
            if (deeplinkUrl != webView.url || deeplinkUrl != webView.originalUrl) {
                val backForwardList = webView.copyBackForwardList()
                // An empty history means no page has loaded yet, so the link waits for the
                // page-finished callback and loads after the first page.
                if (backForwardList.size == 0) {
                    pendingDeeplinkUrl = deeplinkUrl
                    return
                }

                loadUrlOrOpenExternal(deeplinkUrl, isDeeplink = true)
            }
        } ?: run {
            pendingDeeplinkUrl = deeplinkUrl
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state takes precedence over arguments on both branches, and a stored value of
        // another type yields null.
        dorriVanType = if (VersionChecks.isOverT()) {
            (savedInstanceState?.let { CompatHelper.getUniverseType(it) }
                ?: arguments?.let { CompatHelper.getUniverseType(it) }) as? DorriVanTabBenefitFragment.SubTabType
        } else {
            val serializable = savedInstanceState?.getSerializable("DATA_UNIVERSE_TYPE")
                ?: arguments?.getSerializable("DATA_UNIVERSE_TYPE")

            serializable as? DorriVanTabBenefitFragment.SubTabType
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requireNotNull throws IllegalArgumentException if the base class returns no view.
        val view = requireNotNull(super.onCreateView(inflater, container, savedInstanceState))
        val binding = DorriVanSubTabBinding.bind(view)
            .also { this.binding = it } ?: return view

        // 기타 설정
        binding.webView.let { webView ->
            CookieManager.getInstance().setAcceptCookie(true)
            webView.settings.let {
                it.javaScriptEnabled = true
                it.domStorageEnabled = true
                it.cacheMode = WebSettings.LOAD_DEFAULT
                it.textZoom =
                    100 // 시스템 글꼴 크기 설정과 관계없이 100%로 고정함.
            }

            // After each page finishes loading, focus is cleared from the page's active element, and
            // a deep link that came before the first page is loaded.
            webView.webViewClient = UrlOverrideWebViewClient(webView.context).apply {
                onPageFinishedCallback = {
                    requestBlur()
                    pendingDeeplinkUrl?.let { pendingDeeplinkUrl = null; loadUrlOrOpenExternal(it, isDeeplink = true) }
                }
            }

            webView.webChromeClient = WebDialogChromeClient()

            // The bridge is registered before onViewCreated loads any URL, so the first page
            // already sees it under dataJsBridge.interfaceName.
            DataJsBridge(
                webView.context,
                activity,
            ).let { dataJsBridge ->
                webView.addJavascriptInterface(dataJsBridge, dataJsBridge.interfaceName)
            }
        }


        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        buildMainUrl()
        // The main URL is loaded as a non-deep link, so it bypasses isAllowLoad.
        buildMainUrl().also {
            loadUrlOrOpenExternal(it, isDeeplink = false)
        }

        binding?.let { binding ->
            val ads = RemoteConfigManager.eventuCoupangAds.run {
                if (isNotEmpty()) {
                    try {
                        Gson().fromJson(this, EventuCoupangAds::class.java)!!
                    } catch (e: JsonSyntaxException) {
                        EventuCoupangAds()
                    }
                } else {
                    EventuCoupangAds()
                }
            }

            // The banner shows only on the event sub-tab with ads enabled, and only if it was
            // never clicked (stored time 0 or less) or at least intervalHours have passed since
            // the last click. With 48 hours, a click 47 hours ago keeps it hidden; a click 49
            // hours ago shows it.
            run {
                if (dorriVanType != DorriVanTabBenefitFragment.SubTabType.FRAGMENT_TYPE_EVENT_U) {
                    return@run false
                }
                if (!ads.enabled) {
                    return@run false
                }

                AppSettings.eventuCoupangAdsBannerClickTime.takeIf {
                    it > 0L
                }?.let {
                    // The Long literals make the product Long, so 48 hours gives 172,800,000 ms
                    // without Int overflow.
                    val interval = ads.intervalHours * 60L * 60L * 1000L
                    System.currentTimeMillis() - it >= interval
                } ?: true
            }.let {
                // The banner and its dim overlay always share one visibility.
                val visibility = if (it) View.VISIBLE else View.GONE
                binding.bannerEventAd.visibility = visibility
                binding.viewEventAdDim.visibility = visibility
            }

            binding.run {
                getString(R.string.data_universe_coupang_event_text1).let {
                    // Strings that StringUtils.isHtml flags are rendered through
                    // HtmlUtils.fromHtml; others are shown as they are.
                    bannerEventText1.text = if (StringUtils.isHtml(it)) HtmlUtils.fromHtml(it) else it
                }
                getString(R.string.data_universe_coupang_event_text2).let {
                    bannerEventText2.text = if (StringUtils.isHtml(it)) HtmlUtils.fromHtml(it) else it
                }

                // The click time is stored first, so onViewCreated hides the banner for the next
                // interval. The landing URL then opens in a new task, and the binding is re-read
                // so a click after the view is destroyed hides nothing.
                bannerEventAd.setOnClickListener {
                    AppSettings.eventuCoupangAdsBannerClickTime = System.currentTimeMillis()

                    context.startActionView(ads.landingUrl, Intent.FLAG_ACTIVITY_NEW_TASK)
                    this@DorriVanFragment.binding?.run {
                        bannerEventAd.visibility = View.GONE
                        viewEventAdDim.visibility = View.GONE
                    }
                }

                // Tapping the dim only hides the banner for this view; no click time is stored, so
                // the banner can show again the next time the view is created.
                viewEventAdDim.setOnClickListener {
                    this@DorriVanFragment.binding?.run {
                        bannerEventAd.visibility = View.GONE
                        viewEventAdDim.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Saving the type lets onCreate restore it ahead of the arguments after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        dorriVanType?.let {
            outState.putSerializable("DATA_UNIVERSE_TYPE", it)
        }
    }

    /**
     * Does nothing when detached or without a view; the script blurs the focused element only if
     * one exists.
     */
    fun requestBlur() {
        if (!isAdded) {
            return
        }

        binding?.let {
            it.webView.evaluateJavascript("document.activeElement && document.activeElement.blur();", null)
        }
    }

    /**
     * The defaults are used whenever the remote config is empty or fails to parse.
     */
    data class EventuCoupangAds(
        @SerializedName("enabled") val enabled: Boolean = false,
        @SerializedName("intervalHours") val intervalHours: Int = 48,
        @SerializedName("landingUrl") val landingUrl: String = "",
    )

    companion object {
        const val PLATFORM_CODE =
            "YOUR_PLATFORM_CODE"
        const val MAIN_URL_COUPON_DEBUG = "https://dev-s.couponwallet.co.kr/019680"
        const val MAIN_URL_COUPON_RELEASE = "https://s.couponwallet.co.kr/019680"
        const val MAIN_URL_EVENT_U_DEBUG_HUB = "https://stage-bp.eventu.co.kr/hub"
        const val MAIN_URL_EVENT_U_DEBUG_INTRO = "https://stage-bp.eventu.co.kr/intro"
        const val MAIN_URL_EVENT_U_RELEASE_HUB = "https://bp.eventu.co.kr/hub"
        const val MAIN_URL_EVENT_U_RELEASE_INTRO = "https://bp.eventu.co.kr/intro"

        /**
         * A URL whose host matches an allowed base domain is allowed unless it starts with a
         * blockUrls prefix, and the first matching domain decides. Any other URL is allowed only
         * if it starts with a whiteUrls prefix. With the default empty lists, only the allowed
         * domains and their subdomains over http or https pass.
         */
        fun isAllowLoad(url: String): Boolean {
            // Each call goes through the getter, so the policy is reparsed from remote config
            // every time.
            AllowUrlPolicy.dorriVanAllowUrlPolicy.run {
                allowBaseDomains.forEach {
                    if (hostMatches(url, it)) {
                        blockUrls.forEach {
                            if (url.startsWith(it)) {
                                return false
                            }
                        }

                        return true
                    }
                }
                whiteUrls.forEach {
                    if (url.startsWith(it)) {
                        return true
                    }
                }

                return false
            }
        }

        /**
         * Any URL containing a backslash is rejected before parsing, and only http and https
         * URLs can match. The host must equal the
         * domain or end with "." plus the domain, ignoring case. With domain "bp.eventu.co.kr",
         * "x.bp.eventu.co.kr" matches but "xbp.eventu.co.kr" does not.
         */
        private fun hostMatches(url: String, domain: String): Boolean {
            if (url.contains('\\')) {
                return false
            }
            val uri = Uri.parse(url)
            val scheme = uri.scheme?.lowercase()
            if (scheme != "http" && scheme != "https") {
                return false
            }
            val host = uri.host?.lowercase() ?: return false
            val base = domain.lowercase()
            return host == base || host.endsWith(".$base")
        }

        /**
         * The type is stored under the same key that onCreate and onSaveInstanceState use.
         */
        fun newInstance(dorriVanType: DorriVanTabBenefitFragment.SubTabType): DorriVanFragment {
            return DorriVanFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("DATA_UNIVERSE_TYPE", dorriVanType)
                }
            }
        }

        /**
         * These defaults are the built-in policy; a JSON that supplies a list replaces that whole
         * list rather than adding to it.
         */
        data class AllowUrlPolicy(
            @SerializedName("allowBaseDomains") val allowBaseDomains: List<String> = listOf(
                "dev-svc.couponwallet.co.kr",
                "dev-s.couponwallet.co.kr",
                "stage-bp.eventu.co.kr",
                "svc.couponwallet.co.kr",
                "s.couponwallet.co.kr",
                "bp.eventu.co.kr",
            ),
            @SerializedName("blockUrls") val blockUrls: List<String> = emptyList<String>(),
            @SerializedName("whiteUrls") val whiteUrls: List<String> = emptyList<String>(),
        ) {
            override fun toString(): String = super.toString()

            companion object {
                // This is a computed getter with no caching, so every access parses the JSON with
                // a new Gson. Empty or malformed JSON falls back to the default policy.
                val dorriVanAllowUrlPolicy: AllowUrlPolicy
                    get() {
                        val json = RemoteConfigManager.dorriVanAllowDomain
                        return if (json.isNotEmpty()) {
                            try {
                                Gson()
                                    .fromJson(json, AllowUrlPolicy::class.java)
                            } catch (e: JsonSyntaxException) {
                                AllowUrlPolicy()
                            }
                        } else {
                            AllowUrlPolicy()
                        }
                    }
            }
        }
    }
}
