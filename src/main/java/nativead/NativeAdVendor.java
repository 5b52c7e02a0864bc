package nativead;

import app.advertisement2.DefaultNativeAd;
import app.advertisement2.IgawNativeAd;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.advertisement.v2.nativeAd.BaseNativeAd;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Maps a native ad vendor name from the ad policy to the native ad it builds. Each constant
 * supplies its own factory.
 */
public enum NativeAdVendor {
    IGAW {
        @NotNull
        @Override
        public BaseNativeAd newNativeAdInstance(@NotNull AdvertisementPlacementId placementId) {
            return new IgawNativeAd(placementId);
        }
    },
    ADMANAGER {
        @NotNull
        @Override
        public BaseNativeAd newNativeAdInstance(@NotNull AdvertisementPlacementId placementId) {
            return new EmptyNativeAd(placementId);
        }
    },
    DEFAULT {
        @NotNull
        @Override
        public BaseNativeAd newNativeAdInstance(@NotNull AdvertisementPlacementId placementId) {
            return new DefaultNativeAd(placementId);
        }
    },
    PREMIUM {
        @NotNull
        @Override
        public BaseNativeAd newNativeAdInstance(@NotNull AdvertisementPlacementId placementId) {
            return new EmptyNativeAd(placementId);
        }
    };

    @NotNull
    public static final NativeAdVendorLookup Companion = new NativeAdVendorLookup(null);

    /**
     * Returns a new native ad for the given placement on every call.
     */
    @NotNull
    public abstract BaseNativeAd newNativeAdInstance(@NotNull AdvertisementPlacementId placementId);

    public static final class NativeAdVendorLookup {
        public NativeAdVendorLookup(DefaultConstructorMarker it) {
        }

        /**
         * Matches the constant names ignoring case; an unknown name gives null.
         */
        @Nullable
        public final NativeAdVendor getByName(@NotNull String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            for (NativeAdVendor vendor : values()) {
                if (StringsKt.equals(vendor.name(), name, true)) {
                    return vendor;
                }
            }
            return null;
        }
    }
}
