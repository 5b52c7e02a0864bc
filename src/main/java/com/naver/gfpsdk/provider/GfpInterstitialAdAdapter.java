/*
 * Serves as the shared base for interstitial ad adapters; subclasses report provider events by
 * calling adLoaded, adAttached, adStarted, adViewableImpression, adClicked, adClosed and adError.
 * When isActive() holds, each of these records a state log, sends a tracking event through
 * eventReporter with the ad's creative type, and in most cases notifies the stored listener.
 * requestAd stores the options and listener that preRequestAd checks, then starts the request.
 * After a load, a main-looper expiration timer can mark the ad expired unless showAd or adError
 * cancels it first. showAd succeeds only once, and adError uses the current major status to choose
 * between a load failure and a show failure.
 */
package com.naver.gfpsdk.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.naver.gfpsdk.AdParam;
import ads.mediation2.AdResultType;
import com.naver.gfpsdk.GfpError;
import ads.mediation2.AdErrorCode;
import com.naver.gfpsdk.GfpInterstitialAdOptions;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.GfpLogger;
import com.naver.gfpsdk.internal.tracking.EventParamsBuilder;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.CreativeType;
import com.naver.gfpsdk.internal.util.Validate;
import timer.ExpirationTimer;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class GfpInterstitialAdAdapter extends GfpAdAdapter {
    private static final String LOG_TAG = GfpInterstitialAdAdapter.class.getSimpleName();

    /**
     * Set only by expire() when the expiration timer fires, and read through isAdInvalidated().
     */
    public final AtomicBoolean isAdExpiration = new AtomicBoolean(false);
    public GfpInterstitialAdOptions interstitialAdOptions;
    public InterstitialAdapterListener adapterListener;
    /**
     * Becomes true only when showAd() passes its repeat check, so any later showAd() call fails
     * with a rendering error.
     */
    public AtomicBoolean showAdCalled = new AtomicBoolean(false);
    /**
     * Built on a Handler bound to the main looper; scheduled in adLoaded() and cancelled by
     * showAd(), adError() and destroy().
     */
    public final ExpirationTimer expirationAction = new ExpirationTimer(new Handler(Looper.getMainLooper()));

    public GfpInterstitialAdAdapter(
            Context context, AdParam adParam, Ad ad, EventReporter eventReporter, Bundle extraParameters) {
        super(context, adParam, ad, eventReporter, extraParameters);
    }

    /**
     * Returns the stored listener, or installs a listener whose callbacks do nothing, so event
     * methods called after destroy() clears the field still have a target instead of a null.
     */
    public final InterstitialAdapterListener getAdapterListener() {
        if (adapterListener == null) {
            adapterListener = new InterstitialAdapterListener() {
                @Override
                public void onAdLoaded(GfpInterstitialAdAdapter adapter) {
                }

                @Override
                public void onAdFailedToLoad(GfpInterstitialAdAdapter adapter, GfpError error) {
                }

                @Override
                public void onAdStarted(GfpInterstitialAdAdapter adapter) {
                }

                @Override
                public void onAdFailedToShow(GfpInterstitialAdAdapter adapter, GfpError error) {
                }

                @Override
                public void onAdClicked(GfpInterstitialAdAdapter adapter) {
                }

                @Override
                public void onAdClosed(GfpInterstitialAdAdapter adapter) {
                }
            };
        }
        return adapterListener;
    }

    /**
     * Runs from the expiration timer; after it, isAdInvalidated() reports true.
     */
    private void expire() {
        GfpLogger.d(LOG_TAG, String.format(Locale.US, "%s expired since it was not shown within %d seconds of it being loaded.", getClass().getSimpleName(), getExpirationDelay()));
        isAdExpiration.set(true);
    }

    /**
     * Any one condition is enough: the ad expired, the adapter is no longer active, or showAd()
     * has already succeeded once.
     */
    public boolean isAdInvalidated() {
        return isAdExpiration.get() || !isActive() || showAdCalled.get();
    }

    /**
     * After the base checks, throws if requestAd() left the options or the listener null.
     */
    @Override
    public void preRequestAd() throws Exception {
        super.preRequestAd();
        Validate.checkNotNull(interstitialAdOptions, "Interstitial ad options is null.");
        Validate.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    public final void adLoaded() {
        GfpLogger.d(LOG_TAG, "adLoaded");

        // When isActive() is false, only the debug log above happens.
        if (isActive()) {
            saveMajorStateLog("LOADED");

            // The ack impression carries the ad-call response time from extraParameters;
            // Bundle.getLong gives 0 when that key is absent.
            eventReporter.fireAckImpEvent(new EventParamsBuilder()
                    .setCreativeType(getCreativeType())
                    .setEventTimeMillis(getAckImpressionTimeMillis())
                    .setAdCallResponseTime(extraParameters.getLong("adcall_response_time"))
                    .setStatType(AdResultType.NORMAL)
                    .build());

            // The listener is told of the load before the timer is scheduled, so the expiration
            // window starts after onAdLoaded returns.
            getAdapterListener().onAdLoaded(this);

            // A delay of -1 disables expiration; otherwise the ad expires if not shown in time.
            if (getExpirationDelay() != -1L) {
                // Each load schedules expire() once with getExpirationDelay(); for example, a
                // delay of 3600 lets expire() run once unless showAd() or adError() cancels it
                // first.
                expirationAction.schedule(getExpirationDelay(),
                        () -> expire());
            }
        }
    }

    /**
     * Sets the major status to RENDERED, so an adError() after this point is reported as a show
     * failure, not a load failure.
     */
    public final void adAttached() {
        GfpLogger.d(LOG_TAG, "adAttached");

        if (isActive()) {
            saveStateLog("ATTACHED");
            saveMajorStateLog("RENDERED");

            eventReporter.fireAttachedEvent(new EventParamsBuilder()
                    .setCreativeType(getCreativeType())
                    .build());
        }
    }

    public final void adStarted() {
        GfpLogger.d(LOG_TAG, "adStarted");

        if (isActive()) {
            saveStateLog("OCCURRED_RENDERED_IMPRESSION");

            eventReporter.fireRenderedImpressionEvent(new EventParamsBuilder()
                    .setCreativeType(getCreativeType())
                    .build());

            // The rendered impression is logged and reported before onAdStarted is called.
            getAdapterListener().onAdStarted(this);
        }
    }

    public final void adViewableImpression() {
        GfpLogger.d(LOG_TAG, "adViewableImpression");

        if (isActive()) {
            saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");

            eventReporter.fireViewableImpressionEvent(new EventParamsBuilder()
                    .setCreativeType(getCreativeType())
                    .build());
        }
    }

    public final void adClicked() {
        GfpLogger.d(LOG_TAG, "adClicked");

        if (isActive()) {
            saveStateLog("CLICKED");

            eventReporter.fireClickEvent(new EventParamsBuilder()
                    .setCreativeType(getCreativeType())
                    .build());

            getAdapterListener().onAdClicked(this);
        }
    }

    /**
     * Closing logs the state and notifies the listener but sends no tracking event.
     */
    public final void adClosed() {
        GfpLogger.d(LOG_TAG, "adClosed");

        if (isActive()) {
            saveStateLog("CLOSED");
            getAdapterListener().onAdClosed(this);
        }
    }

    @Override
    public final void adError(GfpError adError) {
        GfpLogger.e(LOG_TAG, "adError: code[%d] subCode[%s] message[%s]",
                adError.getErrorCode(), adError.getErrorSubCode(), adError.getErrorMessage());

        // Both timers stop first, so neither a timeout nor an expiration fires after the failure.
        timeoutAction.cancel();
        expirationAction.cancel();

        // REQUESTED becomes a load error and onAdFailedToLoad; LOADED or RENDERED becomes a start
        // error and onAdFailedToShow; any other status gets only the log line and the cancels.
        switch (getCurrentMajorStatus()) {
            case "REQUESTED":
                saveErrorStatusLog("OCCURRED_LOAD_ERROR", adError);
                eventReporter.fireLoadErrorEvent(new EventParamsBuilder()
                        .setEventTimeMillis(getLoadErrorTimeMillis())
                        .setError(adError)
                        .setAdCallResponseTime(extraParameters.getLong("adcall_response_time"))
                        .build());
                getAdapterListener().onAdFailedToLoad(this, adError);
                break;
            case "LOADED":
            case "RENDERED":
                saveErrorStatusLog("OCCURRED_START_ERROR", adError);
                eventReporter.fireStartErrorEvent(new EventParamsBuilder()
                        .setEventTimeMillis(getStartErrorTimeMillis())
                        .setError(adError)
                        .setAdCallResponseTime(extraParameters.getLong("adcall_response_time"))
                        .build());
                getAdapterListener().onAdFailedToShow(this, adError);
                break;
        }
    }

    public abstract boolean isLoaded();

    /**
     * After base cleanup, stops the expiration timer and drops the listener; later events fall
     * back to the no-op listener from getAdapterListener().
     */
    @Override
    public void destroy() {
        super.destroy();
        expirationAction.cancel();
        adapterListener = null;
    }

    /**
     * Maps the creative type name carried by the ad to the CreativeType attached to each tracking
     * event here.
     */
    @NonNull
    public CreativeType getCreativeType() {
        return CreativeType.valueOfCreativeTypeName(ad.getCreativeType());
    }

    /**
     * Delay handed to the expiration timer after load; -1 turns expiration off.
     */
    public abstract Long getExpirationDelay();

    /**
     * Stores the options and listener in the fields that preRequestAd() checks, then starts the
     * request.
     */
    public final void requestAd(@NonNull final GfpInterstitialAdOptions interstitialAdOptions, InterstitialAdapterListener adapterListener) {
        this.interstitialAdOptions = interstitialAdOptions;
        this.adapterListener = adapterListener;
        internalRequestAd();
    }

    /**
     * Reports attachment, then allows one successful show: the first call stops the expiration
     * timer, marks the ad shown and returns true; a repeat call reports a rendering error through
     * adError() and returns false.
     */
    public boolean showAd(@NonNull Activity activity) {
        adAttached();

        if (showAdCalled.get()) {
            adError(GfpError.invoke(AdErrorCode.INTERSTITIAL_RENDERING_ERROR, "GFP_FAILED_TO_RENDER_INTERSTITIAL_AD",
                    String.format("%s has already been tried or shown.", getClass().getSimpleName())));
            return false;
        }
        // Cancelling here keeps an ad that is already being shown from being marked expired.
        expirationAction.cancel();
        showAdCalled.set(true);
        return true;
    }
}
