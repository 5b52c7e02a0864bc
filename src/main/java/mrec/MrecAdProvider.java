package mrec;

import ad.base.PlacementObriVex;

import ads2.AdManagerBanner;
import ads2.CustomMessageSheet;

import app.ads4.MaxMrecAd;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import org.jetbrains.annotations.NotNull;

/**
 * The medium rectangle sources. Each constant builds the placement ad that shows its rectangle.
 */
public enum MrecAdProvider {
    Admanager {
        @NotNull
        @Override
        public PlacementObriVex newNativeAdInstance(@NotNull AdvertisementPlacementId placementId) {
            return new AdManagerBanner(placementId);
        }
    },

    Max {
        @NotNull
        @Override
        public PlacementObriVex newNativeAdInstance(@NotNull AdvertisementPlacementId placementId) {
            return new MaxMrecAd(placementId);
        }
    },

    PREMIUM {
        @NotNull
        @Override
        public PlacementObriVex newNativeAdInstance(@NotNull AdvertisementPlacementId placementId) {
            return new CustomMessageSheet(placementId);
        }
    };

    @NotNull
    public abstract PlacementObriVex newNativeAdInstance(@NotNull AdvertisementPlacementId placementId);
}
