// Stand-in for the Vungle ad SDK's video view (the SDK is not served on Maven Central).
package com.vungle.ads.internal.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class VideoContentView extends FrameLayout {
    public VideoContentView(Context context) {
        super(context);
    }

    /** Click on the ad video; there is no video here, so nothing happens. */
    public static void a(VideoContentView contentView, View view) {
    }

    /** The ad video is absent, so there is no surface to resize. */
    public static void b(VideoContentView contentView, float width, float height) {
    }
}
