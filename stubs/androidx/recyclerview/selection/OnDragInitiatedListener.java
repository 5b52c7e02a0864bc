// Stand-in for androidx.recyclerview:recyclerview-selection, which Maven Central doesn't serve: the start of a drag of selected items.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

public interface OnDragInitiatedListener {
    boolean onDragInitiated(MotionEvent e);
}
