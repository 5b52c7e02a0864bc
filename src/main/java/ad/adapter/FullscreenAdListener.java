/*
 * Callbacks for a full-screen ad's life: load, start, click, close, completion with a Reward, and
 * failure to load or show. All are typed on RewardedAdAdapter.
 */
package ad.adapter;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;

import ads.mediation2.Reward;

public interface FullscreenAdListener {
  void onAdLoaded(@NonNull RewardedAdAdapter adapter);

  void onAdStarted(@NonNull RewardedAdAdapter adapter);

  void onAdClicked(@NonNull RewardedAdAdapter adapter);

  void onAdClosed(@NonNull RewardedAdAdapter adapter);

  void onAdCompleted(@NonNull RewardedAdAdapter adapter, @NonNull Reward reward);

  void onAdFailedToLoad(@NonNull RewardedAdAdapter adapter, @NonNull GfpError error);

  void onAdFailedToShow(@NonNull RewardedAdAdapter adapter, @NonNull GfpError error);
}
