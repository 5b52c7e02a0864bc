// Stand-in for the Moloco ad SDK's MolocoAdError (the SDK isn't served).
package com.moloco.sdk.publisher;

public class MolocoAdError {
    /** An error met while an ad was being created. */
    public static class AdCreateError {
    }
}
