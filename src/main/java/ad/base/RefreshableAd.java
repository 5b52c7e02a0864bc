/*
 * Lets an ad say, for a given placement, whether it may be refreshed.
 */
package ad.base;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import org.jetbrains.annotations.NotNull;

public interface RefreshableAd {
    boolean isRefreshable(@NotNull AdvertisementPlacementId placementId);
}
