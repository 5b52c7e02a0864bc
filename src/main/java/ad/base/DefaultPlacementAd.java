/*
 * A fallback chain for one placement, whose loader list is either passed in or taken from the
 * current ad policy's display-ad list for that placement.
 */
package ad.base;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ad.AdFallbackChain;
import ad.AdLoader;
import ads.policy.AdPolicyProvider;

public final class DefaultPlacementAd extends AdFallbackChain {
    public DefaultPlacementAd(@NotNull AdvertisementPlacementId placementId, @NotNull List<? extends AdLoader> adList) {
        super(placementId, adList);
    }

    public DefaultPlacementAd(@NotNull AdvertisementPlacementId placementId) {
        // The policy is read when the object is built, and both constructors end in the same
        // AdFallbackChain setup.
        this(placementId, AdPolicyProvider.Companion.getAdPolicy().getDisplayAdListByPolicy(placementId));
    }
}
