/*
 * Runs the AdPopcorn SSP interstitial flow for one placement at a time. The activity, placement,
 * listener, loaded ad and current LoadState live in static fields shared by every caller. The
 * nested companion is both the driver and the SDK listener: init validates the request and starts
 * SDK initialization, and onInitializationFinished calls loadFullAd. The load callbacks record
 * LoadSuccess or LoadFail, and showFullAd displays the ad only after LoadSuccess, with the show
 * callbacks recording what followed. Each state change is written to currentState first and then
 * sent to the listener stored by the latest accepted init, so an init must complete a load before
 * showFullAd can succeed.
 */
package app.ads.interstitial;

import app.ads.mediation.AdStateListener;
import app.ads.mediation.LoadState;

import android.app.Activity;
import android.graphics.Color;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.igaworks.ssp.AdPopcornSSP;
import com.igaworks.ssp.SSPErrorCode;
import com.igaworks.ssp.SdkInitListener;
import com.igaworks.ssp.part.interstitial.AdPopcornSSPInterstitialAd;
import com.igaworks.ssp.part.interstitial.listener.IInterstitialLoadEventCallbackListener;
import com.igaworks.ssp.part.interstitial.listener.IInterstitialShowEventCallbackListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import app.core2.AdType;
import app.core2.UserModeManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import placement.PlacementResolver;

import app.advertisement.unit.AdPlacements;

public final class IgaWorksInterstitial {
    @NotNull
    public static final String IGAW_APP_KEY = "YOUR_IGAW_APP_KEY";

    @NotNull
    public static final IgaWorksCallbacks Companion = new IgaWorksCallbacks(null);

    public static Activity activity;
    public static AdvertisementPlacementId placementId;
    public static AdStateListener listener;

    // [AdsInterstitial] ad source
    public static AdPopcornSSPInterstitialAd interstitialAd;

    // current ad source state
    public static LoadState currentState;

    static {
        // NONE matches none of the states that let init continue an earlier load, so the first
        // init always starts the SDK.
        placementId = AdvertisementPlacementId.Unknown;
        currentState = LoadState.NONE;
    }

    /**
     * The single Companion instance implements the SDK init, load and show listener interfaces, so
     * the SDK calls back into the same object that started the work.
     */
    public static final class IgaWorksCallbacks implements SdkInitListener, IInterstitialLoadEventCallbackListener, IInterstitialShowEventCallbackListener {

        public IgaWorksCallbacks(DefaultConstructorMarker marker) {
        }

        @NotNull
        public final PlacementResolver getPlacementValues() {
            return AdPlacements.IGAWorks;
        }

        @NotNull
        public final String getPlacementId(@NotNull AdvertisementPlacementId placementId) {
            Intrinsics.checkNotNullParameter(placementId, "placementId");
            String placement = this.getPlacementValues().getPlacement(placementId);
            Intrinsics.checkNotNullExpressionValue(placement, "getPlacement(...)");
            return placement;
        }

        @NotNull
        public final LoadState getCurrentState() {
            return IgaWorksInterstitial.currentState;
        }

        public final void init(@NotNull Activity activity, @NotNull AdvertisementPlacementId placementId, @NotNull AdStateListener listener) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(placementId, "placementId");
            Intrinsics.checkNotNullParameter(listener, "listener");

            // When the interstitial feature is disabled for the user, the request ends as Premium
            // without calling the SDK or changing the stored activity, placement or listener.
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

            // An empty placement string fails at once with LoadFail and also leaves the stored
            // fields unchanged.
            if (this.getPlacementId(placementId).length() == 0) {
                currentState = LoadState.LoadFail;
                Objects.toString(placementId);
                Objects.toString(currentState);
                listener.onChanged(currentState);
                return;
            }
            // a load for the same placement is already running or finished
            boolean isContinuePreviousLoad =
                    IgaWorksInterstitial.placementId == placementId && (
                            getCurrentState() == LoadState.Loading || getCurrentState() == LoadState.InitialFinish || getCurrentState() == LoadState.LoadSuccess && IgaWorksInterstitial.interstitialAd != null
                    );

            // The stored fields are replaced even when continuing, so callbacks from a load
            // already in flight reach this newest listener and activity.
            IgaWorksInterstitial.activity = activity;
            IgaWorksInterstitial.placementId = placementId;
            IgaWorksInterstitial.listener = listener;
            // For example, a second init for the same placement while the state is Loading returns
            // here silently and is answered later by OnInterstitialLoaded or
            // OnInterstitialReceiveFailed. If the state is already LoadSuccess, the listener is
            // told at once. Because && binds tighter than ||, only LoadSuccess also requires a
            // non-null ad.
            if (isContinuePreviousLoad) {
                if (getCurrentState() == LoadState.LoadSuccess) {
                    listener.onChanged(currentState);
                }
                return;
            }
            // Any other case starts over: a different placement, an earlier LoadFail, or Close
            // after a show. The state becomes Loading, and the SDK is initialized again with this
            // object as its init listener, which leads to onInitializationFinished.
            currentState = LoadState.Loading;
            AdPopcornSSP.init(activity, IgaWorksInterstitial.IGAW_APP_KEY, this);
        }

        public final void loadFullAd() {
            // Needs an activity stored by init; without one it throws
            // UninitializedPropertyAccessException before any ad is created.
            Activity current = activity;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                current = null;
            }

