package app.ads.interstitial;

import app.ads.mediation.AdStateListener;
import app.ads.mediation.LoadState;

import android.app.Activity;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Arrays;
import java.util.Objects;

import app.core2.AdType;
import app.core2.UserModeManager;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import placement.PlacementResolver;

import app.advertisement.unit.AdPlacements;

/**
 * Ad Manager
 */
public final class AdManagerInterstitial {

    /**
     * Companion is also the load callback passed to AdManagerInterstitialAd.load, so onAdLoaded
     * and onAdFailedToLoad arrive on this single instance.
     */
    @NotNull
    public static final AdManagerInterstitial.AdManagerLoader Companion = new AdManagerInterstitial.AdManagerLoader(null);

    /**
     * All state is static and shared. Only one Ad Manager interstitial is tracked at a time, and
     * an init for another placement replaces activity, placement and listener.
     */
    public static Activity activity;
    public static AdvertisementPlacementId placementId;
    public static AdStateListener listener;

    // [AdsInterstitial] ad source
    public static AdManagerInterstitialAd interstitialAd;
    public static AdManagerAdRequest adRequest;

    // current ad source state
    public static LoadState currentState;

    static {
        // Unknown and NONE ensure the first init for a real placement never counts as continuing a
        // previous load.
        placementId = AdvertisementPlacementId.Unknown;
        currentState = LoadState.NONE;
    }

    /**
     * Created once; onAdLoaded attaches this same instance to every loaded ad.
     */
    public static final FullScreenAdEventRelay callback = new FullScreenAdEventRelay();

    public static final class AdManagerLoader extends AdManagerInterstitialAdLoadCallback {

        public AdManagerLoader(DefaultConstructorMarker marker) {
        }

        @NotNull
        public final PlacementResolver getPlacementValues() {
            return AdPlacements.AdManager;
        }

        @NotNull
        public final String getPlacementId(@NotNull AdvertisementPlacementId placementId) {
            Intrinsics.checkNotNullParameter(placementId, "placementId");
            String placement = this.getPlacementValues().getPlacement(placementId);
            Intrinsics.checkNotNullExpressionValue(placement, "getPlacement(...)");
            return placement;
        }

        @NotNull
        public final FullScreenContentCallback getFullScreenContentCallback() {
            return AdManagerInterstitial.callback;
        }

        @NotNull
        public final LoadState getCurrentState() {
            return AdManagerInterstitial.currentState;
        }

        /**
         * Premium users and placements with no configured id get one immediate listener call and
         * no request. A repeat call for the same placement that is still Loading, or at
         * LoadSuccess with an ad, only swaps activity and listener. LoadSuccess is reported again
         * at once; Loading waits for the SDK callback. Any other state, such as Close after a
         * show, starts a new request.
         */
        public final void init(@NotNull Activity activity, @NotNull AdvertisementPlacementId placementId, @NotNull AdStateListener listener) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(placementId, "placementId");
            Intrinsics.checkNotNullParameter(listener, "listener");

            if (!UserModeManager.INSTANCE.isEnableFeature(AdType.AdsInterstitial)) {
                currentState = LoadState.Premium;
                String premiumAdsLogFormat = activity.getString(R.string.premium_ad_log_format);
                Intrinsics.checkNotNullExpressionValue(premiumAdsLogFormat, "getString(...)");
                String format = String.format(premiumAdsLogFormat, Arrays.copyOf(new Object[]{
                        "full_premium", placementId.name()
                }, 2));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                listener.onChanged(currentState);
                return;
            }

            // An empty id means the resolver has no Ad Manager unit for this placement. The stored
            // activity, placement and listener are left as they were.
            if (this.getPlacementId(placementId).length() == 0) {
                currentState = LoadState.LoadFail;
                Objects.toString(placementId);
                Objects.toString(currentState);
                listener.onChanged(currentState);
                return;
            }
            // a load for the same placement is already running or finished
            boolean isContinuePreviousLoad =
                    AdManagerInterstitial.placementId == placementId && (
                            getCurrentState() == LoadState.Loading || getCurrentState() == LoadState.LoadSuccess && AdManagerInterstitial.interstitialAd != null
                    );

            // The continue check above compares against the previous placement, so it must be
            // computed before these fields are overwritten.
            AdManagerInterstitial.activity = activity;
            AdManagerInterstitial.placementId = placementId;
            AdManagerInterstitial.listener = listener;
            if (isContinuePreviousLoad) {
                if (getCurrentState() == LoadState.LoadSuccess) {
                    listener.onChanged(currentState);
                }
                return;
            }
            AdManagerInterstitial.adRequest = new AdManagerAdRequest.Builder().build();
            AdManagerAdRequest builtRequest = AdManagerInterstitial.adRequest;
            if (builtRequest == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdRequest");
                builtRequest = null;
            }

            AdManagerAdRequest request = builtRequest;
            // Set before the request starts, so a second init during the request counts as a
            // continuation and does not send another request.
            currentState = LoadState.Loading;
            activity = AdManagerInterstitial.activity;
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                activity = null;
            }

            Activity context = activity;
            AdManagerInterstitialAd.load(
                    context, this.getPlacementId(AdManagerInterstitial.placementId), request, (AdManagerInterstitialAdLoadCallback) this
            );
        }

        @Override
        public void onAdLoaded(@NotNull AdManagerInterstitialAd interstitialAd) {
            Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");

            AdvertisementPlacementId id = placementId;
            getPlacementId(id);
            Objects.toString(id);
            Objects.toString(LoadState.LoadSuccess);
            // The ad is stored before LoadSuccess is reported, so a listener that calls showFullAd
            // right away finds both conditions met.
            AdManagerInterstitial.interstitialAd = interstitialAd;
            InterstitialAd ad = AdManagerInterstitial.interstitialAd;
            if (ad == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdManagerInterstitialAd");
                ad = null;
            }

            ad.setFullScreenContentCallback(this.getFullScreenContentCallback());
            currentState = LoadState.LoadSuccess;
            if (listener != null) {
                listener.onChanged(currentState);
            }
        }

        @Override
        public void onAdFailedToLoad(@NotNull LoadAdError adError) {
            Intrinsics.checkNotNullParameter(adError, "adError");

            AdvertisementPlacementId id = placementId;
            getPlacementId(id);
            adError.getCode();
            adError.getMessage();
            Objects.toString(id);
            Objects.toString(LoadState.LoadFail);
            // The earlier interstitialAd is kept, but showFullAd refuses it because the state is
            // no longer LoadSuccess.
            currentState = LoadState.LoadFail;
            if (listener != null) {
                listener.onChanged(currentState);
            }
        }

        /**
         * Returns false unless an ad is stored and the state is still LoadSuccess. Any full-screen
         * event moves the state on, so a shown ad cannot be shown again until a new load succeeds.
         * The ad shows in the activity from the last init.
         */
        public final boolean showFullAd() {
            if (AdManagerInterstitial.interstitialAd == null || getCurrentState() != LoadState.LoadSuccess) {
                AdvertisementPlacementId id = placementId;
                getPlacementId(id);
                LoadState state = getCurrentState();
                Objects.toString(id);
                Objects.toString(LoadState.ShowFail);
                Objects.toString(state);
                return false;
            }

            InterstitialAd ad = AdManagerInterstitial.interstitialAd;
            if (ad == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdManagerInterstitialAd");
                ad = null;
            }

            Activity currentActivity = activity;
            if (currentActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                currentActivity = null;
            }

            ad.show(currentActivity);
            return true;
        }
    }
}
