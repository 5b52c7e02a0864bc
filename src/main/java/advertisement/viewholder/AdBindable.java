/*
 * Lets an ad view holder report which ad kind it shows and accept the placement id to load.
 */
package advertisement.viewholder;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import org.jetbrains.annotations.NotNull;

public interface AdBindable {
    @NotNull
    AdType getAdType();

    void onBindId(@NotNull AdvertisementPlacementId advertisementPlacementId);
}
