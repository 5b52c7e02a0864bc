/*
 * Base class for banner provider adapters that turns a provider's callbacks into state logs,
 * reporting events and listener calls. requestAd stores the options, click handler and listener,
 * then starts the request through internalRequestAd; preRequestAd requires the options and
 * listener to be set. Every ad* callback does nothing unless isActive() returns true. adLoaded
 * saves LOADED then RENDERED and starts the view observer, and the inherited onAttached,
 * onActiveView and onImpress1px hooks lead back into the attach and impression callbacks. adError
 * picks load-error or start-error reporting from the current major status.
 */
package com.naver.gfpsdk.provider;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;

import com.naver.gfpsdk.AdParam;
import ads.mediation2.BannerSizeType;
import ads.mediation2.AdResultType;
import com.naver.gfpsdk.GfpBannerAdOptions;
import com.naver.gfpsdk.GfpBannerAdSize;
import com.naver.gfpsdk.GfpError;
import ads.mediation2.AdErrorCode;
import com.naver.gfpsdk.HostParam;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.GfpLogger;
import com.naver.gfpsdk.internal.event.EventParamsBuilder;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.CreativeType;
import com.naver.gfpsdk.internal.util.Validate;

import java.util.Map;

@Keep
public abstract class GfpBannerAdAdapter extends GfpAdAdapter {

    private static final String LOG_TAG = GfpBannerAdAdapter.class.getSimpleName();

    /**
     * Set by requestAd and cleared by destroy; read it through getAdapterListener, which puts a
     * no-op listener in place of null.
     */
    public BannerAdapterListener adapterListener;
    public GfpBannerAdOptions bannerAdOptions;
    /**
     * Both copied from bannerAdOptions in requestAd, so they are null until a request has been
     * made.
     */
    public BannerSizeType layoutType;
    public HostParam hostParam;
    /**
     * Supplied by the subclass; adLoaded treats a null view as a no-fill load.
     */
    public abstract GfpBannerAdSize getAdSize();
    public abstract View getAdView();

