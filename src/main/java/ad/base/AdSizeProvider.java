package ad.base;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import org.jetbrains.annotations.NotNull;

/**
 * Gives the display size for a placement; PlacementObriVex asks for it only when the resolver
 * implements this.
 */
public interface AdSizeProvider {
    @NotNull
     DisplayAdSize getSize(@NotNull AdvertisementPlacementId placementId);
}
