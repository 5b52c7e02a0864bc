/*
 * Base class for adapters whose provider can answer one request with either a banner or a native
 * ad, reported through a single listener. requestAd stores the banner and native options, click
 * handler and listener, then calls internalRequestAd; preRequestAd requires both options and the
 * listener. The adLoaded overload that runs sets creativeType, which later logs and events carry,
 * and destroy resets it to UNKNOWN. A banner load saves LOADED and RENDERED and observes the
 * banner view at once, while a native load saves only LOADED and relies on startTrackingView and
 * trackViewSuccess to reach RENDERED and start observing. adError chooses load-error or
 * start-error reporting from the current major status.
 */
package com.naver.gfpsdk.provider;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;

import com.naver.gfpsdk.AdParam;
import ads.mediation2.AdResultType;
import com.naver.gfpsdk.GfpBannerAdOptions;
import com.naver.gfpsdk.GfpBannerAdSize;
import com.naver.gfpsdk.GfpError;
import ads.mediation2.AdErrorCode;
import com.naver.gfpsdk.GfpNativeAdOptions;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.GfpLogger;
import com.naver.gfpsdk.internal.event.EventParamsBuilder;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.CreativeType;
import com.naver.gfpsdk.internal.util.Validate;

@Keep
public abstract class GfpCombinedAdAdapter extends GfpAdAdapter {

    private static final String LOG_TAG = GfpCombinedAdAdapter.class.getSimpleName();

    /**
     * Set by requestAd and cleared by destroy; callers use getAdapterListener, which substitutes a
     * no-op listener for null.
     */
    public CombinedAdapterListener adapterListener;
    public GfpBannerAdOptions bannerAdOptions;
    public GfpNativeAdOptions nativeAdOptions;

    public abstract GfpBannerAdSize getBannerAdSize();
    public abstract View getBannerAdView();
    /**
     * Stays UNKNOWN until one of the adLoaded overloads runs, so events fired before a load carry
     * UNKNOWN.
     */
    public CreativeType creativeType = CreativeType.UNKNOWN;

    public GfpCombinedAdAdapter(Context context,
                                AdParam adParam,
                                Ad ad,
                                EventReporter eventReporter,
                                Bundle extraParameters) {
        super(context, adParam, ad, eventReporter, extraParameters);
    }

