package mediation;

import ad.base.PlacementObriVex;

import ads.mediation.MaxBannerAd;

import ads2.CustomMessageSheet;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import org.jetbrains.annotations.NotNull;

/**
 * The mediation banner sources. Each constant builds the placement ad that shows its banner.
 */
public enum MediationProvider {
    Max {
        @NotNull
        @Override
        public PlacementObriVex newNativeAdInstance(@NotNull AdvertisementPlacementId placementId) {
            return new MaxBannerAd(placementId);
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
