/*
 * Base adapter for rewarded ads that records state logs, fires tracking events and notifies a
 * RewardedAdapterListener as a provider reports load, show, click, completion, close and error.
 * requestAd stores the options and listener before starting the request. After a load, an
 * expiration timer may mark the ad expired. showAd cancels that timer and allows a single show.
 * isAdInvalidated combines expiry, the active state and whether a show was already attempted.
 * adError reports a load failure or a show failure depending on the current major status.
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
import com.naver.gfpsdk.GfpRewardItem;
import com.naver.gfpsdk.GfpRewardedAdOptions;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.GfpLogger;
import com.naver.gfpsdk.internal.event.EventParamsBuilder;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.CreativeType;
import com.naver.gfpsdk.internal.util.Validate;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import scheduler.ExpirationTimer;

@Keep
public abstract class GfpRewardedAdAdapter extends GfpAdAdapter {
    private static final String LOG_TAG = GfpRewardedAdAdapter.class.getSimpleName();

    public GfpRewardedAdOptions rewardedAdOptions;
    public RewardedAdapterListener adapterListener;

    /**
     * Set by adExpired or by expireAd; once true, isAdInvalidated reports true.
     */
    public final AtomicBoolean isAdExpiration = new AtomicBoolean(false);

    /**
     * Built on a Handler for the main looper. It is scheduled in adLoaded and cancelled by showAd,
     * adError and destroy.
     */
    public final ExpirationTimer expirationAction = new ExpirationTimer(new Handler(Looper.getMainLooper()));

    /**
     * Becomes true on the first showAd call; a second call fails with a rendering error instead of
     * showing again.
     */
    public AtomicBoolean showAdCalled = new AtomicBoolean(false);

    public GfpRewardedAdAdapter(@NonNull Context context,
                                @NonNull AdParam adParam,
                                @NonNull Ad ad,
                                @NonNull EventReporter eventReporter,
                                @NonNull Bundle extraParameters) {
        super(context, adParam, ad, eventReporter, extraParameters);
    }

    /**
     * Both values are stored before internalRequestAd; preRequestAd rejects either one if it is
     * null.
     */
    public final void requestAd(GfpRewardedAdOptions rewardedAdOptions, RewardedAdapterListener rewardedAdapterListener) {
        this.rewardedAdOptions = rewardedAdOptions;
        adapterListener = rewardedAdapterListener;
        internalRequestAd();
    }

    @Override
    public void preRequestAd() throws Exception {
        super.preRequestAd();
        Validate.checkNotNull(rewardedAdOptions, "Rewarded ad options is null.");
        Validate.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    /**
     * adAttached runs before the duplicate check, which records ATTACHED and the RENDERED major
     * state. So on a second call, while still active, adError takes the RENDERED branch and
     * reports onAdFailedToShow, and the method returns false. On the first call, the expiry timer
     * is cancelled and the method returns true.
     */
    public boolean showAd(@NonNull Activity activity) {
        adAttached();

        if (showAdCalled.get()) {
            adError(GfpError.invoke(AdErrorCode.REWARDED_RENDERING_ERROR, "GFP_FAILED_TO_RENDER_REWARDED_AD",
                    String.format("%s has already been tried or shown.", getClass().getSimpleName())));
            return false;
        }

        expirationAction.cancel();

        showAdCalled.set(true);

        return true;
    }

    /**
     * True if any one holds: expired, no longer active, or already shown. For example, a loaded ad
     * that was never shown but has since expired is invalid.
     */
    public boolean isAdInvalidated() {
        return isAdExpiration.get() || !isActive() || showAdCalled.get();
    }

    public abstract boolean isLoaded();

    /**
     * adLoaded passes this value to the expiration timer; -1 means no timer is scheduled.
     */
    public abstract Long getExpirationDelay();

    public CreativeType getCreativeType() {
        // Maps the creative type name carried by the ad onto CreativeType; every event here is
        // tagged with it.
        return CreativeType.valueOfCreativeTypeName(ad.getCreativeType());
    }

    /**
     * Marks the ad expired immediately, without the log that expireAd writes.
     */
    public void adExpired() {
        isAdExpiration.set(true);
    }

    public final void adRequested() {
        GfpLogger.d(LOG_TAG, "adRequested");

        if (isActive()) {
            saveStateLog("REQUESTED_TO_PROVIDER");
        }
    }

    public final void adLoaded() {
        GfpLogger.d(LOG_TAG, "adLoaded");

        // The ack-impression event and onAdLoaded come first; the expiry timer is scheduled only
        // after the listener has been told.
        if (isActive()) {
            saveMajorStateLog("LOADED");

            eventReporter.fireAckImpEvent(
                    new EventParamsBuilder()
                            .timeMillis(getAckImpressionTimeMillis())
                            .creativeType(getCreativeType())
                            .adCallResponseTime(extraParameters.getLong("adcall_response_time"))
                            .eventTrackingStatType(AdResultType.NORMAL)
                            .build()
            );

            getAdapterListener().onAdLoaded(GfpRewardedAdAdapter.this);

            // A delay of -1 means the ad never expires
            if (getExpirationDelay().longValue() != -1L) {
                expirationAction.schedule(getExpirationDelay().longValue(), new AdExpirationTask(this));
            }
        }
    }

    public final void adStarted() {
        GfpLogger.d(LOG_TAG, "adStarted");

        if (isActive()) {
            // The rendered impression both fires its event and calls onAdStarted on the listener.
            saveStateLog("OCCURRED_RENDERED_IMPRESSION");

            eventReporter.fireRenderedImpressionEvent(
                    new EventParamsBuilder()
                            .creativeType(getCreativeType())
                            .build()
            );

            getAdapterListener().onAdStarted(GfpRewardedAdAdapter.this);
        }
    }

    /**
     * Fires only the viewable-impression event; no listener method corresponds to it.
     */
    public final void adViewableImpression() {
        GfpLogger.d(LOG_TAG, "adViewableImpression");

        if (isActive()) {
            saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");

            eventReporter.fireViewableImpressionEvent(
                    new EventParamsBuilder()
                            .creativeType(getCreativeType())
                            .build()
            );
        }
    }

    public final void adAttached() {
        GfpLogger.d(LOG_TAG, "adAttached");

        // Records RENDERED as the major state, so any error after this point is reported as a show
        // failure rather than a load failure.
        if (isActive()) {
            saveStateLog("ATTACHED");

            saveMajorStateLog("RENDERED");

            eventReporter.fireAttachedEvent(
                    new EventParamsBuilder()
                            .creativeType(getCreativeType())
                            .build()
            );
        }
    }

    public final void adClicked() {
        GfpLogger.d(LOG_TAG, "adClicked");

        if (isActive()) {
            saveStateLog("CLICKED");

            eventReporter.fireClickEvent(
                    new EventParamsBuilder()
                            .creativeType(getCreativeType())
                            .build()
            );

            getAdapterListener().onAdClicked(GfpRewardedAdAdapter.this);
        }
    }

    /**
     * The reward item is logged, then passed unchanged to onAdCompleted after the completed event
     * fires.
     */
    public final void adCompleted(@NonNull GfpRewardItem rewardItem) {
        GfpLogger.d(LOG_TAG, "adCompleted: type[%s], amount[%d]", rewardItem.getType(), rewardItem.getAmount());

        if (isActive()) {
            saveStateLog("COMPLETED");

            eventReporter.fireCompletedEvent(
                    new EventParamsBuilder()
                            .creativeType(getCreativeType())
                            .build()
            );

            getAdapterListener().onAdCompleted(GfpRewardedAdAdapter.this, rewardItem);
        }
    }

    /**
     * Closing is logged and reported to the listener, but no tracking event is fired.
     */
    public final void adClosed() {
        GfpLogger.d(LOG_TAG, "adClosed");

        if (isActive()) {
            saveStateLog("CLOSED");

            getAdapterListener().onAdClosed(GfpRewardedAdAdapter.this);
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
        expirationAction.cancel();

        switch (getCurrentMajorStatus()) {
            case "REQUESTED":
                saveErrorStatusLog("OCCURRED_LOAD_ERROR", loadAdError);

                eventReporter.fireLoadErrorEvent(
                        new EventParamsBuilder()
                                .timeMillis(getLoadErrorTimeMillis())
                                .error(loadAdError)
                                .adCallResponseTime(extraParameters.getLong("adcall_response_time"))
                                .build()
                );

                getAdapterListener().onAdFailedToLoad(GfpRewardedAdAdapter.this, loadAdError);
                break;
            case "LOADED":
            case "RENDERED":
                saveErrorStatusLog("OCCURRED_START_ERROR", loadAdError);

                eventReporter.fireStartErrorEvent(
                        new EventParamsBuilder()
                                .timeMillis(getStartErrorTimeMillis())
                                .error(loadAdError)
                                .adCallResponseTime(extraParameters.getLong("adcall_response_time"))
                                .build()
                );

                getAdapterListener().onAdFailedToShow(GfpRewardedAdAdapter.this, loadAdError);
                break;
            case "DESTROYED":
            default:
                break;
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        expirationAction.cancel();
        adapterListener = null;
    }

    /**
     * Static entry point to the private expireAd, taking the adapter to expire as its argument.
     */
    public static void expireAdOnDelay(GfpRewardedAdAdapter gfpRewardedBaseAdAdapter) {
        gfpRewardedBaseAdAdapter.expireAd();
    }

    private void expireAd() {
        // The message includes the value from getExpirationDelay and the concrete adapter class
        // name.
        GfpLogger.d(LOG_TAG, String.format(Locale.US,
                        "%s expired since it was not shown within %d seconds of it being loaded.",
                        getClass().getSimpleName(), getExpirationDelay())
        );
        isAdExpiration.set(true);
    }

    /**
     * Installs and stores a no-op listener when none is set, for example after destroy, so event
     * hooks never call through null.
     */
    public final RewardedAdapterListener getAdapterListener() {
        if (adapterListener == null) {
            adapterListener = new RewardedAdapterListener() {
                @Override
                public void onAdLoaded(GfpRewardedAdAdapter adapter) {
                }

                @Override
                public void onAdFailedToLoad(GfpRewardedAdAdapter adapter, GfpError error) {
                }

                @Override
                public void onAdFailedToShow(GfpRewardedAdAdapter adapter, GfpError error) {
                }

                @Override
                public void onAdStarted(GfpRewardedAdAdapter adapter) {
                }

                @Override
                public void onAdClosed(GfpRewardedAdAdapter adapter) {
                }

                @Override
                public void onAdCompleted(GfpRewardedAdAdapter adapter, GfpRewardItem rewardItem) {
                }

                @Override
                public void onAdClicked(GfpRewardedAdAdapter adapter) {
                }
            };
        }
        return adapterListener;
    }
}
