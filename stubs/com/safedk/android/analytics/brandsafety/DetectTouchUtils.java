// Stand-in for the SafeDK instrumentation SDK, which Maven Central doesn't serve: its touch hooks record nothing.
package com.safedk.android.analytics.brandsafety;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

public final class DetectTouchUtils {
    private DetectTouchUtils() {
    }

    public static void viewOnTouch(String sdkPackage, View view, MotionEvent event) {
    }

    public static void activityOnTouch(Activity activity, String sdkPackage, MotionEvent event) {
    }
}
