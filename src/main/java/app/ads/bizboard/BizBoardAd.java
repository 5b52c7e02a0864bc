/*
 * Fallback-chain ad for one placement. When no loader list is given, the list comes from the
 * current ad policy's BizBoard list for that placement.
 */
package app.ads.bizboard;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import ad.AdFallbackChain;
import ad.AdLoader;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import ads.policy.AdPolicyProvider;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * BizBoard ad whose loaders default to the ad policy's BizBoard list for the placement.
 */
public final class BizBoardAd extends AdFallbackChain {

    public BizBoardAd(@NotNull final AdvertisementPlacementId placementId) {
        // Mask 2 makes the next constructor fetch the list from the policy. The null check here
        // runs only after that delegation, because Java requires this() to come first.
        this(placementId, null, 2, null);
        Intrinsics.checkNotNullParameter(placementId, "placementId");
    }

    public BizBoardAd(AdvertisementPlacementId placementId, List adList, int i, DefaultConstructorMarker marker) {
        this(placementId, (i & 2) != 0 ? AdPolicyProvider.Companion.getAdPolicy().getBizBoardAdListByPolicy(placementId) : adList);
    }

    public BizBoardAd(@NotNull final AdvertisementPlacementId placementId, @NotNull final List<? extends AdLoader> adList) {
        super(placementId, adList);
        Intrinsics.checkNotNullParameter(placementId, "placementId");
        Intrinsics.checkNotNullParameter(adList, "adList");
    }
}
