/*
 * Sets up an ad placement that hands a placement id and a list of ad loaders to AdFallbackChain.
 * The one-argument constructor routes through the masked constructor, which asks the current ad
 * policy for the MREC loader list for that placement and forwards it to the two-argument
 * constructor.
 */
package ads.mrec;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import ad.AdFallbackChain;
import ad.AdLoader;
import ads.policy.AdPolicyProvider;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MrecAdPlacement extends AdFallbackChain {
    // Bit 2 of the mask means the ad list was omitted, so the policy's MREC list is used.
    public MrecAdPlacement(AdvertisementPlacementId advertisementPlacementId, List list, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(advertisementPlacementId, (i & 2) != 0 ? AdPolicyProvider.Companion.getAdPolicy().getMrecAdListByPolicy(advertisementPlacementId) : list);
    }

    public MrecAdPlacement(@NotNull AdvertisementPlacementId placementId, @NotNull List<? extends AdLoader> adList) {
        super(placementId, adList);
        // The null checks run only after super has already received both arguments, so a null is
        // rejected with an exception once the superclass constructor returns.
        Intrinsics.checkNotNullParameter(placementId, "placementId");
        Intrinsics.checkNotNullParameter(adList, "adList");
    }

    public MrecAdPlacement(@NotNull AdvertisementPlacementId placementId) {
        // Passing a null list with mask 2 makes the masked constructor ignore the list and fetch
        // the policy's MREC list instead.
        this(placementId, null, 2, null);
        Intrinsics.checkNotNullParameter(placementId, "placementId");
    }
}
