/*
 * Implementers expose the non-null placement id that identifies their native ad.
 */
package adview;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import org.jetbrains.annotations.NotNull;

public interface NativeAdProvider {

    @NotNull
    public AdvertisementPlacementId getNativeAdPlacementId();
}
