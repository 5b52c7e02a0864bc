// Stand-in for an InMobi SDK internal view touch handler (the SDK's internals aren't served).
package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

public final class Wh {
    private Wh() {
    }

    /** The SDK's ad view is absent, so the touch is left to the view: never consumed. */
    public static boolean a(View view, MotionEvent event) {
        return false;
    }
}
