/*
 * Callbacks for ad loading: one reports a loaded ad, one reports a failure with an optional
 * suggested creative, and two report the end of a break or of all ads.
 */
package ads.vast;

import com.naver.ads.internal.video.BaseResolvedAd;
import com.naver.ads.video.VideoAdLoadError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdLoadListener {
   void onAdLoadFailed(@Nullable BaseResolvedAd.SuggestedCreativeAd ad, @NotNull VideoAdLoadError error);

   void onAllAdsEnded();

   void onAdBreakEnded();

   void onAdLoaded(@NotNull BaseResolvedAd.TypedResolvedAd<?> ad);
}
