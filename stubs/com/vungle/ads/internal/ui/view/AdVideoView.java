// Stand-in for the Vungle ad SDK's video view (the SDK is not served on Maven Central).
package com.vungle.ads.internal.ui.view;

public final class AdVideoView {
    private AdVideoView() {
    }

    public interface VideoTransformCallback {
        void onVideoTransformed(float width, float height);
    }
}
