/*
 * Base class for video ad adapters that turns provider playback callbacks into state logs,
 * reported events and calls on a VideoAdapterListener. requestAd stores the mutable param, its
 * click handler and the listener, then starts the inherited request flow; preRequestAd rejects a
 * missing param, linear ad type or listener. Each ad* method logs, then acts only while isActive()
 * holds: it records a state, sometimes fires an event, and forwards to the listener. adError
 * instead cancels the timeout and picks a load or start error from the current major status. After
 * destroy the listener is null, and getAdapterListener substitutes a no-op.
 */
package com.naver.gfpsdk.provider;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

import com.naver.gfpsdk.AdParam;
import ads.mediation2.AdResultType;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpVideoAdQoeInfo;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.GfpLogger;
import com.naver.gfpsdk.internal.event.EventParamsBuilder;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.CreativeType;
import com.naver.gfpsdk.internal.util.Validate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * GfpVideoAdAdapter is an abstract class for adapters for each provider.
 */
@Keep
public abstract class GfpVideoAdAdapter extends GfpAdAdapter {

    private static final String LOG_TAG = GfpVideoAdAdapter.class.getSimpleName();

    /**
     * Null before requestAd and after destroy; callbacks read it through getAdapterListener, which
     * never returns null.
     */
    @Nullable
    public VideoAdapterListener adapterListener;
    /**
     * Set by requestAd; preRequestAd requires it, and its video options' linear ad type, to be
     * non-null.
     */
    public VideoAdMutableParam videoAdMutableParam;

    public GfpVideoAdAdapter(
        @NotNull Context context,
        @NotNull AdParam adParam,
        @NotNull Ad ad,
        @NotNull EventReporter eventReporter,
        @NotNull Bundle extraParameters
    ) {
        super(context, adParam, ad, eventReporter, extraParameters);
    }

    public abstract @NotNull AdVideoPlayerController getPlayerController();
    public abstract @NotNull GfpVideoAdQoeInfo getQoeInfo();

