/*
 * Callbacks a simple native adapter sends: onAdLoaded delivers a NativeSimpleApi, then load and
 * start errors, clicks and impressions follow, plus a mute callback absent from
 * NativeAdapterListener.
 */
package com.naver.gfpsdk.provider;

import androidx.annotation.Keep;

import com.naver.gfpsdk.GfpError;

import org.jetbrains.annotations.NotNull;

@Keep
public interface NativeSimpleAdapterListener {
    void onAdLoaded(@NotNull GfpNativeSimpleAdAdapter adapter, @NotNull NativeSimpleApi nativeSimpleApi);
    void onLoadError(@NotNull GfpNativeSimpleAdAdapter adapter, @NotNull GfpError error);
    void onStartError(@NotNull GfpNativeSimpleAdAdapter adapter, @NotNull GfpError error);
    void onAdClicked(@NotNull GfpNativeSimpleAdAdapter adapter);
    void onAdImpression(@NotNull GfpNativeSimpleAdAdapter adapter);
    void onAdMuted(@NotNull GfpNativeSimpleAdAdapter adapter);
}