            Activity context = current;
            // Each load replaces the previous ad object, so showFullAd always works with the most
            // recent one.
            IgaWorksInterstitial.interstitialAd = new AdPopcornSSPInterstitialAd(context);
            HashMap<String, Object> placementCustomExtras = new HashMap<>();
            // Extras given to the ad below through setCustomExtras before it loads.
            placementCustomExtras.put("hideCloseBtn", false);
            placementCustomExtras.put("enableAutoClose", true);
            placementCustomExtras.put("closeBtnRightMargin", 16);
            placementCustomExtras.put("closeBtnBottomMargin", 3);
            placementCustomExtras.put("backgroundColor", Color.parseColor("#B3000000"));
            placementCustomExtras.put("closeBtnGravityFromEdge", false);
            AdPopcornSSPInterstitialAd created = IgaWorksInterstitial.interstitialAd;
            if (created == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
                created = null;
            }

            AdPopcornSSPInterstitialAd ad = created;
            IgaWorksCallbacks callbacks = IgaWorksInterstitial.Companion;
            // The placement string is resolved again from the stored placementId at load time.
            ad.setPlacementId(callbacks.getPlacementId(IgaWorksInterstitial.placementId));
            ad.setCustomExtras(placementCustomExtras);
            // Only the load listener is attached here; the show listener is attached in
            // showFullAd.
            ad.setInterstitialLoadEventCallbackListener(callbacks);
            // Loading is set again because onInitializationFinished has just moved the state to
            // InitialFinish.
            currentState = LoadState.Loading;
            ad.loadAd();
        }

        @Override
        public void onInitializationFinished() {
            // The listener hears InitialFinish first, and then loadFullAd starts the actual load
            // within the same callback.
            currentState = LoadState.InitialFinish;
            AdvertisementPlacementId id = placementId;
            getPlacementId(id);
            Objects.toString(id);
            Objects.toString(currentState);
            if (listener != null) {
                listener.onChanged(currentState);
            }
            this.loadFullAd();
        }

        @Override
        public void OnInterstitialReceiveFailed(@NotNull SSPErrorCode errorCode) {
            Intrinsics.checkNotNullParameter(errorCode, "errorCode");

            currentState = LoadState.LoadFail;
            AdvertisementPlacementId id = placementId;
            getPlacementId(id);
            errorCode.getErrorCode();
            errorCode.getErrorMessage();
            Objects.toString(id);
            Objects.toString(currentState);
            if (listener != null) {
                listener.onChanged(currentState);
            }
        }

        @Override
        public void OnInterstitialLoaded() {
            // LoadSuccess is the only state in which showFullAd will display the ad.
            currentState = LoadState.LoadSuccess;
            AdvertisementPlacementId id = placementId;
            getPlacementId(id);
            Objects.toString(id);
            Objects.toString(currentState);
            if (listener != null) {
                listener.onChanged(currentState);
            }
        }

        @Override
        public void OnInterstitialOpened() {
            // This and the following three callbacks arrive only after showFullAd has attached the
            // companion as the show listener.
            currentState = LoadState.ShowSuccess;
            AdvertisementPlacementId id = placementId;
            getPlacementId(id);
            Objects.toString(id);
            Objects.toString(currentState);
            if (listener != null) {
                listener.onChanged(currentState);
            }
        }

        @Override
        public void OnInterstitialOpenFailed(@Nullable SSPErrorCode errorCode) {
            currentState = LoadState.ShowFail;
            AdvertisementPlacementId id = placementId;
            getPlacementId(id);
            Objects.toString(id);
            Objects.toString(currentState);
            if (listener != null) {
                listener.onChanged(currentState);
            }
        }

        @Override
        public void OnInterstitialClicked() {
            currentState = LoadState.Click;
            AdvertisementPlacementId id = placementId;
            getPlacementId(id);
            Objects.toString(id);
            Objects.toString(currentState);
            if (listener != null) {
                listener.onChanged(currentState);
            }
        }

        @Override
        public void OnInterstitialClosed(int reason) {
            // Every close reports Close whatever the reason. Since Close is not LoadSuccess,
            // showFullAd then returns false until a new init loads another ad.
            currentState = LoadState.Close;
            AdvertisementPlacementId id = placementId;
            getPlacementId(id);
            Objects.toString(id);
            Objects.toString(currentState);
            if (listener != null) {
                listener.onChanged(currentState);
            }
        }

        public final boolean showFullAd() {
            // Refuses when there is no ad or the state is anything but LoadSuccess, for example
            // still Loading or Close after an earlier show. The refusal is returned as false, and
            // the listener is not told.
            if (IgaWorksInterstitial.interstitialAd == null || getCurrentState() != LoadState.LoadSuccess) {
                AdvertisementPlacementId id = placementId;
                getPlacementId(id);
                LoadState state = getCurrentState();
                Objects.toString(id);
                Objects.toString(LoadState.ShowFail);
                Objects.toString(state);
                return false;
            }

            AdPopcornSSPInterstitialAd loaded = IgaWorksInterstitial.interstitialAd;
            if (loaded == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
                loaded = null;
            }

            AdPopcornSSPInterstitialAd ad = loaded;
            Activity currentActivity = activity;
            if (currentActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                currentActivity = null;
            }

            // The ad is shown on the activity stored by init. The companion is attached as show
            // listener before showAd, so the open and close callbacks update currentState.
            ad.setCurrentActivity(currentActivity);
            ad.setInterstitialShowEventCallbackListener(IgaWorksInterstitial.Companion);
            ad.showAd();
            // true means only that showAd was called; whether the ad appeared arrives later as
            // ShowSuccess or ShowFail.
            return true;
        }
    }
}