    /**
     * Runs the inherited checks first, then fails through Validate if requestAd has not supplied
     * the param, its linear ad type or the listener; overrides must call super.
     */
    @CallSuper
    @Override
    public void preRequestAd() throws Exception {
        super.preRequestAd();

        Validate.checkNotNull(videoAdMutableParam, "Video ad mutable param is null.");
        Validate.checkNotNull(videoAdMutableParam.getVideoAdOptions().getLinearAdType(), "Linear ad type is null.");
        Validate.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    /**
     * Assigns all three fields before internalRequestAd runs, so any check or callback during the
     * request sees this call's param and listener rather than earlier ones.
     */
    public final void requestAd(
        @NotNull VideoAdMutableParam adParam,
        @NotNull VideoAdapterListener adapterListener
    ) {
        videoAdMutableParam = adParam;
        s2sClickHandler = adParam.getS2SClickHandler();
        this.adapterListener = adapterListener;
        internalRequestAd();
    }

    @CallSuper
    @Override
    public void destroy() {
        // Clearing the listener after super.destroy() sends later provider callbacks to the no-op
        // listener from getAdapterListener instead of the caller.
        super.destroy();
        adapterListener = null;
    }

    /**
     * Marks the major state RENDERED without firing an event or calling the listener; the
     * impression event and onAdStarted come from adStarted.
     */
    public final void adRequestedToStart() {
        GfpLogger.d(LOG_TAG, "adRequestedToStart");

        // Every callback in this class except adError is dropped silently when the adapter is not
        // active.
        if (isActive()) {
            saveMajorStateLog("RENDERED");
        }
    }

    public final void adAttached() {
        GfpLogger.d(LOG_TAG, "adAttached");

        if (isActive()) {
            saveStateLog("ATTACHED");
            eventReporter.fireAttachedEvent(
                new EventParamsBuilder()
                    .setCreativeType(CreativeType.VIDEO)
                    .build()
            );
        }
    }

    public final void adRequested() {
        GfpLogger.d(LOG_TAG, "adRequested");

        if (isActive()) {
            saveStateLog("REQUESTED_TO_PROVIDER");
        }
    }

    public final void adLoaded() {
        GfpLogger.d(LOG_TAG, "adLoaded");

        if (isActive()) {
            saveMajorStateLog("LOADED");
            // The ack impression carries the response time stored under adcall_response_time in
            // the extras; Bundle.getLong gives 0 when that key is absent.
            eventReporter.fireAckImpEvent(new EventParamsBuilder()
                .setEventTimeMillis(getAckImpressionTimeMillis())
                .setCreativeType(CreativeType.VIDEO)
                .setAdCallResponseTimeMillis(extraParameters.getLong("adcall_response_time"))
                .setStatType(AdResultType.NORMAL)
                .build()
            );
            // The listener hears of the load only after the state is saved and the event is fired.
            getAdapterListener().onAdLoaded(this);
        }
    }

    @Override
    public final void adError(@NotNull GfpError error) {
        GfpLogger.e(LOG_TAG, "adError: code[%d] subCode[%s] message[%s]",
            error.getErrorCode(),
            error.getErrorSubCode(),
            error.getErrorMessage()
        );

        // Cancelled before the status check, so the timeout stops even when the status matches
        // neither branch; unlike the other callbacks, this one does not check isActive().
        timeoutAction.cancel();

        // An error while the status is REQUESTED is a load error; once adLoaded sets LOADED or
        // adRequestedToStart sets RENDERED, it is a start error. For example, an error that
        // follows adLoaded fires the start-error event and onStartError. Any other status gets no
        // state log, event or callback.
        switch (getCurrentMajorStatus()) {
            case "REQUESTED":
                saveErrorStatusLog("OCCURRED_LOAD_ERROR", error);
                eventReporter.fireLoadErrorEvent(
                    new EventParamsBuilder()
                        .setEventTimeMillis(getLoadErrorTimeMillis())
                        .setError(error)
                        .setAdCallResponseTimeMillis(extraParameters.getLong("adcall_response_time"))
                        .build()
                );
                getAdapterListener().onLoadError(this, error);
                break;
            case "LOADED":
            case "RENDERED":
                saveErrorStatusLog("OCCURRED_START_ERROR", error);
                eventReporter.fireStartErrorEvent(
                    new EventParamsBuilder()
                        .setEventTimeMillis(getStartErrorTimeMillis())
                        .setError(error)
                        .setAdCallResponseTimeMillis(extraParameters.getLong("adcall_response_time"))
                        .build()
                );
                getAdapterListener().onStartError(this, error);
                break;
        }
    }

    public final void adStarted() {
        GfpLogger.d(LOG_TAG, "adStarted");

        if (isActive()) {
            saveStateLog("OCCURRED_RENDERED_IMPRESSION");
            eventReporter.fireRenderedImpressionEvent(
                new EventParamsBuilder()
                    .setCreativeType(CreativeType.VIDEO)
                    .build()
            );
            getAdapterListener().onAdStarted(this);
        }
    }

    /**
     * Fires the viewable-impression event only; VideoAdapterListener has no matching callback.
     */
    public final void adViewableImpression() {
        GfpLogger.d(LOG_TAG, "adViewableImpression");

        if (isActive()) {
            saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");
            eventReporter.fireViewableImpressionEvent(
                new EventParamsBuilder()
                    .setCreativeType(CreativeType.VIDEO)
                    .build()
            );
        }
    }

    /**
     * Completion, resume, pause and skip only save a state and notify the listener; no event is
     * fired for them.
     */
    public final void adCompleted() {
        GfpLogger.d(LOG_TAG, "adCompleted");

        if (isActive()) {
            saveStateLog("COMPLETED");
            getAdapterListener().onAdCompleted(this);
        }
    }

    public final void adResumed() {
        GfpLogger.d(LOG_TAG, "adResumed");

        if (isActive()) {
            saveStateLog("RESUMED");
            getAdapterListener().onAdResumed(this);
        }
    }

    public final void adPaused() {
        GfpLogger.d(LOG_TAG, "adPaused");

        if (isActive()) {
            saveStateLog("PAUSED");
            getAdapterListener().onAdPaused(this);
        }
    }

    public final void adSkipped() {
        GfpLogger.d(LOG_TAG, "adSkipped");

        if (isActive()) {
            saveStateLog("SKIPPED");
            getAdapterListener().onAdSkipped(this);
        }
    }

    public final void adClicked() {
        GfpLogger.d(LOG_TAG, "adClicked");

        if (isActive()) {
            saveStateLog("CLICKED");
            eventReporter.fireClickEvent(
                new EventParamsBuilder()
                    .setCreativeType(CreativeType.VIDEO)
                    .build()
            );
            getAdapterListener().onAdClicked(this);
        }
    }

    /**
     * Never returns null: when the field is null it stores a listener whose methods do nothing and
     * returns it, so that one no-op object serves later calls until requestAd replaces it.
     */
    public final @NotNull VideoAdapterListener getAdapterListener() {
        if (adapterListener == null) {
            // No-op listener, kept so callbacks after destroy are ignored
            adapterListener = new VideoAdapterListener() {
                @Override
                public void onAdLoaded(@NotNull GfpVideoAdAdapter adAdapter) {}

                @Override
                public void onStartError(@NotNull GfpVideoAdAdapter adAdapter, @NotNull GfpError gfpError) {}

                @Override
                public void onLoadError(@NotNull GfpVideoAdAdapter adAdapter, @NotNull GfpError gfpError) {}

                @Override
                public void onAdStarted(@NotNull GfpVideoAdAdapter adAdapter) {}

                @Override
                public void onAdResumed(@NotNull GfpVideoAdAdapter adAdapter) {}

                @Override
                public void onAdPaused(@NotNull GfpVideoAdAdapter adAdapter) {}

                @Override
                public void onAdCompleted(@NotNull GfpVideoAdAdapter adAdapter) {}

                @Override
                public void onAdClicked(@NotNull GfpVideoAdAdapter adAdapter) {}

                @Override
                public void onAdSkipped(@NotNull GfpVideoAdAdapter adAdapter) {}
            };
        }

        return adapterListener;
    }
}
