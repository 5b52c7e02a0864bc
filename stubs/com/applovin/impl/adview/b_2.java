// Stand-in for an AppLovin SDK internal ad view touch handler that the served SDK version doesn't hold.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.view.View;

public final class b_2 {
    private b_2() {
    }

    /** The SDK's ad view is absent, so the touch is left to the view: never consumed. */
    public static boolean c(View view, MotionEvent event) {
        return false;
    }
}
