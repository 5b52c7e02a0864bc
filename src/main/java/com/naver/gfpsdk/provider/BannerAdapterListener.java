/*
 * Callbacks through which a GfpBannerAdAdapter reports banner events: a load result with the ad
 * View and its size, load and start errors, impression, click, mute, size changes and metadata
 * passed as a string map. Every callback names the reporting adapter as its first argument.
 */
package com.naver.gfpsdk.provider;

import android.view.View;

import androidx.annotation.Keep;

import com.naver.gfpsdk.GfpBannerAdSize;
import com.naver.gfpsdk.GfpError;

import java.util.Map;

@Keep
public interface BannerAdapterListener {

    void onAdClicked(GfpBannerAdAdapter adapter);

    void onAdImpression(GfpBannerAdAdapter adapter);

    void onAdLoaded(GfpBannerAdAdapter adapter, View adView, GfpBannerAdSize bannerAdSize);

    void onAdMetaChanged(GfpBannerAdAdapter adAdapter, Map<String, String> adInfo);

    void onAdMuted(GfpBannerAdAdapter adapter);

    void onAdSizeChanged(GfpBannerAdAdapter adapter, GfpBannerAdSize bannerAdSize);

    void onLoadError(GfpBannerAdAdapter adapter, GfpError error);

    void onStartError(GfpBannerAdAdapter adapter, GfpError error);
}
