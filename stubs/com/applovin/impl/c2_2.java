// Stand-in for an AppLovin SDK internal view touch handler of the SDK version the code was written against (not served).
package com.applovin.impl;

import android.view.MotionEvent;
import android.view.View;

public final class c2_2 {
    private c2_2() {
    }

    /** The SDK's ad view is absent, so the touch is left to the view: never consumed. */
    public static boolean G(View view, MotionEvent event) {
        return false;
    }
}
