/*
 * Callbacks a native adapter sends to its owner. onAdLoaded hands over a NativeNormalApi with the
 * adapter, and separate callbacks report load errors, start errors, clicks and impressions.
 */
package com.naver.gfpsdk.provider;

import androidx.annotation.Keep;

import com.naver.gfpsdk.GfpError;

import org.jetbrains.annotations.NotNull;

@Keep
public interface NativeAdapterListener {
    void onAdLoaded(@NotNull GfpNativeAdAdapter adapter, @NotNull NativeNormalApi nativeAdRendererApi);
    void onLoadError(@NotNull GfpNativeAdAdapter adapter, @NotNull GfpError error);
    void onStartError(@NotNull GfpNativeAdAdapter adapter, @NotNull GfpError error);
    void onAdClicked(@NotNull GfpNativeAdAdapter adapter);
    void onAdImpression(@NotNull GfpNativeAdAdapter adapter);
}
