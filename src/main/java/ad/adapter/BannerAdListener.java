/*
 * Callbacks through which a banner adapter reports its ad's life: a loaded view with an optional
 * size, then impressions, clicks, load or start errors, size and metadata changes, and muting.
 * Every call passes the adapter that raised it, so one listener can serve several adapters.
 */
package ad.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.GfpError;

import java.util.Map;

import ads.mediation2.AdSize2;

public interface BannerAdListener {
  void onAdLoaded(@NonNull BannerAdAdapter adapter, @NonNull View adView, @Nullable AdSize2 adSize);

  void onAdImpression(@NonNull BannerAdAdapter adapter);

  void onAdClicked(@NonNull BannerAdAdapter adapter);

  void onLoadError(@NonNull BannerAdAdapter adapter, @NonNull GfpError error);

  void onStartError(@NonNull BannerAdAdapter adapter, @NonNull GfpError error);

  void onAdSizeChanged(@NonNull BannerAdAdapter adapter, AdSize2 adSize);

  void onAdMuted(@NonNull BannerAdAdapter adapter);

  void onAdMetaChanged(@NonNull BannerAdAdapter adapter, @NonNull Map<String, String> meta);
}
