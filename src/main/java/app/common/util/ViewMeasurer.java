/*
 * Measures a child view with both dimensions under the same MeasureSpec mode, either AT_MOST or
 * EXACTLY, by packing each size with its mode and calling measure on the view.
 */
package app.common.util;

import android.view.View;

import androidx.annotation.VisibleForTesting;

import org.jetbrains.annotations.NotNull;

public final class ViewMeasurer {

    @NotNull
    public static final ViewMeasurer INSTANCE = new ViewMeasurer();

    private ViewMeasurer() {}

    public static void measureAtMost(@NotNull View child, int width, int height) {
        INSTANCE.measure$nas_common_release(
                child,
                width,
                height,
                View.MeasureSpec.AT_MOST,
                View.MeasureSpec.AT_MOST
        );
    }

    public static void measureExactly(@NotNull View child, int width, int height) {
        INSTANCE.measure$nas_common_release(
                child,
                width,
                height,
                View.MeasureSpec.EXACTLY,
                View.MeasureSpec.EXACTLY
        );
    }

    @VisibleForTesting
    public final void measure$nas_common_release(
            @NotNull View child,
            int width,
            int height,
            int widthMode,
            int heightMode
    ) {
        // A GONE child is always measured as 0 by 0, whatever sizes were asked, e.g.
        // measureExactly(child, 100, 50) gives two EXACTLY specs of size 0.
        if (child.getVisibility() == View.GONE) {
            width = 0;
            height = 0;
        }
        // makeMeasureSpec packs the mode into the top bits and the size into the rest.
        final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, widthMode);
        final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, heightMode);
        child.measure(widthMeasureSpec, heightMeasureSpec);
    }
}
