// Stand-in for the Moloco ad SDK's InterstitialAd (the SDK isn't served).
package com.moloco.sdk.publisher;

public interface InterstitialAd {
}
