/*
 * Base adapter for rewarded ads. It turns load, start, click, close and completion events into
 * state logs, event reports and FullscreenAdListener calls. After a load it can schedule an
 * expiration through a main-looper timer. Three pieces of state decide whether the ad is still
 * usable: expiredFlag, showAdCalled and the base active state. showAd stops the timer and lets the
 * ad be shown once, while destroy and stopAllAction also stop the timer. requestAd must set the
 * options and listener before the request starts, because preRequestAd checks them.
 */
package ad.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.Ad;
import com.naver.gfpsdk.internal.EventReporterQueries;

import java.util.concurrent.atomic.AtomicBoolean;

import ad.provider.AdCreativeType;
import ad.provider.EventSender;
import ads.mediation2.AdErrorCode;
import ads.mediation2.AdExperience;
import ads.mediation2.AdParam;
import ads.mediation2.AdResultType;
import ads.mediation2.Reward;
import ads.vast.AdTimeoutAction;
import app.log.Logger2;
import app.common.util.DelayedTaskScheduler;
import app.common.util.Preconditions;

public abstract class RewardedAdAdapter extends GfpAdAdapter
{
    public static final String TAG;
    /**
     * Marker meaning no expiry: a -1 delay skips scheduling the timer.
     */
    public static final Long INVALID_EXPIRE_TIME;
    /**
     * Shares the -1 value of INVALID_EXPIRE_TIME.
     */
    public static final Long INVALID_ELAPSED_TIME;
    public AdExperience rewardedAdOptions;
    /**
     * Set once by adExpired and never cleared in this class, so expiry is permanent for the
     * instance.
     */
    public final AtomicBoolean expiredFlag;
    /**
     * Flipped to true by the first successful showAd; every later call is rejected with a
     * rendering error.
     */
    public AtomicBoolean showAdCalled;
    @VisibleForTesting
    public FullscreenAdListener adapterListener;
    @VisibleForTesting
    public final DelayedTaskScheduler expirationTimer;

    public abstract boolean isLoaded();

    /**
     * Read twice in adLoaded, once for the marker check and once for the timer, so implementations
     * should return the same value each time. The check uses Long.equals, so any Long equal to -1
     * counts as the marker.
     */
    @NonNull
    public abstract Long getExpirationDelay();

    public final void adRequested() {
        Logger2.d(RewardedAdAdapter.TAG, "adRequested");
        if (isActive())
            saveStateLog("REQUESTED_TO_PROVIDER");
    }

    /**
     * True when the ad has expired, the adapter is inactive, or showAd has already run. For
     * example, a loaded but unshown, unexpired and active ad yields false.
     */
    public boolean isAdInvalidated() {
        return expiredFlag.get() || !isActive() || showAdCalled.get();
    }

    /**
     * Overrides must call this so that isAdInvalidated sees the expiry.
     */
    @CallSuper
    public void adExpired() {
        expiredFlag.set(true);
    }

    /**
     * Reports without the isActive() guard and maps a start error to the listener's
     * onAdFailedToShow. Unlike native ads, no rich media result is attached.
     */
    @Override
    public void adStartError(@NonNull GfpError error) {
        eventReporter.reportStartError(new EventReporterQueries.Builder()
            .setResponseTimeMillis(getStartErrorTimeMillis())
            .setError(error)
            .setAdCallResTimeMillis(
                extraParameters.getLong("adcall_response_time")
            )
            .build());
        getAdapterListener().onAdFailedToShow(this, error);
    }

    /**
     * Load errors go to onAdFailedToLoad with load error timing.
     */
    @Override
    public void adLoadError(@NonNull GfpError error) {
        eventReporter.reportLoadError(new EventReporterQueries.Builder()
            .setResponseTimeMillis(getLoadErrorTimeMillis())
            .setError(error)
            .setAdCallResTimeMillis(
                extraParameters.getLong("adcall_response_time")
            )
            .build());
        getAdapterListener().onAdFailedToLoad(this, error);
    }

    public final void adLoaded() {
        Logger2.d(RewardedAdAdapter.TAG, "adLoaded");
        if (isActive()) {
            saveMajorStateLog("LOADED");
            eventReporter.reportAckImpression(
                new EventReporterQueries.Builder()
                    .setResponseTimeMillis(getAckImpressionTimeMillis())
                    .setCreativeType(getCreativeType())
                    .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                    .setEventTrackingStatType(AdResultType.NORMAL)
                    .build());
            // The listener is told about the load before the timer is scheduled. A delay of -1
            // starts no timer, while any other value, such as 5000, is passed to start together
            // with a timeout action.
            getAdapterListener().onAdLoaded(this);
            // Schedules the ad's expiry unless the delay is the invalid marker.
            if (!getExpirationDelay().equals(INVALID_EXPIRE_TIME))
                expirationTimer.start(getExpirationDelay(), new AdTimeoutAction(this, 2));
        }
    }

    /**
     * Derived from the ad on every call and used to tag each event report below.
     */
    public AdCreativeType getCreativeType() {
        return AdCreativeType.fromValue(ad.getCreativeType());
    }

    public final void adStarted() {
        Logger2.d(RewardedAdAdapter.TAG, "adStarted");
        if (isActive()) {
            saveStateLog("OCCURRED_RENDERED_IMPRESSION");
            eventReporter.reportRenderedImpression(
                new EventReporterQueries.Builder()
                    .setCreativeType(getCreativeType())
                    .build()
            );
            getAdapterListener().onAdStarted(this);
        }
    }

    public final void adViewableImpression() {
        Logger2.d(RewardedAdAdapter.TAG, "adViewableImpression");
        if (isActive()) {
            saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");
            eventReporter.reportViewableImpression(
                new EventReporterQueries.Builder()
                    .setCreativeType(getCreativeType())
                    .build()
            );
        }
    }

