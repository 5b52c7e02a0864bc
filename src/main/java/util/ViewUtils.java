package util;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * View helpers.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Told once a view has been laid out with a size. */
    public interface OnMeasuredListener {
        void onMeasured(View view);
    }

    /**
     * Calls the listener once the view has a width and height: at once when it is already laid
     * out, else after the next layout pass that gives it a size.
     */
    public static void afterMeasured(final View view, final OnMeasuredListener listener) {
        if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
            listener.onMeasured(view);
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    listener.onMeasured(view);
                }
            }
        });
    }
}
