/*
 * Maps an advertisement placement ID to its placement string.
 */
package placement;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

public interface PlacementResolver {
    String getPlacement(AdvertisementPlacementId advertisementPlacementId);
}
