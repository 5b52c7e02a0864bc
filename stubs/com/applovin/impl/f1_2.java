// Stand-in for an AppLovin SDK internal ad view controller that the served SDK version doesn't hold.
package com.applovin.impl;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public final class f1_2 {
    private f1_2() {
    }

    /** The SDK's ad view is absent, so the touch is left to the view: never consumed. */
    public static boolean g(f1_2 controller, FrameLayout container, View view, MotionEvent event) {
        return false;
    }

    /** Click on the SDK's ad view; there is no such view here, so nothing happens. */
    public static void f(f1_2 controller, View view) {
    }
}
