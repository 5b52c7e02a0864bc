/*
 * Fallback drag listener that build() installs when none was supplied; it declines every drag by
 * returning false.
 */
package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

class CustomSelectionTracker$Builder$1 implements OnDragInitiatedListener {
    @Override // androidx.recyclerview.selection.OnDragInitiatedListener
    public boolean onDragInitiated(@NonNull MotionEvent motionEvent) {
        return false;
    }

    public CustomSelectionTracker$Builder$1() {
    }
}
