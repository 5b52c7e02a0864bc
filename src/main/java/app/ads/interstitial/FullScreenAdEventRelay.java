/*
 * Forwards the Google Mobile Ads full-screen lifecycle events into the static state shared with
 * AdManagerInterstitial. Each callback maps one event to a LoadState and writes it to
 * AdManagerInterstitial.currentState. It then passes the same value to
 * AdManagerInterstitial.listener when one is set. The relay has no fields of its own, so every
 * instance reports into the same shared slots.
 */
package app.ads.interstitial;

import app.ads.mediation.AdStateListener;
import app.ads.mediation.LoadState;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Objects;

public final class FullScreenAdEventRelay extends FullScreenContentCallback {

    @Override
    public void onAdClicked() {
        AdvertisementPlacementId id = AdManagerInterstitial.placementId;
        AdManagerInterstitial.Companion.getPlacementId(id);
        LoadState state = LoadState.Click;
        Objects.toString(id);
        Objects.toString(state);
        AdManagerInterstitial.currentState = state;
        AdStateListener listener = AdManagerInterstitial.listener;
        // The listener may be null if none has been registered yet; the state is still updated.
        if (listener != null) {
            listener.onChanged(state);
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdvertisementPlacementId id = AdManagerInterstitial.placementId;
        AdManagerInterstitial.Companion.getPlacementId(id);
        LoadState state = LoadState.Close;
        Objects.toString(id);
        Objects.toString(state);
        AdManagerInterstitial.currentState = state;
        AdStateListener listener = AdManagerInterstitial.listener;
        if (listener != null) {
            listener.onChanged(state);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdvertisementPlacementId id = AdManagerInterstitial.placementId;
        AdManagerInterstitial.Companion.getPlacementId(id);
        LoadState state = LoadState.ShowFail;
        adError.getCode();
        adError.getMessage();
        Objects.toString(id);
        Objects.toString(state);
        AdManagerInterstitial.currentState = state;
        AdStateListener listener = AdManagerInterstitial.listener;
        if (listener != null) {
            listener.onChanged(state);
        }
    }

    @Override
    public void onAdImpression() {
        AdvertisementPlacementId id = AdManagerInterstitial.placementId;
        AdManagerInterstitial.Companion.getPlacementId(id);
        LoadState state = LoadState.Impression;
        Objects.toString(id);
        Objects.toString(state);
        AdManagerInterstitial.currentState = state;
        AdStateListener listener = AdManagerInterstitial.listener;
        if (listener != null) {
            listener.onChanged(state);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdvertisementPlacementId id = AdManagerInterstitial.placementId;
        AdManagerInterstitial.Companion.getPlacementId(id);
        LoadState state = LoadState.ShowSuccess;
        Objects.toString(id);
        Objects.toString(state);
        AdManagerInterstitial.currentState = state;
        AdStateListener listener = AdManagerInterstitial.listener;
        if (listener != null) {
            listener.onChanged(state);
        }
    }
}
