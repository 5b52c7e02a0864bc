/*
 * Slides a bottom-anchored button out of view while content scrolls one way and back when it
 * scrolls the other, inside a CoordinatorLayout. A scroll start clears queued handler messages,
 * each scroll step animates translationY, and a scroll stop posts a TranslateToZeroTask a second
 * later. The handler is created on the first stop and reused after that.
 */
package com.dorvira.alyac.user_interface.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import ui.behavior.TranslateToZeroTask;

import task.MainThreadHandler;

public class BottomButtonBehavior extends CoordinatorLayout.Behavior<View> {
    public MainThreadHandler handler;

    /**
     * The (Context, AttributeSet) constructor lets the behavior be named from layout XML; both
     * arguments are ignored.
     */
    public BottomButtonBehavior(Context context, AttributeSet attrs) {
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // The handler is null until the first stop; after that, messages with code 0 still queued
        // are removed before a new scroll is accepted.
        if (handler != null) {
            handler.removeMessages(0);
        }
        // Only the exact vertical mask is accepted, so a mask that also carries the horizontal bit
        // fails the equality and the scroll is ignored.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // A positive dy pushes the button down by its height plus its bottom margin, e.g. 56 + 16
        // = 72px, which clears the edge. A negative dy brings it back to 0, and zero leaves it
        // where it is.
        if (dyConsumed > 0) {
            int layoutMarginBottom = ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).bottomMargin;
            child.animate()
                    .translationY(child.getHeight() + layoutMarginBottom)
                    .setInterpolator(new LinearInterpolator())
                    .start();
        } else if (dyConsumed < 0) {
            child.animate()
                    .translationY(0)
                    .setInterpolator(new LinearInterpolator())
                    .start();
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        if (handler == null) {
            handler = new MainThreadHandler();
        }
        // Each stop posts another delayed task for this child, due 1000 ms later.
        handler.postDelayed(new TranslateToZeroTask(child), 1000);
    }
}
