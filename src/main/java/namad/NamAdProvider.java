package namad;

import ad.base.PlacementObriVex;

import ad.igaworks.IgawNativeAdLoader;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import org.jetbrains.annotations.NotNull;

/**
 * The native ad manager (NAM) sources. Each constant builds the placement ad that loads its ad.
 */
public enum NamAdProvider {
    IGAW {
        @NotNull
        @Override
        public PlacementObriVex newNativeAdInstance(@NotNull AdvertisementPlacementId placementId) {
            return new IgawNativeAdLoader(placementId);
        }
    };

    @NotNull
    public abstract PlacementObriVex newNativeAdInstance(@NotNull AdvertisementPlacementId placementId);
}
