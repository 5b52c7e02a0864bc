/*
 * Serves as the shared base for native ad adapters, and also acts as the NativeNormalApi callback,
 * forwarding each API callback to a matching ad* or tracking method. requestAd copies the options
 * and the server-to-server click handler out of the request, stores the listener, and starts the
 * request; preRequestAd requires the options and the listener. When isActive() holds, each event
 * method saves a state log, sends a tracking event fixed to the NATIVE creative type, and for
 * load, viewable impression and click also notifies the listener. Tracking a view starts the base
 * view observer, and untracking stops it. Errors go to a load or start failure depending on the
 * current major status.
 */
package com.naver.gfpsdk.provider;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.AdParam;
import ads.mediation2.AdResultType;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpNativeAdOptions;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.GfpLogger;
import com.naver.gfpsdk.internal.tracking.EventParamsBuilder;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.CreativeType;
import com.naver.gfpsdk.internal.util.Validate;

@Keep
public abstract class GfpNativeAdAdapter extends GfpAdAdapter implements NativeNormalApi.Callback {
    private static final String LOG_TAG = GfpNativeAdAdapter.class.getSimpleName();

    /**
     * Set by requestAd() and required by preRequestAd(), like adapterListener below.
     */
    @Nullable
    public GfpNativeAdOptions nativeAdOptions;
    @Nullable
    public NativeAdapterListener adapterListener;

    public GfpNativeAdAdapter(
            Context context, AdParam adParam, Ad ad, EventReporter eventReporter, Bundle extraParameters) {
        super(context, adParam, ad, eventReporter, extraParameters);
    }

