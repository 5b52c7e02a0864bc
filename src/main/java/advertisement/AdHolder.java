/*
 * Pairs an ad placement id with the container its ad is drawn into.
 */
package advertisement;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

public interface AdHolder {
    AdvertisementPlacementId getPlacementId();
    AdContainer              getContainer();
}
