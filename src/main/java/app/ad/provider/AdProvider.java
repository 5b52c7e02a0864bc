/*
 * Maps each ad source to the banner object it builds. Every constant overrides newNativeAdInstance
 * to wrap the given placement id in its own PlacementObriVex type: IGAW gives IgawBannerAd,
 * ADMANAGER gives AdManagerBanner, DEFAULT gives DefaultBanner and PREMIUM gives
 * CustomMessageSheet. The nested lookup turns a name string into a constant, so a caller can
 * resolve a name first and then ask that constant for an instance.
 */
package app.ad.provider;

import ad.base.PlacementObriVex;

import ads2.AdManagerBanner;
import ads2.CustomMessageSheet;
import ads2.DefaultBanner;
import ads2.IgawBannerAd;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum AdProvider {
    IGAW {
        @NotNull
        @Override
        public PlacementObriVex newNativeAdInstance(@NotNull AdvertisementPlacementId placementId) {
            return new IgawBannerAd(placementId);
        }
    },
    ADMANAGER {
        @NotNull
        @Override
        public PlacementObriVex newNativeAdInstance(@NotNull AdvertisementPlacementId placementId) {
            return new AdManagerBanner(placementId);
        }
    },
    DEFAULT {
        @NotNull
        @Override
        public PlacementObriVex newNativeAdInstance(@NotNull AdvertisementPlacementId placementId) {
            return new DefaultBanner(placementId);
        }
    },

    PREMIUM {
        @NotNull
        @Override
        public PlacementObriVex newNativeAdInstance(@NotNull AdvertisementPlacementId placementId) {
            return new CustomMessageSheet(placementId);
        }
    }
    ;

    /**
     * Built once from values() when the class loads, so getEntries hands out the same list on
     * every call.
     */
    private static final EnumEntries<AdProvider> $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final AdProviderLookup Companion = new AdProviderLookup(null);

    @NotNull
    public static EnumEntries<AdProvider> getEntries() {
        return $ENTRIES;
    }

    /**
     * Each constant builds a new object on every call, and none is cached.
     */
    @NotNull
    public abstract PlacementObriVex newNativeAdInstance(@NotNull AdvertisementPlacementId placementId);

    public static final class AdProviderLookup {
        /**
         * The argument is ignored, and the lookup holds no state.
         */
        public AdProviderLookup(DefaultConstructorMarker it) {
        }

        @Nullable
        public final AdProvider getByName(@NotNull String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            // Compares each constant name in declaration order, ignoring case, and returns the
            // first match. For example, "admanager" gives ADMANAGER, and an unknown name falls
            // through to null. A null name throws at the check above.
            for (AdProvider availableAdProvider : values()) {
                if (StringsKt.equals(availableAdProvider.name(), name, true)) {
                    return availableAdProvider;
                }
            }
            return null;
        }

    }
}
