/*
 * Loads an NDA native ad and turns renderer callbacks into adapter events. preRequestAd must run
 * first: it builds the NativeAdRenderer with the native options, this adapter as listener and a
 * theme resolved from those options. doRequestAd then fetches ad mute reasons before loading, and
 * a failed fetch aborts the load only when the ad's options are ad-mute ones. On load success the
 * renderer goes to NdaNativeApi.prepare. Click, privacy, mute and impression callbacks are
 * forwarded to the base adapter, mostly only while it is active.
 */
package com.naver.gfpsdk.provider

import ad.adapter.AdSpec
import ad.adapter.NativeAdAdapter
import ad.adapter.NativeSimpleAd.RichMediaFetchResult
import android.content.Context
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.NonProgressEventTracker
import ad.provider.AdProvider
import ad.provider.AdCreativeType
import ad.provider.EventSender
import app.log.Logger2
import ads.mediation2.AdErrorCode
import ads.mediation2.AdParam
import ad.view.AdChoiceIcon
import ad.view.AdMuteReasonCache
import ad.view.FetchCallback
import ad.view.NativeAdRenderer
import ad.view.RichMediaListener
import ad.view.ThemeResolver

/**
 * Adapter that loads NDA native ads.
 */
@AdSpec(
    creativeType = [AdCreativeType.NATIVE],
    renderType = [AdProvider.NDA_NATIVE_NORMAL]
)
internal class NdaNativeAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventSender,
    extraParameters: Bundle
) : NativeAdAdapter(context, adParam, ad, eventReporter, extraParameters), RichMediaListener {

    @VisibleForTesting
    internal var nativeAd: NativeAdRenderer? = null

    override fun preRequestAd() {
        super.preRequestAd()
        // nativeAdOptions is asserted with !!, so building the renderer throws a
        // NullPointerException if no native options were set.
        nativeAd = NativeAdRenderer(
            context,
            adInfo,
            eventReporter,
            nativeAdOptions!!,
            this
        ).apply {
            themeInfo = ThemeResolver.resolveNativeTheme(nativeAdOptions!!)
        }
    }

    override fun doRequestAd() {
        // Callbacks can arrive after the adapter stopped being active, so each branch checks
        // isActive before acting.
        AdMuteReasonCache.fetchAdMuteReasons(object: FetchCallback {
            override fun onFetchCompleted() {
                if (isActive()) {
                    loadNativeAd()
                }
            }

            override fun onFetchFailed(message: String) {
                if (isActive()) {
                    // If mute reasons could not be fetched and the ad uses ad mute, loading is
                    // abandoned with a load error; otherwise the ad loads without them.
                    if (AdChoiceIcon.isAdMute(nativeAd?.createAdOptions())) {
                        Logger2.e(LOG_TAG, "Failed to fetch ad mute feedback: $message")
                        adError(
                            GfpError.invoke(
                                AdErrorCode.LOAD_ERROR,
                                "GFP_THIRD_PARTY_INIT_ERROR",
                                message
                            )
                        )
                    } else {
                        loadNativeAd()
                    }
                }
            }
        })
    }

    @VisibleForTesting
    internal fun loadNativeAd() {
        // adRequested is reported even when nativeAd is null, because the safe call skips only
        // load.
        nativeAd?.load()
        adRequested()
    }

    override fun destroy() {
        super.destroy()
        // The renderer gets reload before the field is nulled; later callbacks then find nativeAd
        // null, and their safe calls do nothing.
        nativeAd?.reload()
        nativeAd = null
    }

    /**
     * Passing this adapter as callback means prepare reports back here through onPrepared on
     * success or onApiError on failure.
     */
    override fun onLoadSucceeded() =  NdaNativeApi.prepare(nativeAdOptions!!, nativeAd, this)

    override fun onAssetClicked() {
        if (isActive()) {
            adClicked()
        }
    }

    override fun onPrivacyClicked() {
        // A missing or blank primaryId means the privacy click is ignored.
        nativeAd?.primaryId?.takeIf { it.isNotBlank() }?.let {
            getClickHandler().handleClick(context, it)
        }
    }

    override fun onAssetClicked(clickEventTrackers: List<NonProgressEventTracker>, vararg clickThroughs: String) {
        // Only a non-empty list reaches the click handler; trackers and the click event fire only
        // when handleClick returns true.
        clickThroughs.takeIf { it.isNotEmpty() }?.let {
            if (getClickHandler().handleClick(context, *it)) {
                postProcessLandingEvent(clickEventTrackers)
            }
        } ?: Logger2.w(LOG_TAG, "Click throughs is empty.")
    }

    @VisibleForTesting
    internal fun postProcessLandingEvent(clickEventTrackers: List<NonProgressEventTracker>) {
        if (isActive()) {
            // An empty tracker list skips sendTrackers, but adClicked still fires.
            clickEventTrackers.takeIf { it.isNotEmpty() }?.let {
                eventReporter.sendTrackers(it, null)
            }
            adClicked()
        }
    }

    override fun onAdMuted(code: String) {
        // The literal ${ADMUTE_REASON} placeholder in secondaryId is replaced by the code; e.g.
        // code 3 turns ...reason=${ADMUTE_REASON} into ...reason=3. adMuted fires only when
        // secondaryId is non-blank.
        nativeAd?.secondaryId?.takeIf { it.isNotBlank() }?.let {
            eventReporter.sendUriWithParams(it.replace("\${ADMUTE_REASON}", code), null, null)
            adMuted()
        }
    }

    override fun onImpress1px() {
        super.onImpress1px()
        // Base handling runs first, then the rendered impression is reported.
        adRenderedImpression()
    }

    /**
     * The rich media fetch result is dropped; only the error is forwarded.
     */
    override fun onError(error: GfpError, richMediaFetchResult: RichMediaFetchResult?) = adError(error)

    companion object {
        private const val LOG_TAG = "NdaNativeAdapter"
    }
}
