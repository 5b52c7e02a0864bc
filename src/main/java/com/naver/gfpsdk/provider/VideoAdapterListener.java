/*
 * Callbacks that GfpVideoAdAdapter forwards once active: load, start, resume, pause, completion,
 * click and skip, plus the two error kinds. Viewable impressions never reach this listener.
 */
package com.naver.gfpsdk.provider;

import androidx.annotation.Keep;

import com.naver.gfpsdk.GfpError;

import org.jetbrains.annotations.NotNull;

/**
 * Listener for callbacks from a video ad adapter.
 */
@Keep
public interface VideoAdapterListener {

    void onAdLoaded(@NotNull GfpVideoAdAdapter adAdapter);

    /**
     * Sent when an error arrives after the ad reached LOADED or RENDERED, whereas onLoadError is
     * sent while it is still REQUESTED.
     */
    void onStartError(@NotNull GfpVideoAdAdapter adAdapter, @NotNull GfpError gfpError);

    void onLoadError(@NotNull GfpVideoAdAdapter adAdapter, @NotNull GfpError gfpError);

    void onAdStarted(@NotNull GfpVideoAdAdapter adAdapter);

    void onAdResumed(@NotNull GfpVideoAdAdapter adAdapter);

    void onAdPaused(@NotNull GfpVideoAdAdapter adAdapter);

    void onAdCompleted(@NotNull GfpVideoAdAdapter adAdapter);

    void onAdClicked(@NotNull GfpVideoAdAdapter adAdapter);

    void onAdSkipped(@NotNull GfpVideoAdAdapter adAdapter);
}
