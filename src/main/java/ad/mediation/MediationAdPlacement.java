/*
 * Sets up a fallback chain of ad loaders for one placement. When only the placement is given, the
 * loader list comes from the ad policy's mediation list for that placement. Every path ends in the
 * two-argument constructor, which null-checks both values and passes them to AdFallbackChain.
 */
package ad.mediation;

import ad.AdFallbackChain;
import ad.AdLoader;
import ads.policy.AdPolicyProvider;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MediationAdPlacement extends AdFallbackChain {
    public MediationAdPlacement(@NotNull AdvertisementPlacementId placementId) {
        this(placementId, null, 2, null);
        Intrinsics.checkNotNullParameter(placementId, "placementId");
    }

    public MediationAdPlacement(AdvertisementPlacementId advertisementPlacementId, List list, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask marks the list as omitted. The one-argument constructor passes mask 2
        // and a null list; 2 & 2 is nonzero, so the policy list replaces the null.
        this(advertisementPlacementId, (i & 2) != 0 ? AdPolicyProvider.Companion.getAdPolicy().getMediationAdListByPolicy(advertisementPlacementId) : list);
    }

    public MediationAdPlacement(@NotNull AdvertisementPlacementId placementId, @NotNull List<? extends AdLoader> adList) {
        super(placementId, adList);
        Intrinsics.checkNotNullParameter(placementId, "placementId");
        Intrinsics.checkNotNullParameter(adList, "adList");
    }
}
