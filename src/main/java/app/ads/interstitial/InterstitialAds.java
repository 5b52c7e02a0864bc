package app.ads.interstitial;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import org.jetbrains.annotations.NotNull;

import app.ads.mediation.AdStateListener;
import app.ads.mediation.LoadState;
import app.advertisement.unit.AdPlacements;
import app.core2.AdType;
import app.core2.UserModeManager;

/**
 * The MAX full-screen ad: one ad at a time, loaded for a placement and shown once it is ready.
 * Each state goes to the listener of the last init.
 */
public final class InterstitialAds {

    @NotNull
    public static final InterstitialAdsCompanion Companion = new InterstitialAdsCompanion();

    static MaxInterstitialAd interstitialAd;
    static Activity activity;
    static AdStateListener listener;
    static AdvertisementPlacementId placementId = AdvertisementPlacementId.Unknown;
    static LoadState currentState = LoadState.NONE;

    private InterstitialAds() {
    }

    public static void init(@NotNull Activity activity, @NotNull AdvertisementPlacementId placementId, @NotNull AdStateListener listener) {
        Companion.init(activity, placementId, listener);
    }

    public static boolean show() {
        return Companion.showFullAd();
    }

    static void setState(LoadState state) {
        currentState = state;
        if (listener != null) {
            listener.onChanged(state);
        }
    }

    public static final class InterstitialAdsCompanion implements MaxAdListener {

        @NotNull
        public LoadState getCurrentState() {
            return currentState;
        }

        public void init(@NotNull Activity activity, @NotNull AdvertisementPlacementId placementId, @NotNull AdStateListener listener) {
            InterstitialAds.activity = activity;
            InterstitialAds.placementId = placementId;
            InterstitialAds.listener = listener;
            // Users whose mode has no interstitial ads are told Premium and nothing loads.
            if (!UserModeManager.INSTANCE.isEnableFeature(AdType.AdsInterstitial)) {
                setState(LoadState.Premium);
                return;
            }
            String adUnitId = AdPlacements.Max.getPlacement(placementId);
            interstitialAd = new MaxInterstitialAd(adUnitId, activity);
            interstitialAd.setListener(this);
            setState(LoadState.Loading);
            interstitialAd.loadAd();
        }

        public boolean showFullAd() {
            if (interstitialAd == null || activity == null || currentState != LoadState.LoadSuccess || !interstitialAd.isReady()) {
                return false;
            }
            interstitialAd.showAd(activity);
            return true;
        }

        @Override
        public void onAdLoaded(@NotNull MaxAd ad) {
            setState(LoadState.LoadSuccess);
        }

        @Override
        public void onAdLoadFailed(@NotNull String adUnitId, @NotNull MaxError error) {
            setState(LoadState.LoadFail);
        }

        @Override
        public void onAdDisplayed(@NotNull MaxAd ad) {
            setState(LoadState.ShowSuccess);
        }

        @Override
        public void onAdDisplayFailed(@NotNull MaxAd ad, @NotNull MaxError error) {
            setState(LoadState.ShowFail);
        }

        @Override
        public void onAdClicked(@NotNull MaxAd ad) {
            setState(LoadState.Click);
        }

        @Override
        public void onAdHidden(@NotNull MaxAd ad) {
            setState(LoadState.Close);
            interstitialAd = null;
        }
    }
}
