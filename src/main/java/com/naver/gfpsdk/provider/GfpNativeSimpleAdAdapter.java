/*
 * Base adapter for native simple ads that turns provider API callbacks into state logs, tracking
 * events and listener calls. requestAd stores the options, S2S click handler and listener, then
 * starts the request through the base class. After that, the NativeSimpleApi.Callback methods
 * forward to the public hooks: prepared to adLoaded, view tracking to the view observer, 1px and
 * active-view to impressions, and API errors to adError. Each hook acts only while isActive()
 * holds. adError picks a load error or a start error from the current major status.
 */
package com.naver.gfpsdk.provider;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.naver.gfpsdk.AdParam;
import ads.mediation2.AdResultType;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpNativeSimpleAdOptions;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.GfpLogger;
import com.naver.gfpsdk.internal.event.EventParamsBuilder;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.CreativeType;
import com.naver.gfpsdk.internal.util.Validate;

@Keep
public abstract class GfpNativeSimpleAdAdapter extends GfpAdAdapter implements NativeSimpleApi.Callback {

    private static final String LOG_TAG = GfpNativeSimpleAdAdapter.class.getSimpleName();

    /**
     * Set only by requestAd; preRequestAd rejects it if it is still null.
     */
    public GfpNativeSimpleAdOptions nativeSimpleAdOptions;
    /**
     * Captured in onPrepared and attached to the ack-impression, rendered, viewable, click, attach
     * and error events. It stays null if adLoaded is reached without onPrepared.
     */
    public NativeSimpleApi.RichMediaFetchResult richMediaFetchResult;

    /**
     * Cleared by destroy. Callbacks should go through getAdapterListener, which puts a no-op
     * listener in place when this is null.
     */
    public NativeSimpleAdapterListener adapterListener;

    public GfpNativeSimpleAdAdapter(@NonNull Context context,
                                    @NonNull AdParam adParam,
                                    @NonNull Ad ad,
                                    @NonNull EventReporter eventReporter,
                                    @NonNull Bundle extraParameters) {
        super(context, adParam, ad, eventReporter, extraParameters);
    }

    /**
     * The request's options, click handler and listener are stored before internalRequestAd so
     * they are already set when the request starts.
     */
    public final void requestAd(NativeSimpleAdRequest nativeSimpleAdRequest, NativeSimpleAdapterListener nativeSimpleAdapterListener) {
        nativeSimpleAdOptions = nativeSimpleAdRequest.getNativeSimpleAdOptions();
        s2sClickHandler = nativeSimpleAdRequest.getS2sClickHandler();
        adapterListener = nativeSimpleAdapterListener;
        internalRequestAd();
    }

