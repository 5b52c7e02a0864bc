/*
 * Builds an ad placement by passing a placement id and a list of ad loaders to the base class
 * ad.AdFallbackChain. When no list is given, the list comes from the current ad policy for that
 * id.
 */
package app.ads;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import ad.AdLoader;
import ads.policy.AdPolicyProvider;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AdPlacement extends ad.AdFallbackChain {



    /**
     * Primary constructor. The base class receives the arguments before the null checks run,
     * because the call to super must come first.
     */
    public AdPlacement(@org.jetbrains.annotations.NotNull AdvertisementPlacementId placementId, @org.jetbrains.annotations.NotNull List<? extends AdLoader> adList) {
        super(placementId, adList);
        Intrinsics.checkNotNullParameter(placementId, "placementId");

        Intrinsics.checkNotNullParameter(adList, "adList");
    }

    public AdPlacement(@NotNull AdvertisementPlacementId placementId) {
        // Passes null for the list with mask 2. In the synthetic constructor, 2 & 2 is 2, which is
        // not 0, so the null is replaced by the policy's list for this id.
        this(placementId, null, 2, null);
        Intrinsics.checkNotNullParameter(placementId, "placementId");
    }

    // Bit 2 of the mask selects the ad list from the ad policy instead of the given one
    public AdPlacement(AdvertisementPlacementId placementId, List adList, int mask, DefaultConstructorMarker marker) {
        this(placementId, (mask & 2) != 0 ? AdPolicyProvider.Companion.getAdPolicy().getNamAdListByPolicy(placementId) : adList);
    }
}
