/*
 * Converts between sp and pixels by multiplying or dividing by a shared static scaledDensity,
 * which initialize copies from the context's display metrics; either conversion throws
 * IllegalStateException until initialize has run.
 */
package ui.scaling;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

public class DisplayScale {
    public static float scaledDensity = 3.0f;
    public static boolean initialized = false;

    public static void initialize(@NonNull final Context context) {
        initialized = true;
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        scaledDensity = displayMetrics.scaledDensity;
    }

    public static void verifyInitialized() throws IllegalStateException {
        if (!initialized)
            throw new IllegalStateException("Missing call to GenericFunctions::initialize()");
    }

    public static float spToPixels(final float sp) {
        verifyInitialized();
        // With scaledDensity 2.5, 16 sp gives 40 pixels, and pixelsToSp turns 40 pixels back into
        // 16 sp.
        return sp * scaledDensity;
    }
    public static float pixelsToSp(final float pixels) {
        verifyInitialized();
        return pixels / scaledDensity;
    }
}