    @Override
    public void preRequestAd() throws Exception {
        super.preRequestAd();
        Validate.checkNotNull(nativeSimpleAdOptions, "Native simple ad options is null.");
        Validate.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    public final void adRequested() {
        GfpLogger.d(LOG_TAG, "adRequested");

        // Like the other hooks here, it records state only while isActive() holds; otherwise it
        // does nothing but log.
        if (isActive()) {
            saveStateLog("REQUESTED_TO_PROVIDER");
        }
    }

    @Override
    public void onPrepared(@NonNull NativeSimpleApi ad) {
        richMediaFetchResult = ad.getRichMediaFetchResult();
        adLoaded(ad);
    }

    @Override
    public void onApiError(@NonNull GfpError loadAdError) {
        GfpLogger.e(
                LOG_TAG,
                "onTrackViewFailed: code[%d] subCode[%s] message[%s]",
                loadAdError.getErrorCode(),
                loadAdError.getErrorSubCode(),
                loadAdError.getErrorMessage()
        );
        adError(loadAdError);
    }

    /**
     * Records the LOADED major state, fires the ack-impression event, then hands the prepared API
     * to the listener.
     */
    public final void adLoaded(@NonNull NativeSimpleApi ad) {
        GfpLogger.d(LOG_TAG, "adLoaded");

        if (isActive()) {
            saveMajorStateLog("LOADED");

            eventReporter.fireAckImpEvent(
                    new EventParamsBuilder()
                            .timeMillis(getAckImpressionTimeMillis())
                            .creativeType(CreativeType.NATIVE)
                            .adCallResponseTime(extraParameters.getLong("adcall_response_time"))
                            .eventTrackingStatType(AdResultType.NORMAL)
                            .richMediaFetchResult(richMediaFetchResult)
                            .build()
            );

            getAdapterListener().onAdLoaded(GfpNativeSimpleAdAdapter.this, ad);
        }
    }

    @Override
    public void onStartTrackingView() {
        startTrackingView();
    }

    @Override
    public void onTrackViewSuccess(@NonNull View renderedView) {
        trackViewSuccess(renderedView);
    }

    public void startTrackingView() {
        GfpLogger.d(LOG_TAG, "startTrackingView");

        if (isActive()) {
            // Once RENDERED is the major state, a later adError still takes the start-error
            // branch, the same as after LOADED.
            saveMajorStateLog("RENDERED");
        }
    }

    public void trackViewSuccess(@NonNull View renderedView) {
        GfpLogger.d(LOG_TAG, "trackViewSuccess");

        if (isActive()) {
            saveStateLog("TRACKED_VIEW");

            // Observation of the rendered view runs until untrackView calls stopViewObserver.
            startViewObserver(renderedView);
        }
    }

    @Override
    public final void onImpress1px() {
        adRenderedImpression();
    }

    public void adRenderedImpression() {
        GfpLogger.d(LOG_TAG, "adRenderedImpression");

        if (isActive()) {
            saveStateLog("OCCURRED_RENDERED_IMPRESSION");

            eventReporter.fireRenderedImpressionEvent(
                    new EventParamsBuilder()
                            .creativeType(CreativeType.NATIVE)
                            .richMediaFetchResult(richMediaFetchResult)
                            .build()
            );
        }
    }

    @Override
    public final void onActiveView() {
        adViewableImpression();
    }

    /**
     * Only the viewable impression reaches the listener through onAdImpression; the rendered
     * impression fires just the tracking event.
     */
    public void adViewableImpression() {
        GfpLogger.d(LOG_TAG, "adViewableImpression");

        if (isActive()) {
            saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");

            eventReporter.fireViewableImpressionEvent(
                    new EventParamsBuilder()
                            .creativeType(CreativeType.NATIVE)
                            .richMediaFetchResult(richMediaFetchResult)
                            .build()
            );

            getAdapterListener().onAdImpression(GfpNativeSimpleAdAdapter.this);
        }
    }

    public final void adMuted() {
        GfpLogger.d(LOG_TAG, "adMuted");

        if (isActive()) {
            saveStateLog("MUTED");

            // Unlike the other events, the muted event carries no rich-media fetch result.
            eventReporter.fireMutedEvent(new EventParamsBuilder().creativeType(CreativeType.NATIVE).build());

            getAdapterListener().onAdMuted(GfpNativeSimpleAdAdapter.this);
        }
    }

    public final void adClicked() {
        GfpLogger.d(LOG_TAG, "adClicked");

        if (isActive()) {
            saveStateLog("CLICKED");

            eventReporter.fireClickEvent(
                    new EventParamsBuilder()
                            .creativeType(CreativeType.NATIVE)
                            .richMediaFetchResult(richMediaFetchResult)
                            .build()
            );

            getAdapterListener().onAdClicked(GfpNativeSimpleAdAdapter.this);
        }
    }

    /**
     * Logs ATTACHED and fires the attached event without changing the major state; the API reaches
     * it through onAttached.
     */
    public void adAttached() {
        GfpLogger.d(LOG_TAG, "adAttached");

        if (isActive()) {
            saveStateLog("ATTACHED");

            eventReporter.fireAttachedEvent(
                    new EventParamsBuilder()
                            .creativeType(CreativeType.NATIVE)
                            .richMediaFetchResult(richMediaFetchResult)
                            .build()
            );
        }
    }

    @Override
    public void onAttached() {
        adAttached();
    }

    @Override
    public void onUntrackView() {
        untrackView();
    }

    public void untrackView() {
        GfpLogger.d(LOG_TAG, "untrackView");

        if (isActive()) {
            // The observer is stopped before UNTRACKED_VIEW is logged, and only while the adapter
            // is active.
            stopViewObserver();

            saveStateLog("UNTRACKED_VIEW");
        }
    }

    @Override
    public final void adError(@NonNull GfpError loadAdError) {
        GfpLogger.e(
                LOG_TAG,
                "adError: code[%d] subCode[%s] message[%s]",
                loadAdError.getErrorCode(),
                loadAdError.getErrorSubCode(),
                loadAdError.getErrorMessage()
        );

        timeoutAction.cancel();

        switch (getCurrentMajorStatus()) {
            case "REQUESTED":
                saveErrorStatusLog("OCCURRED_LOAD_ERROR", loadAdError);

                eventReporter.fireLoadErrorEvent(
                        new EventParamsBuilder()
                                .timeMillis(getLoadErrorTimeMillis())
                                .richMediaFetchResult(richMediaFetchResult)
                                .error(loadAdError)
                                .adCallResponseTime(extraParameters.getLong("adcall_response_time"))
                                .build()
                );

                getAdapterListener().onLoadError(GfpNativeSimpleAdAdapter.this, loadAdError);
                break;
            case "LOADED":
            case "RENDERED":
                saveErrorStatusLog("OCCURRED_START_ERROR", loadAdError);

                eventReporter.fireStartErrorEvent(
                        new EventParamsBuilder()
                                .timeMillis(getStartErrorTimeMillis())
                                .richMediaFetchResult(richMediaFetchResult)
                                .error(loadAdError)
                                .adCallResponseTime(extraParameters.getLong("adcall_response_time"))
                                .build()
                );

                getAdapterListener().onStartError(GfpNativeSimpleAdAdapter.this, loadAdError);
                break;
            case "DESTROYED":
            default:
                break;
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        adapterListener = null;
    }

    public NativeSimpleAdapterListener getAdapterListener() {
        // A null listener, either never set or cleared by destroy, is replaced by a no-op
        // implementation and stored, so callbacks never dereference null.
        if (adapterListener == null) {
            adapterListener = new NativeSimpleAdapterListener() {
                @Override
                public void onAdLoaded(GfpNativeSimpleAdAdapter adapter, NativeSimpleApi nativeSimpleApi) {
                }

                @Override
                public void onLoadError(GfpNativeSimpleAdAdapter adapter, GfpError error) {
                }

                @Override
                public void onStartError(GfpNativeSimpleAdAdapter adapter, GfpError error) {
                }

                @Override
                public void onAdClicked(GfpNativeSimpleAdAdapter adapter) {
                }

                @Override
                public void onAdMuted(GfpNativeSimpleAdAdapter adapter) {
                }

                @Override
                public void onAdImpression(GfpNativeSimpleAdAdapter adapter) {
                }
            };
        }
        return adapterListener;
    }
}
