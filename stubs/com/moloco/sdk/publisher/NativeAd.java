// Stand-in for the Moloco ad SDK's NativeAd (the SDK isn't served).
package com.moloco.sdk.publisher;

public interface NativeAd {
}
