/*
 * Builds a fallback chain of banner ad loaders for one placement, either from a supplied list or,
 * when only the placement is given, from the list the current ad policy returns for that
 * placement.
 */
package ad.banner;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import ads.policy.AdPolicyProvider;

import ad.AdFallbackChain;
import ad.AdLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class BannerAdSet extends AdFallbackChain {
	public BannerAdSet(@NotNull AdvertisementPlacementId placementId, @NotNull List<? extends AdLoader> adList) {
		super(placementId, adList);
	}

	public BannerAdSet(@NotNull AdvertisementPlacementId placementId) {
		// Passing mask 2 makes the default-argument constructor ignore the null list and fetch one
		// from the policy.
		this(placementId, null, 2, null);
	}

	// Default-argument constructor: bit 2 of the mask selects the ad list provided by the ad policy.
	public BannerAdSet(AdvertisementPlacementId advertisementPlacementId, List list, int mask, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
		this(advertisementPlacementId, (List<? extends AdLoader>) ((mask & 2) != 0 ?
				AdPolicyProvider.Companion.getAdPolicy().getBannerAdListByPolicy(advertisementPlacementId) : list));
	}
}
