/*
 * Forwards every AdPolicy call to one policy held in a static field, so each AdPolicyProvider sees
 * whichever policy was installed through Companion.setPolicy. The constructor reads that policy
 * once, so setPolicy must run before the first provider is built; otherwise construction throws
 * Kotlin's UninitializedPropertyAccessException. A provider built earlier keeps its old policy
 * even after setPolicy replaces it. Each override checks its argument for null and then delegates
 * unchanged.
 */
package ads.policy;

import android.content.Context;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.advertisement.v2.nativeAd.BaseNativeAd;
import com.dorvira.alyac.advertisement.v2.nativeAd.NativeAdType;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ad.base.PlacementObriVex;
import app.ads.mediation.AdProvider;

public final class AdPolicyProvider implements AdPolicy {

    @NotNull
    public static final PolicyHolder Companion = new PolicyHolder(null);
    /**
     * Shared by all providers and null until setPolicy runs. Changing it later only affects
     * providers constructed afterwards.
     */
    public static AdPolicy sharedPolicy;

    @NotNull
    public final AdPolicy adPolicy;

    public AdPolicyProvider() {
        this.adPolicy = Companion.getAdPolicy();
    }

    public static final class PolicyHolder {
        public PolicyHolder(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @NotNull
        public final AdPolicy getAdPolicy() {
            AdPolicy adPolicy = AdPolicyProvider.sharedPolicy;
            // A null field means setPolicy has not run yet. The Kotlin helper below then throws,
            // so the following return of null is never reached.
            if (adPolicy != null) {
                return adPolicy;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adPolicy");
            return null;
        }

        public final void setPolicy(@NotNull AdPolicy newPolicy) {
            // The null check throws before the assignment, so this path can never reset
            // sharedPolicy to null.
            Intrinsics.checkNotNullParameter(newPolicy, "newPolicy");
            AdPolicyProvider.sharedPolicy = newPolicy;
        }
    }

    @Override // ads.policy.AdPolicy
    @NotNull
    public AdvertisementPlacementId getPlacementId(@NotNull Context context) {
        // The same check opens every override, so a null argument fails here and names the
        // parameter, instead of failing inside the delegate.
        Intrinsics.checkNotNullParameter(context, "context");
        return this.adPolicy.getPlacementId(context);
    }

    @Override // ads.policy.AdPolicy
    @NotNull
    public List<AdProvider> getInterstitialAdListByPolicy(@NotNull AdvertisementPlacementId placementId) {
        Intrinsics.checkNotNullParameter(placementId, "placementId");
        return this.adPolicy.getInterstitialAdListByPolicy(placementId);
    }

    @Override // ads.policy.AdPolicy
    @NotNull
    public List<PlacementObriVex> getMediationAdListByPolicy(@NotNull AdvertisementPlacementId placementId) {
        Intrinsics.checkNotNullParameter(placementId, "placementId");
        return this.adPolicy.getMediationAdListByPolicy(placementId);
    }

    @Override // ads.policy.AdPolicy
    @NotNull
    public List<PlacementObriVex> getNamAdListByPolicy(@NotNull AdvertisementPlacementId placementId) {
        Intrinsics.checkNotNullParameter(placementId, "placementId");
        return this.adPolicy.getNamAdListByPolicy(placementId);
    }

    @Override // ads.policy.AdPolicy
    @NotNull
    public List<BaseNativeAd> getNativeAdListByPolicy(@NotNull AdvertisementPlacementId placementId) {
        Intrinsics.checkNotNullParameter(placementId, "placementId");
        return this.adPolicy.getNativeAdListByPolicy(placementId);
    }

    @Override // ads.policy.AdPolicy
    @NotNull
    public NativeAdType getNativeAdTypeByPolicy(@NotNull AdvertisementPlacementId placementId) {
        Intrinsics.checkNotNullParameter(placementId, "placementId");
        return this.adPolicy.getNativeAdTypeByPolicy(placementId);
    }

    @Override // ads.policy.AdPolicy
    @NotNull
    public List<PlacementObriVex> getBannerAdListByPolicy(@NotNull AdvertisementPlacementId placementId) {
        Intrinsics.checkNotNullParameter(placementId, "placementId");
        return this.adPolicy.getBannerAdListByPolicy(placementId);
    }

    @Override // ads.policy.AdPolicy
    @NotNull
    public List<PlacementObriVex> getBizBoardAdListByPolicy(@NotNull AdvertisementPlacementId placementId) {
        Intrinsics.checkNotNullParameter(placementId, "placementId");
        return this.adPolicy.getBizBoardAdListByPolicy(placementId);
    }

    @Override // ads.policy.AdPolicy
    @NotNull
    public List<PlacementObriVex> getDisplayAdListByPolicy(@NotNull AdvertisementPlacementId placementId) {
        Intrinsics.checkNotNullParameter(placementId, "placementId");
        return this.adPolicy.getDisplayAdListByPolicy(placementId);
    }

    @Override // ads.policy.AdPolicy
    @NotNull
    public List<PlacementObriVex> getMrecAdListByPolicy(@NotNull AdvertisementPlacementId placementId) {
        Intrinsics.checkNotNullParameter(placementId, "placementId");
        return this.adPolicy.getMrecAdListByPolicy(placementId);
    }
}