    public final void adClicked() {
        Logger2.d(RewardedAdAdapter.TAG, "adClicked");
        if (isActive()) {
            saveStateLog("CLICKED");
            eventReporter.reportClicked(
                new EventReporterQueries.Builder()
                    .setCreativeType(getCreativeType())
                    .build()
            );
            getAdapterListener().onAdClicked(this);
        }
    }

    /**
     * The elapsed time is passed into the close report as given, boxed and possibly the -1 marker.
     */
    public final void adClosed(Long elapsedTimeMillis) {
        Logger2.d(RewardedAdAdapter.TAG, "adClosed");
        if (isActive()) {
            saveStateLog("CLOSED");
            eventReporter.reportClosed(
                new EventReporterQueries.Builder()
                    .setCreativeType(getCreativeType())
                    .setElapsedTimeMillis(elapsedTimeMillis)
                    .build()
            );
            getAdapterListener().onAdClosed(this);
        }
    }

    /**
     * The reward's type and amount go only to the log and the listener; the completion report
     * carries just the creative type.
     */
    public final void adCompleted(@NonNull Reward reward) {
        Logger2.d(RewardedAdAdapter.TAG, "adCompleted: type[%s], amount[%d]", reward.getType(), reward.getAmount());
        if (isActive()) {
            saveStateLog("COMPLETED");
            eventReporter.reportCompleted(
                new EventReporterQueries.Builder()
                    .setCreativeType(getCreativeType())
                    .build()
            );
            getAdapterListener().onAdCompleted(this, reward);
        }
    }

    /**
     * Records both the ATTACHED state and the major RENDERED state in one step.
     */
    public final void adAttached() {
        Logger2.d(RewardedAdAdapter.TAG, "adAttached");
        if (isActive()) {
            saveStateLog("ATTACHED");
            saveMajorStateLog("RENDERED");
            eventReporter.reportAttached(new EventReporterQueries.Builder()
                .setCreativeType(getCreativeType())
                .build());
        }
    }

    /** Returns the adapter listener, falling back to a no-op listener when none is set. */
    public final FullscreenAdListener getAdapterListener() {
        if (adapterListener == null) {
            adapterListener = new FullscreenAdListener() {
                @Override
                public void onAdLoaded(@NonNull RewardedAdAdapter rewardedAdAdapter) {
                }

                @Override
                public void onAdStarted(@NonNull RewardedAdAdapter rewardedAdAdapter) {
                }

                @Override
                public void onAdClicked(@NonNull RewardedAdAdapter rewardedAdAdapter) {
                }

                @Override
                public void onAdCompleted(@NonNull RewardedAdAdapter rewardedAdAdapter, @NonNull Reward reward) {
                }

                @Override
                public void onAdFailedToLoad(@NonNull RewardedAdAdapter rewardedAdAdapter, @NonNull GfpError gfpError) {
                }

                @Override
                public void onAdFailedToShow(@NonNull RewardedAdAdapter rewardedAdAdapter, @NonNull GfpError gfpError) {
                }

                @Override
                public void onAdClosed(@NonNull RewardedAdAdapter rewardedAdAdapter) {
                }
            };
        }
        return adapterListener;
    }

    /**
     * Overrides must call this. It reads the fields directly, so requestAd must have set both, or
     * getAdapterListener must already have stored its fallback.
     */
    @Override
    @CallSuper
    public void preRequestAd() throws Exception {
        super.preRequestAd();
        Preconditions.checkNotNull(rewardedAdOptions, "Rewarded ad options is null.");
        Preconditions.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    /**
     * Both values are stored before internalRequestAd so the request path can read them.
     */
    public final void requestAd(@NonNull AdExperience rewardedAdOptions,
            @NonNull FullscreenAdListener adapterListener) {
        this.rewardedAdOptions = rewardedAdOptions;
        this.adapterListener = adapterListener;
        internalRequestAd();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Stops any pending expiration so it cannot fire on a destroyed adapter.
        expirationTimer.stop();
        // Later callbacks then reach the no-op fallback listener.
        adapterListener = null;
    }

    /**
     * Overrides must call this and honor a false result. Attachment is logged and reported first
     * on every call, even a repeated one. A repeat call routes an error through adError and
     * returns false. The first call cancels the expiration timer and marks the ad shown, so
     * isAdInvalidated becomes true.
     */
    @CallSuper
    public boolean showAd(Activity activity) {
        adAttached();
        if (showAdCalled.get()) {
            adError(GfpError.invoke(
                AdErrorCode.REWARDED_RENDERING_ERROR,
                "GFP_FAILED_TO_RENDER_REWARDED_AD",
                getClass().getSimpleName().concat(" has already been tried or shown.")));
            return false;
        }
        expirationTimer.stop();
        showAdCalled.set(true);
        return true;
    }

    @Override
    public void stopAllAction() {
        super.stopAllAction();
        expirationTimer.stop();
    }

    public RewardedAdAdapter(@NonNull Context context, @NonNull AdParam adParams, @NonNull Ad ad,
            @NonNull EventSender eventReporter, @NonNull Bundle extraParameters) {
        super(context, adParams, ad, eventReporter, extraParameters);
        expiredFlag = new AtomicBoolean(false);
        showAdCalled = new AtomicBoolean(false);
        // The timer runs on a Handler bound to the main looper, whatever thread builds the
        // adapter.
        expirationTimer = new DelayedTaskScheduler(new Handler(Looper.getMainLooper()));
    }

    static {
        TAG = "GfpRewardedAdAdapter";
        INVALID_EXPIRE_TIME = -1L;
        INVALID_ELAPSED_TIME = RewardedAdAdapter.INVALID_EXPIRE_TIME;
    }
}
