/*
 * Builds an ad fallback chain for one placement and pushes its title and description line limits
 * into every loader that implements MaxLineView; other loaders get no limits. The short
 * constructor takes its loaders from the ad policy for that placement.
 */
package adview;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ad.AdFallbackChain;
import ad.AdLoader;

import ads.policy.AdPolicyProvider;

import org.jetbrains.annotations.NotNull;

public final class NativeAdGroup extends AdFallbackChain {

    public final int descMaxLine;
    public final int titleMaxLine;

    public NativeAdGroup(@NotNull AdvertisementPlacementId advertisementPlacementId, int titleMaxLine, int descMaxLine) {
        this(advertisementPlacementId, null, titleMaxLine, descMaxLine, 2, null);
    }

    // Fills in defaults for the arguments whose bit is set in mask.
    public NativeAdGroup(AdvertisementPlacementId advertisementPlacementId, List list, int n, int n2, int mask,
            DefaultConstructorMarker marker) {
        // Example: the three-argument constructor passes mask 2, so bit 2 swaps in the policy's
        // list while bits 4 and 8 stay clear and both given limits are kept; a defaulted limit of
        // 0 later applies nothing.
        this(advertisementPlacementId,
                (mask & 2) != 0 ? AdPolicyProvider.Companion.getAdPolicy().getNativeAdListByPolicy(advertisementPlacementId) : list,
                (mask & 4) != 0 ? 0 : n, (mask & 8) != 0 ? 0 : n2);
    }

    public NativeAdGroup(@NotNull AdvertisementPlacementId advertisementPlacementId, @NotNull List<? extends AdLoader> list,
            int n, int n2) {
        super(advertisementPlacementId, list);
        this.titleMaxLine = n;
        this.descMaxLine = n2;

        for (AdLoader adLoader : list) {
            if (adLoader instanceof MaxLineView) {
                ((MaxLineView) adLoader).setTitleMaxLine(this.titleMaxLine);
                ((MaxLineView) adLoader).setDescMaxLine(this.descMaxLine);
            }
        }
    }
}
