/*
 * Builds WindowManager layout parameters for an overlay view from the size and gravity its host
 * reports. Both static helpers take the host as an argument instead of being called on it.
 */
package app.capture2;

import android.os.Build;
import android.view.WindowManager;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class OverlayLayoutFactory {
    // Square overlay window: application overlay type from API 26, system alert type before.
    @NotNull
    public static WindowManager.LayoutParams createLayoutParams(@NotNull OverlayViewHost overlayViewHost) {
        // Both branches use the host's size for width and height, so the window is always square.
        WindowManager.LayoutParams layoutParams;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Float viewSize = overlayViewHost.getViewSize();
            // A host with no size throws here, so getViewSize must be non-null by the time params
            // are built.
            Intrinsics.checkNotNull(viewSize);
            // The float is truncated toward zero, so a size of 120.7 becomes a 120-pixel side.
            int floatValue = (int) viewSize.floatValue();
            Float viewSize2 = overlayViewHost.getViewSize();
            Intrinsics.checkNotNull(viewSize2);
            layoutParams = new WindowManager.LayoutParams(floatValue, (int) viewSize2.floatValue(), 2038, 296, -3);
        } else {
            Float viewSize3 = overlayViewHost.getViewSize();
            Intrinsics.checkNotNull(viewSize3);
            int floatValue2 = (int) viewSize3.floatValue();
            Float viewSize4 = overlayViewHost.getViewSize();
            Intrinsics.checkNotNull(viewSize4);
            // Only the window type and flag values differ from the newer branch; size, pixel
            // format and gravity are set the same way.
            layoutParams = new WindowManager.LayoutParams(floatValue2, (int) viewSize4.floatValue(), 2003, 264, -3);
        }
        // Gravity comes from the host, so a host can override the default returned by
        // getViewGravity below.
        layoutParams.gravity = overlayViewHost.getViewGravity();
        return layoutParams;
    }

    /**
     * Returns the same fixed value for every host; the argument is not read.
     */
    public static int getViewGravity(@NotNull OverlayViewHost overlayViewHost) {
        return 8388659;
    }
}
