/*
 * Callbacks an interstitial adapter sends to its owner: loading, load and show failures, start,
 * click and close, each passing the adapter that raised it.
 */
package com.naver.gfpsdk.provider;

import androidx.annotation.Keep;

import com.naver.gfpsdk.GfpError;

import org.jetbrains.annotations.NotNull;

@Keep
public interface InterstitialAdapterListener {

    void onAdLoaded(@NotNull GfpInterstitialAdAdapter adapter);

    void onAdFailedToLoad(@NotNull GfpInterstitialAdAdapter adapter, @NotNull GfpError error);

    /**
     * Separate from the load failure, for errors that occur when showing.
     */
    void onAdFailedToShow(@NotNull GfpInterstitialAdAdapter adapter, @NotNull GfpError error);

    void onAdStarted(@NotNull GfpInterstitialAdAdapter adapter);

    void onAdClicked(@NotNull GfpInterstitialAdAdapter adapter);

    void onAdClosed(@NotNull GfpInterstitialAdAdapter adapter);
}
