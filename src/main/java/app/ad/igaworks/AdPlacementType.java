/*
 * Maps the single IGAW placement type to a native ad factory and offers a name lookup that ignores
 * letter case. Each constant supplies its own newNativeAdInstance, while the companion lookup
 * scans the AdProvider constants, not the constants of this enum.
 */
package app.ad.igaworks;

import ad.base.PlacementObriVex;
import app.ad.provider.AdProvider;
import kotlin.text.StringsKt;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum AdPlacementType {

    IGAW {
        @NotNull
        @Override
        public PlacementObriVex newNativeAdInstance(@NotNull AdvertisementPlacementId placementId) {
            // Each call builds a new BizBoardAd bound to the given placement id.
            return new BizBoardAd(placementId);
        }
    };

    @NotNull
    public abstract PlacementObriVex newNativeAdInstance(@NotNull AdvertisementPlacementId placementId);

    @NotNull
    public static final Companion Companion = new Companion();

    public static final class Companion {
        @Nullable
        public final AdProvider getByName(@NotNull String name) {
            for (AdProvider adProvider : AdProvider.values()) {
                // A name that differs only in letter case still matches. The first match in
                // declaration order wins, and null means no constant has that name.
                if (StringsKt.equals(adProvider.name(), name, true)) {
                    return adProvider;
                }
            }
            return null;
        }
    }
}
