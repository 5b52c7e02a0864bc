package nativead;

import android.content.Context;
import android.view.View;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.advertisement.v2.nativeAd.BaseNativeAd;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ad.AdLoaderListener;
import app.advertisement.unit.AdPlacements;
import placement.PlacementResolver;

/**
 * A native ad with nothing to show: premium users get no ads, and a vendor without a native ad
 * of its own gets no fill. Every load reports an error, so the next ad in the order is tried or
 * the layout hides.
 */
public final class EmptyNativeAd extends BaseNativeAd {
    public EmptyNativeAd(@NotNull AdvertisementPlacementId placementId) {
        super(placementId);
    }

    @NotNull
    @Override
    public PlacementResolver getPlacementIdValues() {
        return AdPlacements.Default;
    }

    @NotNull
    @Override
    public String getLogPrefix() {
        return "na_empty";
    }

    @Override
    public void loadAd(@NotNull Context context, @NotNull String placementId, @NotNull AdLoaderListener adListener) {
        adListener.onLoadError();
    }

    @Override
    public int getNativeAdLayout() {
        return 0;
    }

    @Nullable
    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public void destroy() {
    }
}
