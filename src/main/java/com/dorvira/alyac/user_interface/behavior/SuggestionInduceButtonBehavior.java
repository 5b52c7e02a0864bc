/*
 * Hides a suggestion button inside a CoordinatorLayout once content scrolls in the positive
 * direction, sliding it down and fading it out together. This class has no branch for negative
 * scrolls, and the stop callback only creates the handler.
 */
package com.dorvira.alyac.user_interface.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import task.MainThreadHandler;

public class SuggestionInduceButtonBehavior extends CoordinatorLayout.Behavior<View> {
    public MainThreadHandler handler;

    public SuggestionInduceButtonBehavior(Context context, AttributeSet attrs) {
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Removes messages with code 0 that are still queued; until the first stop the handler is
        // null and this is skipped.
        if (handler != null) {
            handler.removeMessages(0);
        }
        // Only the exact vertical mask is accepted; a combined horizontal and vertical mask is
        // refused.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);

        // Slides the button down by its height plus its bottom margin, e.g. 48 + 16 = 64px, and
        // also animates alpha to 0 on the same view animator.
        if (dyConsumed > 0) {
            int layoutMarginBottom = ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).bottomMargin;
            child.animate()
                    .translationY(child.getHeight() + layoutMarginBottom)
                    .setInterpolator(new LinearInterpolator())
                    .start();
            child.animate().alpha(0f).setInterpolator(new LinearInterpolator()).start();
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        if (handler == null) {
            handler = new MainThreadHandler();
        }

    }
}
