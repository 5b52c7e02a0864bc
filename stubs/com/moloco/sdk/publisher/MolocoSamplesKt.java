// Stand-in for the Moloco ad SDK's sample ad-creation callbacks (the SDK isn't served).
package com.moloco.sdk.publisher;

import kotlin.Unit;

public final class MolocoSamplesKt {
    private MolocoSamplesKt() {
    }

    /** The SDK is absent, so a created rewarded ad is not shown. */
    public static Object h(RewardedInterstitialAd ad, MolocoAdError.AdCreateError error) {
        return Unit.INSTANCE;
    }

    /** The SDK is absent, so a created native ad is not shown. */
    public static Object e(NativeAd ad, MolocoAdError.AdCreateError error) {
        return Unit.INSTANCE;
    }

    /** The SDK is absent, so a created interstitial ad is not shown. */
    public static Object c(InterstitialAd ad, MolocoAdError.AdCreateError error) {
        return Unit.INSTANCE;
    }
}
