/*
 * Drives one AppLovin MAX rewarded ad for the whole app through static fields. init stores the
 * activity, placement and listener, creates the ad with the callbacks object as its listener and
 * starts a load. When the rewarded-ad feature is disabled, init reports Premium at once instead.
 * Each SDK callback records a RewardedAdState, forwards it to the current listener, and some also
 * send an analytics event or retry the load. init must run before loadFullAd or showFullAd, and a
 * later init replaces the earlier activity, placement and listener.
 */
package ads.reward;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import java.util.Arrays;

import app.core2.AdType;
import app.core2.UserModeManager;

import analytics.AnalyticsEvents;
import analytics.FirebaseTracker;

import app.advertisement.unit.AdPlacements;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class RewardedAdManager {

    /**
     * These statics are shared by every caller and describe the single ad set up by the latest
     * init.
     */
    public static Activity activity;
    public static MaxRewardedAd rewardedAd;
    /**
     * Starts as Unknown and is replaced by init; it selects the MAX ad unit, is passed as the
     * placement name on show, and becomes ad_area in analytics.
     */
    public static AdvertisementPlacementId placementId = AdvertisementPlacementId.Unknown;
    /**
     * Stays NONE until a callback or init's premium branch sets it.
     */
    public static RewardedAdState currentState = RewardedAdState.NONE;
    /**
     * Counts reloads after consecutive load failures; only onAdLoaded resets it.
     */
    public static int retryCount = 0;
    /**
     * May be null after clearListener, so every callback checks it before notifying.
     */
    public static AdStateListener listener;
    /**
     * init registers whichever instance it is called on as the ad's SDK listener, normally this
     * one.
     */
    @NotNull
    public static final RewardedAdCallbacks Companion = new RewardedAdCallbacks(null);

    /**
     * The callbacks set Click, ShowFail, ShowSuccess, Close, LoadFail, LoadSuccess and Rewarded,
     * and init sets Premium.
     */
    public enum RewardedAdState {
        NONE, InitialFinish, LoadSuccess, LoadFail, ShowSuccess, ShowFail, Close, Click, Premium, Rewarded;

        /**
         * Built once from values(), so getEntries returns the same instance on every call.
         */
        private static final EnumEntries<RewardedAdState> $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries<RewardedAdState> getEntries() {
            return $ENTRIES;
        }
    }

    /**
     * Has no fields of its own; every operation reads and writes the outer class's statics, and it
     * also serves as the MaxRewardedAdListener.
     */
    public static final class RewardedAdCallbacks implements MaxRewardedAdListener {
        public RewardedAdCallbacks(DefaultConstructorMarker marker) {
        }

        public static String resolvePlacement(AdvertisementPlacementId id) {
            // Maps the placement to its MAX ad unit; the null check makes a missing mapping throw
            // here instead of reaching MaxRewardedAd.getInstance.
            String placement = AdPlacements.Max.getPlacement(id);

            Intrinsics.checkNotNullExpressionValue(placement, "getPlacement(...)");
            return placement;
        }

        public static void trackRewardEvent(String state, String area) {
            String event = "Ad_interaction";
            // For state "shown" and area "Unknown" this gives
            // "ad_type=reward,ad_state=shown,ad_area=Unknown".
            String params = "ad_type=reward,ad_state=" + state + ",ad_area=" + area;
            FirebaseTracker.INSTANCE.sendFirebaseEvent(event, AnalyticsEvents.INSTANCE.getParam(params));
        }

        public final void clearListener(@NotNull AdStateListener target) {
            Intrinsics.checkNotNullParameter(target, "target");
            // Clears only when the caller is still the registered listener, so an old owner cannot
            // remove a listener installed by a later init.
            if (listener == target) {
                listener = null;
            }
        }

        @NotNull
        public final RewardedAdState getCurrentState() {
            return currentState;
        }

        public final void init(@NotNull Activity activity, @NotNull AdvertisementPlacementId placementId, @NotNull AdStateListener listener) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(placementId, "placementId");
            Intrinsics.checkNotNullParameter(listener, "listener");
            // An ad is created and loaded only when the rewarded-ad feature is enabled for the
            // current user mode.
            if (UserModeManager.INSTANCE.isEnableFeature(AdType.AdsReward)) {
                RewardedAdManager.activity = activity;
                RewardedAdManager.placementId = placementId;
                RewardedAdManager.listener = listener;
                // The listener is attached before loadAd so the load result reaches these
                // callbacks.
                RewardedAdManager.rewardedAd = MaxRewardedAd.getInstance(resolvePlacement(placementId), activity);
                MaxRewardedAd rewardedAd = RewardedAdManager.rewardedAd;
                if (rewardedAd == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rewardedAd");
                    rewardedAd = null;
                }
                rewardedAd.setListener(this);
                loadFullAd();
                return;
            }
            // Feature disabled: no ad is created, the listener hears Premium synchronously, and
            // rewardedAd keeps whatever value it had before, which may be null.
            setCurrentState(RewardedAdState.Premium);
            String string = activity.getString(R.string.premium_ad_log_format);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            Intrinsics.checkNotNullExpressionValue(String.format(string,
                    Arrays.copyOf(new Object[]{"rewarded_premium", placementId.name()}, 2)), "format(...)");
            listener.onChanged(RewardedAdState.Premium);
        }

        public final void loadFullAd() {
            // Throws UninitializedPropertyAccessException when no ad has been created yet, for
            // example when only the premium branch of init has run.
            MaxRewardedAd rewardedAd = RewardedAdManager.rewardedAd;
            if (rewardedAd == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rewardedAd");
                rewardedAd = null;
            }
            // Loading is asynchronous; the result arrives in onAdLoaded or onAdLoadFailed.
            rewardedAd.loadAd();
        }

        @Override
        public void onAdClicked(@NotNull MaxAd p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            // Each callback sets currentState before notifying, so a listener that calls
            // getCurrentState inside onChanged sees the new state.
            setCurrentState(RewardedAdState.Click);
            AdvertisementPlacementId id = RewardedAdManager.placementId;
            resolvePlacement(RewardedAdManager.placementId);

            String.valueOf(id);
            String.valueOf(RewardedAdState.Click);
            AdStateListener listener = RewardedAdManager.listener;
            if (listener != null) {
                listener.onChanged(RewardedAdState.Click);
            }
        }

        @Override
        public void onAdDisplayFailed(@NotNull MaxAd p0, @NotNull MaxError error) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            Intrinsics.checkNotNullParameter(error, "error");
            setCurrentState(RewardedAdState.ShowFail);
            AdvertisementPlacementId id = RewardedAdManager.placementId;
            resolvePlacement(RewardedAdManager.placementId);
            error.getCode();
            error.getMessage();

            String.valueOf(id);
            String.valueOf(RewardedAdState.ShowFail);
            AdStateListener listener = RewardedAdManager.listener;
            if (listener != null) {
                listener.onChanged(RewardedAdState.ShowFail);
            }
        }

        @Override
        public void onAdDisplayed(@NotNull MaxAd p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            setCurrentState(RewardedAdState.ShowSuccess);
            AdvertisementPlacementId id = RewardedAdManager.placementId;
            resolvePlacement(RewardedAdManager.placementId);

            String.valueOf(id);
            String.valueOf(RewardedAdState.ShowSuccess);
            AdStateListener listener = RewardedAdManager.listener;
            if (listener != null) {
                listener.onChanged(RewardedAdState.ShowSuccess);
            }
            // Only the displayed and rewarded callbacks send analytics events, and both use the
            // placement name as the area.
            trackRewardEvent("shown", RewardedAdManager.placementId.name());
        }

        @Override
        public void onAdHidden(@NotNull MaxAd p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            setCurrentState(RewardedAdState.Close);
            AdvertisementPlacementId id = RewardedAdManager.placementId;
            resolvePlacement(RewardedAdManager.placementId);

            String.valueOf(id);
            String.valueOf(RewardedAdState.Close);
            AdStateListener listener = RewardedAdManager.listener;
            if (listener != null) {
                listener.onChanged(RewardedAdState.Close);
            }
        }

        @Override
        public void onAdLoadFailed(@NotNull String p0, @NotNull MaxError error) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            Intrinsics.checkNotNullParameter(error, "error");
            setCurrentState(RewardedAdState.LoadFail);
            AdvertisementPlacementId id = RewardedAdManager.placementId;
            resolvePlacement(RewardedAdManager.placementId);
            error.getCode();
            error.getMessage();

            String.valueOf(id);
            String.valueOf(RewardedAdState.LoadFail);
            AdStateListener listener = RewardedAdManager.listener;
            if (listener != null) {
                // The listener is told about every failure, including failures that are then
                // retried.
                listener.onChanged(RewardedAdState.LoadFail);
            }
            // Retry loading at most twice in a row.
            if (RewardedAdManager.retryCount < 2) {
                // Trace: the first failure moves 0 to 1 and reloads, the second moves 1 to 2 and
                // reloads, and the third sees 2 and stops at LoadFail. Because init does not reset
                // the count, failures after a later init get no retry until some load succeeds.
                RewardedAdManager.retryCount++;
                loadFullAd();
            }
        }

        @Override
        public void onAdLoaded(@NotNull MaxAd p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            setCurrentState(RewardedAdState.LoadSuccess);
            AdvertisementPlacementId id = RewardedAdManager.placementId;
            resolvePlacement(RewardedAdManager.placementId);

            String.valueOf(id);
            String.valueOf(RewardedAdState.LoadSuccess);
            AdStateListener listener = RewardedAdManager.listener;
            if (listener != null) {
                listener.onChanged(RewardedAdState.LoadSuccess);
            }
            // Resetting here lets the next run of failures retry again.
            RewardedAdManager.retryCount = 0;
        }

        @Override
        public void onUserRewarded(@NotNull MaxAd p0, @NotNull MaxReward p1) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            Intrinsics.checkNotNullParameter(p1, "p1");
            setCurrentState(RewardedAdState.Rewarded);
            AdvertisementPlacementId id = RewardedAdManager.placementId;
            resolvePlacement(RewardedAdManager.placementId);

            String.valueOf(id);
            String.valueOf(RewardedAdState.Rewarded);

            AdStateListener listener = RewardedAdManager.listener;
            if (listener != null) {
                listener.onChanged(RewardedAdState.Rewarded);
            }
            // Reported as "completed" with the placement name as the area.
            trackRewardEvent("completed", RewardedAdManager.placementId.name());
        }

        public final void setCurrentState(@NotNull RewardedAdState rewardedAdState) {
            Intrinsics.checkNotNullParameter(rewardedAdState, "<set-?>");
            // Public, so callers can also overwrite the state; a null argument fails the parameter
            // check.
            currentState = rewardedAdState;
        }

        public final boolean showFullAd() {
            MaxRewardedAd rewardedAd = RewardedAdManager.rewardedAd;
            if (rewardedAd == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rewardedAd");
                rewardedAd = null;
            }
            // Shows the ad only when a loaded ad is ready; otherwise it returns false without
            // starting a new load. The ad's own activity is used rather than the stored one.
            if (rewardedAd.isReady()) {
                rewardedAd.showAd(placementId.name(), rewardedAd.getActivity());
                return true;
            }
            return false;
        }
    }
}
