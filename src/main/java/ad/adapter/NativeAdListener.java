/*
 * Callbacks a combined adapter uses for a native ad: loaded either as a ready view with an
 * optional size or as a BaseNativeAdController, then impressions, clicks, and load or start
 * errors.
 */
package ad.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.GfpError;

import ads.mediation2.AdSize2;

public interface NativeAdListener {
  void onAdLoaded(@NonNull CombinedAdAdapter adapter, @NonNull View adView, @Nullable AdSize2 adSize);
  void onAdLoaded(@NonNull CombinedAdAdapter adapter, @NonNull BaseNativeAdController mediaView);
  void onAdImpression(@NonNull CombinedAdAdapter adapter);

  void onAdClicked(@NonNull CombinedAdAdapter adapter);

  void onLoadError(@NonNull CombinedAdAdapter adapter, @NonNull GfpError error);

  void onStartError(@NonNull CombinedAdAdapter adapter, @NonNull GfpError error);
}
