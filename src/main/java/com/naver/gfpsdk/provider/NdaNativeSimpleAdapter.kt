/*
 * Adapts a banner-image native ad to the mediation layer's native-simple ad flow. preRequestAd
 * builds the BannerImageNativeAd with a resolved theme and stores it. doRequestAd then fetches
 * ad-mute reasons before loading that ad and reporting the request. The ad calls back into this
 * adapter as its listener: a successful load is handed to NdaNativeSimpleApi.prepare, errors are
 * reported through adError, and click, mute and privacy events go to the click handler and event
 * reporter. Most callbacks do nothing once isActive is false.
 */
package com.naver.gfpsdk.provider

import ad.adapter.AdSpec
import ad.adapter.NativeSimpleAd
import ad.adapter.NativeSimpleAdAdapter
import ad.provider.AdProvider
import ad.provider.AdCreativeType
import ad.provider.EventSender
import ad.view.AdChoiceIcon
import ad.view.AdMuteReasonCache
import ad.view.BannerImageNativeAd
import ad.view.FetchCallback
import ad.view.RichMediaListener
import ad.view.ThemeResolver
import ads.mediation2.AdErrorCode
import ads.mediation2.AdParam
import app.log.Logger2
import android.content.Context
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.NonProgressEventTracker

@AdSpec(
    renderType = [AdProvider.NDA_NATIVE_SIMPLE],
    creativeType = [AdCreativeType.NATIVE],
)
internal class NdaNativeSimpleAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventSender,
    extraParameters: Bundle,
) : NativeSimpleAdAdapter(context, adParam, ad, eventReporter, extraParameters), RichMediaListener {

    /**
     * Set by preRequestAd and cleared by destroy. Every use goes through a safe call, so calls
     * made before preRequestAd or after destroy do nothing.
     */
    @VisibleForTesting
    internal var nativeSimpleAd: BannerImageNativeAd? = null

    override fun destroy() {
        super.destroy()

        nativeSimpleAd?.reload()
        nativeSimpleAd = null
    }

    override fun doRequestAd() {
        // Loading waits for the mute-reason fetch; when it completes, the ad loads only if the
        // adapter is still active.
        AdMuteReasonCache.fetchAdMuteReasons(object : FetchCallback {
            override fun onFetchCompleted() {
                if (isActive) {
                    loadNativeSimpleAd()
                }
            }

            override fun onFetchFailed(message: String) {
                if (isActive) {
                    // A failed fetch does not block loading unless AdChoiceIcon.isAdMute is true
                    // for the ad's options; in that case the request ends with a LOAD_ERROR
                    // instead.
                    if (!AdChoiceIcon.isAdMute(nativeSimpleAd?.createAdOptions())) {
                        loadNativeSimpleAd()
                    } else {
                        Logger2.e(LOG_TAG, "Failed to fetch ad mute feedback: $message")
                        adError(
                            GfpError.invoke(
                                AdErrorCode.LOAD_ERROR,
                                "GFP_THIRD_PARTY_INIT_ERROR",
                                message
                            )
                        )
                    }
                }
            }
        })
    }

    @VisibleForTesting
    internal fun loadNativeSimpleAd() {
        nativeSimpleAd?.load()
        // adRequested is reported even when nativeSimpleAd is null and nothing was loaded.
        adRequested()
    }

    override fun onAdMuted(code: String) {
        // Only a non-blank secondaryId is used. Its ADMUTE_REASON placeholder is replaced
        // case-sensitively with the code, the resulting URI is sent, and adMuted is reported; with
        // a blank or missing id, neither happens.
        nativeSimpleAd?.secondaryId?.takeIf { it.isNotBlank() }?.apply {
            replace("\${ADMUTE_REASON}", code, false)
                .let { eventReporter.sendUriWithParams(it, null, null) }
            adMuted()
        }
    }

    override fun onAssetClicked(
        clickEventTrackers: List<NonProgressEventTracker>,
        vararg clickThroughs: String
    ) {
        // An empty clickThroughs only logs a warning. Otherwise trackers and the click event
        // follow only when the click handler returns true.
        clickThroughs.takeIf { it.isNotEmpty() }?.let { clickUrls ->
            if (getClickHandler().handleClick(context, *clickUrls)) {
                postProcessLandingEvent(clickEventTrackers)
            }
        } ?: Logger2.w(LOG_TAG, "Click throughs is empty.")
    }

    override fun onError(error: GfpError, richMediaFetchResult: NativeSimpleAd.RichMediaFetchResult?) {
        // The rich-media result is stored before adError runs, so it is already set when the error
        // is reported.
        this.richMediaFetchResult = richMediaFetchResult
        adError(error)
    }

    override fun onLoadSucceeded() {
        // This adapter is passed as the callback, so prepare answers through onPrepared or
        // onApiError.
        NdaNativeSimpleApi.prepare(nativeSimpleAdOptions, nativeSimpleAd, this)
    }

    override fun onPrivacyClicked() {
        // Opens a non-blank primaryId through the click handler without reporting a click event.
        nativeSimpleAd?.primaryId?.takeIf { it.isNotBlank() }
            ?.also { getClickHandler().handleClick(context, it) }
    }

    override fun onStartTrackingView() {
        startTrackingView()
    }

    override fun onAssetClicked() {
        // Unlike the overload above, this reports a click without opening any URL.
        if (isActive) adClicked()
    }

    @VisibleForTesting
    internal fun postProcessLandingEvent(clickEventTrackers: List<NonProgressEventTracker>) {
        if (isActive) {
            // Trackers are sent only when the list is non-empty, but adClicked is reported either
            // way.
            clickEventTrackers.takeIf { it.isNotEmpty() }?.let { eventReporter.trackAds(it) }
            adClicked()
        }
    }

    companion object {
        private val LOG_TAG = NdaNativeSimpleAdapter::class.java.simpleName
    }

    @Throws(Exception::class)
    override fun preRequestAd() {
        super.preRequestAd()
        // The ad is built here, before doRequestAd, so its options already exist when the
        // mute-reason fetch fails and they are checked. Construction errors propagate through
        // @Throws.
        BannerImageNativeAd(
            context, adInfo, eventReporter, this
        ).apply {
            themeInfo = ThemeResolver.resolveSimpleTheme(nativeSimpleAdOptions)
            nativeSimpleAd = this
        }
    }

}
