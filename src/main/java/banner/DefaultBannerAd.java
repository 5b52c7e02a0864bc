/*
 * Banner placement that shows a default banner, loaded by AdvertisementLoader.Banner into the
 * inherited container. initAdView reports success at once and logs the placement name. createView
 * asks the listener for the default ad, keeps that listener for later pause and resume callbacks,
 * and returns whatever adView holds, which stays null until requestAdView runs. onResume reloads
 * the view on the first resume and whenever the device is offline, and otherwise reports failure
 * to the listener.
 */
package banner;

import adloader.AdvertisementLoader;

import advertisement.AbstractAdView;
import advertisement.AdHolder;
import advertisement.AdViewListener;
import advertisement.BaseAdvertisement;

import analytics2.AnalyticsLogger;

import android.content.Context;
import android.view.View;

import com.dorvira.alyac.MainApplication;

import ads.MaxEndAdAdapter;

import app.util4.NetworkUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultBannerAd extends AbstractAdView {
    /**
     * Set only in createView. onPause and onResume check it for null, so before createView runs
     * they make no listener call.
     */
    public AdViewListener listener;
    public boolean isFirstResume = true;

    public DefaultBannerAd(@NotNull AdHolder placementProvidable,
                           @NotNull String placement,
                           @NotNull AdViewListener resultCallback) {
        super(placementProvidable, placement, resultCallback);
    }


    @Override
    public final void initAdView(@NotNull Context context,
                                 @NotNull AdViewListener resultCallback) {
        resultCallback.success(this);
        AnalyticsLogger.Companion.getAnalyticSendable().sendLogMsg("Default_Banner_View, " + this.placementId.name());
    }

    @Override
    @NotNull
    public Class<? extends BaseAdvertisement> getAdvertisementClass() {
        return MaxEndAdAdapter.class;
    }

    @Override
    public final View createView(@NotNull Context context,
                                 @NotNull AdViewListener resultCallback) {
        resultCallback.defaultAd();
        listener = resultCallback;
        return this.adView;
    }

    @Override
    public void destroy() {
        releaseView();
    }

    @Override
    public void onPause() {
        if (listener != null) listener.defaultAd();
    }

    @Override
    public void releaseView() {
        super.releaseView();
        this.adView = null;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    @Nullable
    public View getView() {
        return this.adView;
    }

    @Override
    public void onResume() {
        // After the first resume, a connected device reports failure instead of reloading the default banner
        if (!isFirstResume
                && (NetworkUtils.getConnectivityStatus(MainApplication.getInstance().getApplicationContext()) != NetworkUtils.NetworkType2.None)) {
            if (listener != null) listener.failed(this);
        } else {
            // The first resume always lands here, since the condition needs isFirstResume to be
            // false; later resumes land here only when offline. The old view is released before
            // the new one is loaded.
            releaseView();
            requestAdView();
            isFirstResume = false;
        }
    }

    @Override
    public void requestAdView() {
        this.adView = AdvertisementLoader.Banner.loadAdvertisement(this.container, this.placementId);
    }
}
