/*
 * Accessibility action that dismisses a view without a drag. If the behavior allows it, the view
 * is shifted one width sideways, made fully transparent and handed to the listener, and perform
 * returns true; otherwise nothing changes and it returns false.
 */
package ui.swipe;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.behavior.SwipeDismissBehavior;

import dismiss.DismissListenerImpl;

public final class SwipeDismissCommand implements AccessibilityViewCommand {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissCommand(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(@NonNull View view, @Nullable CommandArguments commandArguments) {
        boolean isRtl;
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        if (!swipeDismissBehavior.canSwipeDismissView(view)) {
            return false;
        }
        // 1 is ViewCompat.LAYOUT_DIRECTION_RTL.
        if (ViewCompat.getLayoutDirection(view) == 1) {
            isRtl = true;
        } else {
            isRtl = false;
        }
        // With a width of 300: f 1 in LTR or f 0 in RTL gives -300; f 0 in LTR, f 1 in RTL, or any
        // other f gives +300.
        int i = swipeDismissBehavior.f;
        // Move the view off-screen on the side matching the swipe direction and layout direction
        ViewCompat.offsetLeftAndRight(view, (i == 0 && isRtl) || (i == 1 && !isRtl) ? -view.getWidth() : view.getWidth());
        view.setAlpha(0.0f);
        DismissListener dismissListener = swipeDismissBehavior.b;
        if (dismissListener != null) {
            ((DismissListenerImpl) dismissListener).onDismiss(view);
        }
        return true;
    }
}
