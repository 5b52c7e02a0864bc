// Stand-in for the Moloco ad SDK's RewardedInterstitialAd (the SDK isn't served).
package com.moloco.sdk.publisher;

public interface RewardedInterstitialAd {
}
