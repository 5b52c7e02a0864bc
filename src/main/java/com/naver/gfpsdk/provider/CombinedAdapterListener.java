/*
 * Callbacks from a GfpCombinedAdAdapter, with two onAdLoaded overloads, one for a banner View with
 * its size and one for a NativeNormalApi, plus load and start errors, impression and click.
 */
package com.naver.gfpsdk.provider;

import android.view.View;

import androidx.annotation.Keep;

import com.naver.gfpsdk.GfpBannerAdSize;
import com.naver.gfpsdk.GfpError;

@Keep
public interface CombinedAdapterListener {

    void onAdLoaded(GfpCombinedAdAdapter adapter, View adView, GfpBannerAdSize bannerAdSize);

    void onAdLoaded(GfpCombinedAdAdapter adapter, NativeNormalApi nativeNormalApi);

    void onStartError(GfpCombinedAdAdapter adapter, GfpError error);

    void onLoadError(GfpCombinedAdAdapter adapter, GfpError loadError);

    void onAdImpression(GfpCombinedAdAdapter adapter);

    void onAdClicked(GfpCombinedAdAdapter adapter);
}
