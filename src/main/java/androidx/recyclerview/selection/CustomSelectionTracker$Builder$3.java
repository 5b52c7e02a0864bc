/*
 * Fallback context-click listener that build() installs when none was supplied; it always returns
 * false, leaving context clicks unhandled.
 */
package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

class CustomSelectionTracker$Builder$3 implements OnContextClickListener {
    @Override // androidx.recyclerview.selection.OnContextClickListener
    public boolean onContextClick(@NonNull MotionEvent motionEvent) {
        return false;
    }

    public CustomSelectionTracker$Builder$3() {
    }
}