    public GfpBannerAdAdapter(Context context,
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
        // The timeout is cancelled before the status switch, so it is cancelled even when the
        // default branch reports nothing.
        timeoutAction.cancel();

        // REQUESTED means the ad never loaded, so a load error is reported; LOADED or RENDERED
        // means it loaded and failed later, so a start error is reported; any other status only
        // logs the error.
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

    public final void adLoaded() {
        GfpLogger.d(LOG_TAG, "adLoaded");
        if (isActive()) {
            // LOADED has not been saved yet, so adError sees the status from before this call; if
            // that is REQUESTED, a load error is reported rather than a start error.
            if (getAdView() == null) {
                adError(GfpError.invoke(AdErrorCode.LOAD_NO_FILL_ERROR, "GFP_NO_FILL", "Banner ad view is null."));
                return;
            }

            // Both states are saved back to back, so the major status ends at RENDERED and any
            // later adError takes the start-error branch.
            saveMajorStateLog("LOADED");
            saveMajorStateLog("RENDERED");

            // The view is observed before the ack-impression event and before the listener
            // receives the view.
            startViewObserver(getAdView());
            eventReporter.fireAckImpEvent(new EventParamsBuilder()
                    .creativeType(CreativeType.BANNER)
                    .bannerAdSize(getAdSize())
                    .timeMillis(getAckImpressionTimeMillis())
                    .adCallResponseTimeMillis(extraParameters.getLong("adcall_response_time"))
                    .statType(AdResultType.NORMAL)
                    .build());
            getAdapterListener().onAdLoaded(this, getAdView(), getAdSize());
        }
    }

    public final void adRequested() {
        GfpLogger.d(LOG_TAG, "adRequested");
        if (isActive()) {
            saveStateLog("REQUESTED_TO_PROVIDER");
        }
    }

    public final void adAttached() {
        GfpLogger.d(LOG_TAG, "adAttached");
        if (isActive()) {
            saveStateLog("ATTACHED");
            eventReporter.fireAttachedEvent(new EventParamsBuilder()
                    .creativeType(CreativeType.BANNER)
                    .bannerAdSize(getAdSize())
                    .build());
        }
    }

    public final void adClicked() {
        GfpLogger.d(LOG_TAG, "adClicked");
        if (isActive()) {
            saveStateLog("CLICKED");
            eventReporter.fireClickEvent(new EventParamsBuilder()
                    .creativeType(CreativeType.BANNER)
                    .bannerAdSize(getAdSize())
                    .build());
            getAdapterListener().onAdClicked(this);
        }
    }

    /**
     * Returns true only when the impression was logged, reported and passed to the listener, and
     * false when the adapter is inactive; it is not final, so subclasses may override it.
     */
    public boolean adViewableImpression() {
        GfpLogger.d(LOG_TAG, "adViewableImpression");
        if (isActive()) {
            saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");
            eventReporter.fireViewableImpressionEvent(new EventParamsBuilder()
                    .creativeType(CreativeType.BANNER)
                    .bannerAdSize(getAdSize())
                    .build());
            getAdapterListener().onAdImpression(this);
            return true;
        }
        return false;
    }

    /**
     * A subclass returns true here when its provider supplies its own impression callback;
     * onImpress1px then skips adRenderedImpression.
     */
    public boolean hasImpressionCallback() {
        return false;
    }

    /**
     * Unlike adViewableImpression, this logs and reports but does not notify the listener.
     */
    public boolean adRenderedImpression() {
        GfpLogger.d(LOG_TAG, "adRenderedImpression");
        if (isActive()) {
            saveStateLog("OCCURRED_RENDERED_IMPRESSION");
            eventReporter.fireRenderedImpressionEvent(new EventParamsBuilder()
                    .creativeType(CreativeType.BANNER)
                    .bannerAdSize(getAdSize())
                    .build());
            return true;
        }
        return false;
    }

    /**
     * Size and meta changes only notify the listener; they save no state log and fire no event.
     */
    public final void adSizeChanged() {
        GfpLogger.d(LOG_TAG, "adSizeChanged");
        if (isActive()) {
            getAdapterListener().onAdSizeChanged(this, getAdSize());
        }
    }

    public final void adMetaChanged(Map<String, String> userMeta) {
        GfpLogger.d(LOG_TAG, "adMetaChanged");
        if (isActive()) {
            getAdapterListener().onAdMetaChanged(this, userMeta);
        }
    }

    public void adMuted() {
        GfpLogger.d(LOG_TAG, "adMuted");
        if (isActive()) {
            saveStateLog("MUTED");
            eventReporter.fireMutedEvent(new EventParamsBuilder()
                    .creativeType(CreativeType.BANNER)
                    .bannerAdSize(getAdSize())
                    .build());
            getAdapterListener().onAdMuted(this);
        }
    }

    @Override
    public void preRequestAd() throws Exception {
        // The superclass checks run first; the two null checks below fail when requestAd has not
        // stored options and a listener.
        super.preRequestAd();
        Validate.checkNotNull(bannerAdOptions, "Banner ad options is null.");
        Validate.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    /**
     * All fields are assigned before internalRequestAd so the request sees the caller's options,
     * click handler and listener.
     */
    public final void requestAd(MutableAdParam adParam, BannerAdapterListener adapterListener) {
        this.adapterListener = adapterListener;
        this.bannerAdOptions = adParam.getBannerAdOptions();
        this.s2sClickHandler = adParam.getS2sClickHandler();
        this.layoutType = bannerAdOptions.getBannerViewLayoutType();
        this.hostParam = bannerAdOptions.getHostParam();
        internalRequestAd();
    }

    @Override
    public void destroy() {
        // After the listener is cleared, getAdapterListener hands out a no-op listener, so late
        // callbacks reach no caller.
        super.destroy();
        adapterListener = null;
    }

    @Override
    public void onAttached() {
        adAttached();
    }

    @Override
    public final void onActiveView() {
        adViewableImpression();
    }

    @Override
    public final void onImpress1px() {
        // With the default false, every 1px impression from the observer is logged as a rendered
        // impression.
        if (!hasImpressionCallback()) {
            adRenderedImpression();
        }
    }

    public final BannerAdapterListener getAdapterListener() {
        // Lazily installs an empty listener so callbacks made while none is set are dropped
        // instead of throwing NullPointerException.
        if (adapterListener == null) {
            adapterListener = new BannerAdapterListener() {
                @Override
                public void onAdLoaded(GfpBannerAdAdapter adapter, View view, GfpBannerAdSize bannerAdSize) {

                }

                @Override
                public void onAdImpression(GfpBannerAdAdapter adapter) {

                }

                @Override
                public void onAdClicked(GfpBannerAdAdapter adapter) {

                }

                @Override
                public void onAdMetaChanged(GfpBannerAdAdapter adapter, Map<String, String> userMeta) {

                }

                @Override
                public void onAdSizeChanged(GfpBannerAdAdapter adapter, GfpBannerAdSize adSize) {

                }

                @Override
                public void onAdMuted(GfpBannerAdAdapter adapter) {

                }

                @Override
                public void onStartError(GfpBannerAdAdapter adapter, GfpError gfpError) {

                }

                @Override
                public void onLoadError(GfpBannerAdAdapter adapter, GfpError gfpError) {

                }
            };
        }
        return adapterListener;
    }
}
