/*
 * Callbacks a rewarded adapter sends: loading, load and show failures, start, click, completion
 * and close, each passing the adapter that raised it.
 */
package com.naver.gfpsdk.provider;

import androidx.annotation.Keep;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpRewardItem;

import org.jetbrains.annotations.NotNull;

@Keep
public interface RewardedAdapterListener {

    void onAdLoaded(@NotNull GfpRewardedAdAdapter adapter);

    void onAdFailedToLoad(@NotNull GfpRewardedAdAdapter adapter, @NotNull GfpError error);

    void onAdFailedToShow(@NotNull GfpRewardedAdAdapter adapter, @NotNull GfpError error);

    void onAdStarted(@NotNull GfpRewardedAdAdapter adapter);

    void onAdClicked(@NotNull GfpRewardedAdAdapter adapter);

    /**
     * The only callback that carries a reward item.
     */
    void onAdCompleted(@NotNull GfpRewardedAdAdapter adapter, @NotNull GfpRewardItem rewardItem);

    void onAdClosed(@NotNull GfpRewardedAdAdapter adapter);
}
