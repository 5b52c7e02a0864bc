/*
 * Loads a banner ad from markup in the ad response and shows it in a web view renderer.
 * preRequestAd() must run before doRequestAd(). It checks the response size, wraps markup that is
 * not a full HTML document into the response template, and fills the lateinit fields that
 * doRequestAd() reads. The inner listener then forwards the renderer's callbacks to the base
 * class, and the impression hooks and destroy() wind the renderer down.
 */
package com.naver.gfpsdk.provider

import ad.adapter.AdSpec
import ad.adapter.BannerAdAdapter
import app.log.Logger2
import adcontroller.AdControllerListener
import adcontroller.AdErrorCode as AdErrorCode2
import adcontroller.AdWebViewRenderingOptions as AdWebViewConfig
import adcontroller.WebViewSize
import ad.provider.AdCreativeType
import ad.provider.EventSender
import ad.provider.AdProvider as RenderType
import ad.view.NdaAdWebViewRenderer
import ad.view.NdaAdWebViewRenderingOptions
import ad.view.ThemeResolver
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.AdSize as Dimension
import java.util.regex.Pattern
import ads.mediation2.AdErrorCode
import ads.mediation2.AdParam
import ads.mediation2.AdSize2
import rendering.RenderMode
import app.common.util.Preconditions

/**
 * 배너 광고를 제공하는 [BannerAdAdapter] 를 구현합니다.
 */
