/*
 * Fallback item-activation listener that build() installs when none was supplied; returning false
 * leaves taps that reach it unconsumed.
 */
package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

class CustomSelectionTracker$Builder$2 implements OnItemActivatedListener {
    @Override // androidx.recyclerview.selection.OnItemActivatedListener
    public boolean onItemActivated(@NonNull ItemDetailsLookup.ItemDetails itemDetails, @NonNull MotionEvent motionEvent) {
        return false;
    }

    public CustomSelectionTracker$Builder$2() {
    }
}
