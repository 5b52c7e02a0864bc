/*
 * Declares what an ad policy provides. One method maps an Android Context to a placement id. Every
 * other method takes that id and returns either the list of ad entries for one format named in its
 * method name or the native ad type. All parameters and results are annotated non-null, so callers
 * may treat an absent configuration as an empty list rather than null.
 */
package ads.policy;

import android.content.Context;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.advertisement.v2.nativeAd.BaseNativeAd;
import com.dorvira.alyac.advertisement.v2.nativeAd.NativeAdType;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ad.base.PlacementObriVex;
import app.ads.mediation.AdProvider;

public interface AdPolicy {

    /**
     * The id returned here is the key that each other method of this contract takes.
     */
    @NotNull
    AdvertisementPlacementId getPlacementId(@NotNull Context context);

    @NotNull
    List<AdProvider> getInterstitialAdListByPolicy(@NotNull AdvertisementPlacementId placementId);

    @NotNull
    List<PlacementObriVex> getMediationAdListByPolicy(@NotNull AdvertisementPlacementId placementId);

    @NotNull
    List<PlacementObriVex> getNamAdListByPolicy(@NotNull AdvertisementPlacementId placementId);

    @NotNull
    List<BaseNativeAd> getNativeAdListByPolicy(@NotNull AdvertisementPlacementId placementId);

    @NotNull
    NativeAdType getNativeAdTypeByPolicy(@NotNull AdvertisementPlacementId placementId);

    @NotNull
    List<PlacementObriVex> getBannerAdListByPolicy(@NotNull AdvertisementPlacementId placementId);

    @NotNull
    List<PlacementObriVex> getBizBoardAdListByPolicy(@NotNull AdvertisementPlacementId placementId);

    @NotNull
    List<PlacementObriVex> getDisplayAdListByPolicy(@NotNull AdvertisementPlacementId placementId);

    @NotNull
    List<PlacementObriVex> getMrecAdListByPolicy(@NotNull AdvertisementPlacementId placementId);
}