@AdSpec(
    creativeType = [AdCreativeType.BANNER],
    renderType = [RenderType.NDA_BANNER, RenderType.NDA_BANNER_JS, RenderType.NDA_BANNER_JS_TAG],
)
internal class NdaBannerAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventSender,
    extraParameter: Bundle,
) : BannerAdAdapter(context, adParam, ad, eventReporter, extraParameter) {

    private lateinit var adm: String

    private lateinit var responseSize: Dimension

    /**
     * Null until doRequestAd() succeeds and again after destroy(), so getAdSize() and getAdView()
     * return null in those windows.
     */
    private var adWebViewController: NdaAdWebViewRenderer? = null

    override fun adRenderedImpression(): Boolean {
        val result = super.adRenderedImpression()

        if (result) {
            // The bridge is stopped only when the base class accepted the impression; the viewable
            // hook below suspends the renderer under the same rule.
            adWebViewController?.stopBridge()
        }

        return result
    }

    override fun adViewableImpression(): Boolean {
        val result = super.adViewableImpression()

        if (result) {
            adWebViewController?.suspendAll()
        }

        return result
    }

    private fun resolveHostUrl(): String {
        val amazonBidParams = adParam.apsParam

        // A host URL from apsParam takes priority; otherwise the ad info's base URL or its default
        // is used.
        return amazonBidParams?.hostUrl ?: adInfo.baseUrlOrDefault
    }

    override fun destroy() {
        super.destroy()

        adWebViewController?.destroy()
        adWebViewController = null
    }

    override fun doRequestAd() {
        // Any exception while building the renderer is caught and reported through adError instead
        // of propagating, including an unset lateinit field or a null bannerAdOptions in
        // checkNotNull.
        runCatching {
            val adWebViewControllerConfig = AdWebViewConfig(
                baseUrl = resolveHostUrl(),
                adWebViewSize = WebViewSize(responseSize.width, responseSize.height),
                renderMode = RenderMode.INLINE,
                clickHandler = getClickHandler(),
            )

            val adWebViewRenderingOptions = NdaAdWebViewRenderingOptions(
                RenderType.NDA_BANNER_JS_TAG.code.equals(ad.renderType, ignoreCase = true),
                layoutType,
                ThemeResolver.ensureHostParam(checkNotNull(bannerAdOptions)),
                ThemeResolver.resolveBannerTheme(checkNotNull(bannerAdOptions)).resolvedTheme,
            )

            NdaAdWebViewRenderer(
                context,
                adWebViewControllerConfig,
                adWebViewRenderingOptions,
            ).apply {
                setControllerListener(NdaAdWebViewControllerListener())
                fillContent(adm)
            }
        }.onSuccess {
            adWebViewController = it
            adRequested()
        }.onFailure {
            // The check is case-sensitive: only a lowercase "webview" in the message selects the
            // missing-provider sub-code, and every other failure is reported as an internal error.
            val (errorSubCode, errorMessage) = if (it.message?.contains("webview") == true) {
                "GFP_MISSING_WEBVIEW_PROVIDER" to "Missing WebView provider."
            } else {
                "GFP_INTERNAL_ERROR" to "Unable to create AdWebViewController."
            }
            adError(GfpError(AdErrorCode.LOAD_ERROR, errorSubCode, errorMessage))
        }
    }

    override fun getAdSize(): AdSize2? {
        return adWebViewController?.adWebViewSizeParam
    }

    override fun getAdView(): View? {
        return adWebViewController?.adWebViewContainer
    }

    override fun preRequestAd() {
        super.preRequestAd()

        adm = modifyAdMarkupIfNeeded(adInfo.adm)

        val responseSize = Preconditions.checkNotNull(adInfo.responseSize, "Response size is null.")
        // Both dimensions must be positive; a null or non-positive size stops the request here
        // with the quoted message.
        Preconditions.checkState(
            responseSize.width > 0 && responseSize.height > 0,
            "Invalid Response size."
        )

        this.responseSize = responseSize
    }

    private fun modifyAdMarkupIfNeeded(adm: String): String {
        // Whitespace is trimmed before the blank check, so markup made only of whitespace is
        // rejected.
        var admMarkup = Preconditions.checkStringNotBlank(adm.trim(), "Adm is blank.")

        // Markup that matches HTML_PATTERN is returned as is; anything else is inserted into the
        // template.
        if (!HTML_PATTERN.matcher(admMarkup).matches()) {
            // Without ad choice info, both URL placeholders become empty strings.
            val (privUrl, muteUrl) = adInfo.adChoice?.run {
                privacy to mute
            } ?: ("" to "")

            val template = Preconditions.checkStringNotBlank(adInfo.template, "Template is blank.")
                .replace(SDK_INIT_CODE_PLACEHOLDER, GLAD_BRIDGE_SCRIPT)
                .replace(PRIV_URL_PLACEHOLDER, privUrl)
                .replace(MUTE_URL_PLACEHOLDER, muteUrl)

            // A template without the adm placeholder would drop the markup, so the request fails
            // instead.
            Preconditions.checkState(
                template.contains(ADM_PLACEHOLDER),
                "Template has no target string for replacing adm."
            )

            // The other placeholders are replaced before the markup goes in, so placeholder-like
            // text inside the markup stays untouched; every occurrence of the adm placeholder
            // receives the markup.
            admMarkup = template.replace(ADM_PLACEHOLDER, admMarkup)
        }

        return admMarkup
    }

    @VisibleForTesting
    internal inner class NdaAdWebViewControllerListener : AdControllerListener {
        override fun onAdClicked() {
            Logger2.d(LOG_TAG, "onAdClicked")

            adClicked()
        }

        override fun onAdError(errorCode: AdErrorCode2) {
            // Render-process loss and a missing web view map to an internal error, and a load
            // failure maps to a load error with a no-fill sub-code. The enum name becomes the
            // error message.
            val (adErrorCode, errorSubCode) = when (errorCode) {
                AdErrorCode2.RENDER_PROCESS_GONE_WITH_CRASH, AdErrorCode2.RENDER_PROCESS_GONE_UNSPECIFIED -> {
                    AdErrorCode.INTERNAL_ERROR to "GFP_INTERNAL_ERROR"
                }

                AdErrorCode2.WEBVIEW_NOT_AVAILABLE -> {
                    AdErrorCode.INTERNAL_ERROR to "GFP_INTERNAL_ERROR"
                }

                AdErrorCode2.FAILED_TO_LOAD -> {
                    AdErrorCode.LOAD_ERROR to "GFP_NO_FILL"
                }
            }

            Logger2.e(
                LOG_TAG,
                "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
                adErrorCode.errorCode,
                errorSubCode,
                errorCode.name,
            )

            adError(GfpError(adErrorCode, errorSubCode, errorCode.name))
        }

        override fun onAdLoaded() {
            Logger2.d(LOG_TAG, "onAdLoaded")

            adLoaded()
        }

        override fun onAdMetaChanged(params: Map<String, String>) {
            Logger2.d(LOG_TAG, "onAdMetaChanged")

            adMetaChanged(params)
        }

        override fun onAdMuted() {
            Logger2.d(LOG_TAG, "onAdMuted")

            adMuted()
        }

        override fun onAdResize() {
            Logger2.d(LOG_TAG, "onAdResize")

            adSizeChanged()
        }

        override fun onAdUnloaded() {
            Logger2.d(LOG_TAG, "onAdUnloaded")

            // An unload from the renderer destroys the whole adapter, which also releases and
            // clears the renderer.
            destroy()
        }
    }

    internal companion object {
        const val ADM_PLACEHOLDER = "{{adm}}"
        const val SDK_INIT_CODE_PLACEHOLDER = "<!--{{SDK_INIT_CODE}}-->"
        const val GLAD_BRIDGE_SCRIPT = "<script>window.gladBridge = {RUNTIME: 'InApp'};</script>"
        const val PRIV_URL_PLACEHOLDER = "%%PRIV_URL%%"
        const val MUTE_URL_PLACEHOLDER = "%%MUTE_URL%%"

        const val LOG_TAG = "NdaBannerAdapter"

        /**
         * Needs "<html", at least one character, then "</html>". Because "." does not match line
         * breaks, the text before and after the tags must contain none, and the match is
         * case-sensitive.
         */
        val HTML_PATTERN: Pattern = Pattern.compile(".*<html[\\s\\S]+</html>.*")
    }
}