    @Override
    public void preRequestAd() throws Exception {
        super.preRequestAd();
        Validate.checkNotNull(nativeAdOptions, "Native ad options is null.");
        Validate.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    /**
     * Returns the stored listener, or installs one whose callbacks do nothing, so events that
     * arrive after destroy() clears the field still have a target.
     */
    public final NativeAdapterListener getAdapterListener() {
        if (adapterListener == null) {
            adapterListener = new NativeAdapterListener() {
                @Override
                public void onAdLoaded(GfpNativeAdAdapter adapter, NativeNormalApi api) {
                }

                @Override
                public void onLoadError(GfpNativeAdAdapter adapter, GfpError error) {
                }

                @Override
                public void onStartError(GfpNativeAdAdapter adapter, GfpError error) {
                }

                @Override
                public void onAdImpression(GfpNativeAdAdapter adapter) {
                }

                @Override
                public void onAdClicked(GfpNativeAdAdapter adapter) {
                }
            };
        }
        return adapterListener;
    }

    @Override
    public void destroy() {
        super.destroy();
        adapterListener = null;
    }

    /**
     * The click handler goes into a field held by the base class; all three fields are set before
     * internalRequestAd() runs.
     */
    public final void requestAd(@NonNull final NativeAdRequest nativeAdRequest, NativeAdapterListener adapterListener) {
        this.nativeAdOptions = nativeAdRequest.getNativeAdOptions();
        this.s2sClickHandler = nativeAdRequest.getS2sClickHandler();
        this.adapterListener = adapterListener;
        internalRequestAd();
    }

    /**
     * Only records the hand-off to the provider; no tracking event is sent and no listener is
     * called.
     */
    public final void adRequested() {
        GfpLogger.d(LOG_TAG, "adRequested");

        if (isActive()) {
            saveStateLog("REQUESTED_TO_PROVIDER");
        }
    }

    /**
     * nativeNormalApi may be null and is passed to onAdLoaded as is, after the ack impression is
     * sent with the ad-call response time (0 when that key is missing from extraParameters).
     */
    public final void adLoaded(@Nullable NativeNormalApi nativeNormalApi) {
        GfpLogger.d(LOG_TAG, "adLoaded");

        if (isActive()) {
            saveMajorStateLog("LOADED");

            eventReporter.fireAckImpEvent(new EventParamsBuilder()
                    .setEventTimeMillis(getAckImpressionTimeMillis())
                    .setCreativeType(CreativeType.NATIVE)
                    .setAdCallResponseTime(extraParameters.getLong("adcall_response_time"))
                    .setStatType(AdResultType.NORMAL)
                    .build());

            getAdapterListener().onAdLoaded(this, nativeNormalApi);
        }
    }

    /**
     * Logs attachment only; the major status does not change until startTrackingView() sets
     * RENDERED.
     */
    public final void adAttached() {
        GfpLogger.d(LOG_TAG, "adAttached");

        if (isActive()) {
            saveStateLog("ATTACHED");
            eventReporter.fireAttachedEvent(new EventParamsBuilder()
                    .setCreativeType(CreativeType.NATIVE)
                    .build());
        }
    }

    /**
     * Sends the rendered impression without telling the listener; the listener hears of an
     * impression only in adViewableImpression().
     */
    public final void adRenderedImpression() {
        GfpLogger.d(LOG_TAG, "adRenderedImpression");

        if (isActive()) {
            saveStateLog("OCCURRED_RENDERED_IMPRESSION");
            eventReporter.fireRenderedImpressionEvent(new EventParamsBuilder()
                    .setCreativeType(CreativeType.NATIVE)
                    .build());
        }
    }

    public void adViewableImpression() {
        GfpLogger.d(LOG_TAG, "adViewableImpression");

        if (isActive()) {
            saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");
            eventReporter.fireViewableImpressionEvent(new EventParamsBuilder()
                    .setCreativeType(CreativeType.NATIVE)
                    .build());

            getAdapterListener().onAdImpression(this);
        }
    }

    public final void adClicked() {
        GfpLogger.d(LOG_TAG, "adClicked");

        if (isActive()) {
            saveStateLog("CLICKED");
            eventReporter.fireClickEvent(new EventParamsBuilder()
                    .setCreativeType(CreativeType.NATIVE)
                    .build());

            getAdapterListener().onAdClicked(this);
        }
    }

    /**
     * After RENDERED is set here, an adError() is still handled as a start error, the same as
     * after adLoaded().
     */
    public final void startTrackingView() {
        GfpLogger.d(LOG_TAG, "startTrackingView");

        if (isActive()) {
            saveMajorStateLog("RENDERED");
        }
    }

    /**
     * Starts the base view observer on the given view once tracking succeeds.
     */
    public final void trackViewSuccess(View nativeAdView) {
        GfpLogger.d(LOG_TAG, "trackViewSuccess");

        if (isActive()) {
            saveStateLog("TRACKED_VIEW");
            startViewObserver(nativeAdView);
        }
    }

    public final void untrackView() {
        GfpLogger.d(LOG_TAG, "untrackView");

        if (isActive()) {
            // The observer stops before UNTRACKED_VIEW is logged.
            stopViewObserver();

            saveStateLog("UNTRACKED_VIEW");
        }
    }

    @Override
    public final void adError(GfpError adError) {
        GfpLogger.e(LOG_TAG, "adError: code[%d] subCode[%s] message[%s]",
                adError.getErrorCode(), adError.getErrorSubCode(), adError.getErrorMessage());

        // Only the request timeout is cancelled here.
        timeoutAction.cancel();

        // REQUESTED becomes a load error and onLoadError; LOADED or RENDERED becomes a start error
        // and onStartError; any other status gets only the log line and the cancel.
        switch (getCurrentMajorStatus()) {
            case "REQUESTED":
                saveErrorStatusLog("OCCURRED_LOAD_ERROR", adError);
                eventReporter.fireLoadErrorEvent(new EventParamsBuilder()
                        .setEventTimeMillis(getLoadErrorTimeMillis())
                        .setError(adError)
                        .setAdCallResponseTime(extraParameters.getLong("adcall_response_time"))
                        .build());
                getAdapterListener().onLoadError(this, adError);
                break;
            case "LOADED":
            case "RENDERED":
                saveErrorStatusLog("OCCURRED_START_ERROR", adError);
                eventReporter.fireStartErrorEvent(new EventParamsBuilder()
                        .setEventTimeMillis(getStartErrorTimeMillis())
                        .setError(adError)
                        .setAdCallResponseTime(extraParameters.getLong("adcall_response_time"))
                        .build());
                getAdapterListener().onStartError(this, adError);
                break;
        }
    }

    /**
     * This callback and the ones below forward to the ad* and tracking methods, so the isActive()
     * check and the logging stay in those methods.
     */
    @Override
    public void onAttached() {
        adAttached();
    }

    @Override
    public void onPrepared(NativeNormalApi nativeNormalApi) {
        adLoaded(nativeNormalApi);
    }

    @Override
    public void onStartTrackingView() {
        startTrackingView();
    }

    @Override
    public void onTrackViewSuccess(View nativeAdView) {
        trackViewSuccess(nativeAdView);
    }

    @Override
    public void onUntrackView() {
        untrackView();
    }

    /**
     * Logs under the onTrackViewFailed label, then passes the error to adError(), where the major
     * status decides between a load failure and a start failure.
     */
    @Override
    public void onApiError(GfpError error) {
        GfpLogger.e(LOG_TAG, "onTrackViewFailed: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        adError(error);
    }

    /**
     * A viewable impression reported by the API reaches the listener as onAdImpression.
     */
    @Override
    public final void onActiveView() {
        adViewableImpression();
    }
}