    @Override
    public final void adError(GfpError error) {
        GfpLogger.e(LOG_TAG, "adError: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        // The timeout is cancelled for every status, including the default branch that reports
        // nothing.
        timeoutAction.cancel();

        // REQUESTED leads to a load error; LOADED or RENDERED, reached by either creative type,
        // leads to a start error; any other status only logs the error.
        switch (getCurrentMajorStatus()) {
            case "REQUESTED":
                saveErrorStatusLog("OCCURRED_LOAD_ERROR", error);
                eventReporter.fireLoadErrorEvent(new EventParamsBuilder()
                        .timeMillis(getLoadErrorTimeMillis())
                        .error(error)
                        .adCallResponseTimeMillis(extraParameters.getLong("adcall_response_time"))
                        .build());
                getAdapterListener().onLoadError(this, error);
                break;
            case "LOADED":
            case "RENDERED":
                saveErrorStatusLog("OCCURRED_START_ERROR", error);
                eventReporter.fireStartErrorEvent(new EventParamsBuilder()
                        .timeMillis(getStartErrorTimeMillis())
                        .error(error)
                        .adCallResponseTimeMillis(extraParameters.getLong("adcall_response_time"))
                        .build());
                getAdapterListener().onStartError(this, error);
                break;
            default:
                break;
        }
    }

    public final void adLoaded(NativeNormalApi nativeAdApi) {
        GfpLogger.d(LOG_TAG, "adLoaded[Native]");
        if (isActive()) {
            // Set before the state log so the ack-impression event and later events report NATIVE.
            creativeType = CreativeType.NATIVE;

            // Only LOADED is saved here; RENDERED comes later from startTrackingView, and an error
            // in between is still reported as a start error.
            saveMajorStateLog("LOADED");
            eventReporter.fireAckImpEvent(new EventParamsBuilder()
                    .timeMillis(getAckImpressionTimeMillis())
                    .creativeType(creativeType)
                    .adCallResponseTimeMillis(extraParameters.getLong("adcall_response_time"))
                    .statType(AdResultType.NORMAL)
                    .build());
            getAdapterListener().onAdLoaded(this, nativeAdApi);
        }
    }

    public final void adLoaded() {
        GfpLogger.d(LOG_TAG, "adLoaded[Banner]");
        if (isActive()) {
            // BANNER is set before the null-view check, so it stays set even when the load ends in
            // a no-fill error.
            creativeType = CreativeType.BANNER;
            if (getBannerAdView() == null) {
                // The major status has not moved to LOADED yet, so if it is REQUESTED, adError
                // reports this as a load error.
                adError(GfpError.invoke(AdErrorCode.LOAD_NO_FILL_ERROR, "GFP_NO_FILL", "Banner ad view is null."));
                return;
            }

            // Saving both states ends the major status at RENDERED, since the banner view is ready
            // to observe right away.
            saveMajorStateLog("LOADED");
            saveMajorStateLog("RENDERED");

            startViewObserver(getBannerAdView());
            eventReporter.fireAckImpEvent(new EventParamsBuilder()
                    .timeMillis(getAckImpressionTimeMillis())
                    .creativeType(creativeType)
                    .bannerAdSize(getBannerAdSize())
                    .adCallResponseTimeMillis(extraParameters.getLong("adcall_response_time"))
                    .statType(AdResultType.NORMAL)
                    .build());
            getAdapterListener().onAdLoaded(this, getBannerAdView(), getBannerAdSize());
        }
    }

    public final void adRenderedImpression() {
        GfpLogger.d(LOG_TAG, "adRenderedImpression[%s]", getCreativeType());
        if (isActive()) {
            saveStateLog("OCCURRED_RENDERED_IMPRESSION");
            // The banner size is attached for native creatives too, with whatever getBannerAdSize
            // returns.
            eventReporter.fireRenderedImpressionEvent(new EventParamsBuilder()
                    .creativeType(getCreativeType())
                    .bannerAdSize(getBannerAdSize())
                    .build());
        }
    }

    public final void adRequested() {
        GfpLogger.d(LOG_TAG, "adRequested");
        if (isActive()) {
            saveStateLog("REQUESTED_TO_PROVIDER");
        }
    }

    public final void adAttached() {
        GfpLogger.d(LOG_TAG, "adAttached[%s]", getCreativeType());
        if (isActive()) {
            saveStateLog("ATTACHED");
            eventReporter.fireAttachedEvent(new EventParamsBuilder()
                    .creativeType(getCreativeType())
                    .bannerAdSize(getBannerAdSize())
                    .build());
        }
    }

    public final void adClicked() {
        GfpLogger.d(LOG_TAG, "adClicked[%s]", getCreativeType());
        if (isActive()) {
            saveStateLog("CLICKED");
            eventReporter.fireClickEvent(new EventParamsBuilder()
                    .creativeType(getCreativeType())
                    .bannerAdSize(getBannerAdSize())
                    .build());
            getAdapterListener().onAdClicked(this);
        }
    }

    public void adViewableImpression() {
        GfpLogger.d(LOG_TAG, "adViewableImpression[%s]", getCreativeType());
        if (isActive()) {
            saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");
            eventReporter.fireViewableImpressionEvent(new EventParamsBuilder()
                    .creativeType(getCreativeType())
                    .bannerAdSize(getBannerAdSize())
                    .build());
            // This is the only impression reported to the listener; rendered impressions are
            // logged and reported but not passed on.
            getAdapterListener().onAdImpression(this);
        }
    }

    /**
     * Moves a native ad's major status to RENDERED, the state a banner reaches inside adLoaded.
     */
    public final void startTrackingView() {
        GfpLogger.d(LOG_TAG, "startTrackingView[%s]", getCreativeType());
        if (isActive()) {
            saveMajorStateLog("RENDERED");
        }
    }

    public final void trackViewSuccess(View innerView) {
        GfpLogger.d(LOG_TAG, "trackViewSuccess[%s]", getCreativeType());
        if (isActive()) {
            saveStateLog("TRACKED_VIEW");
            // The inner view supplied by the subclass becomes the observed view that drives the
            // attach and viewable-impression hooks.
            startViewObserver(innerView);
        }
    }

    public final void untrackView() {
        GfpLogger.d(LOG_TAG, "untrackView[%s]", getCreativeType());
        if (isActive()) {
            // Observation stops before the UNTRACKED_VIEW log, pairing with the start in
            // trackViewSuccess.
            stopViewObserver();
            saveStateLog("UNTRACKED_VIEW");
        }
    }

    @Override
    public void preRequestAd() throws Exception {
        // The superclass checks run first; each null check below fails when requestAd has not
        // stored that value.
        super.preRequestAd();
        Validate.checkNotNull(bannerAdOptions, "Banner ad options is null.");
        Validate.checkNotNull(nativeAdOptions, "Native ad options is null.");
        Validate.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    /**
     * All fields are assigned before internalRequestAd so the request sees both option sets and
     * the caller's listener.
     */
    public final void requestAd(CombinedAdParam combinedAdParam, CombinedAdapterListener adapterListener) {
        this.bannerAdOptions = combinedAdParam.getBannerAdOptions();
        this.nativeAdOptions = combinedAdParam.getNativeAdOptions();
        this.s2sClickHandler = combinedAdParam.getS2sClickHandler();
        this.adapterListener = adapterListener;
        internalRequestAd();
    }

    @Override
    public void destroy() {
        super.destroy();
        adapterListener = null;
        // Resets the creative type so events after destroy do not carry the type of the previous
        // load.
        creativeType = CreativeType.UNKNOWN;
    }

    @Override
    public void onAttached() {
        adAttached();
    }

    @Override
    public final void onActiveView() {
        adViewableImpression();
    }

    public final CombinedAdapterListener getAdapterListener() {
        // Lazily installs an empty listener so callbacks made while none is set are dropped
        // instead of throwing NullPointerException.
        if (adapterListener == null) {
            adapterListener = new CombinedAdapterListener() {
                @Override
                public void onAdLoaded(GfpCombinedAdAdapter adapter, NativeNormalApi nativeAd) {

                }

                @Override
                public void onAdLoaded(GfpCombinedAdAdapter adapter, View view, GfpBannerAdSize bannerAdSize) {

                }

                @Override
                public void onAdImpression(GfpCombinedAdAdapter adapter) {

                }

                @Override
                public void onAdClicked(GfpCombinedAdAdapter adapter) {

                }

                @Override
                public void onStartError(GfpCombinedAdAdapter adapter, GfpError gfpError) {

                }

                @Override
                public void onLoadError(GfpCombinedAdAdapter adapter, GfpError gfpError) {

                }
            };
        }
        return adapterListener;
    }

    /**
     * Returns UNKNOWN before any load or after destroy; otherwise it returns the type set by the
     * most recent adLoaded overload.
     */
    public final CreativeType getCreativeType() {
        return creativeType;
    }
}
