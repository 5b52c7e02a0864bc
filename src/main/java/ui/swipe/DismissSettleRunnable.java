/*
 * Drives a settle animation frame by frame. Each run advances the behavior's ViewDragHelper and
 * re-posts itself while the view still moves; once the view has settled, and only if
 * dismissOnSettle is set, it passes the view to the behavior's listener.
 */
package ui.swipe;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;

import dismiss.DismissListenerImpl;

public final class DismissSettleRunnable implements Runnable {
    public final boolean dismissOnSettle;
    public final SwipeDismissBehavior behavior;
    public final View view;

    public DismissSettleRunnable(SwipeDismissBehavior swipeDismissBehavior, View view, boolean dismissOnSettle) {
        this.behavior = swipeDismissBehavior;
        this.view = view;
        this.dismissOnSettle = dismissOnSettle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        ViewDragHelper viewDragHelper = swipeDismissBehavior.a;
        View view = this.view;
        // A null helper counts as settled, so the dismiss check runs at once.
        if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
            ViewCompat.postOnAnimation(view, this);
            return;
        }
        boolean shouldDismiss = this.dismissOnSettle;
        if (shouldDismiss) {
            DismissListener dismissListener = swipeDismissBehavior.b;
            // The listener is cast to DismissListenerImpl, so any other implementation throws
            // ClassCastException here.
            if (dismissListener != null) {
                ((DismissListenerImpl) dismissListener).onDismiss(view);
            }
        }
    }
}
