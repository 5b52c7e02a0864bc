// Stand-in for the Mintegral ad SDK's dynamic-view container (the SDK is not served on Maven Central).
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ComponentFrameLayout extends FrameLayout {
    public ComponentFrameLayout(Context context) {
        super(context);
    }

    /** Click on the ad's container; there is no ad here, so nothing happens. */
    public static void a(ComponentFrameLayout layout, View view) {
    }
}
