package app.advertisement.unit;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import org.jetbrains.annotations.NotNull;

import ad.base.RefreshableAd;
import placement.PlacementResolver;

/**
 * One entry per ad network. Each maps an app placement to the placement string its SDK is asked
 * for: the network name and the placement name.
 */
public enum AdPlacements implements PlacementResolver, RefreshableAd {
    Default,
    Max,
    AdManager,
    IGAWorks;

    @Override
    public String getPlacement(AdvertisementPlacementId placementId) {
        return name() + "_" + (placementId == null ? AdvertisementPlacementId.Unknown : placementId).name();
    }

    @NotNull
    public String getEndAdPlacement() {
        return getPlacement(AdvertisementPlacementId.End);
    }

    /**
     * No placement refreshes its ad by itself; a new load shows a new ad.
     */
    @Override
    public boolean isRefreshable(@NotNull AdvertisementPlacementId placementId) {
        return false;
    }
}
