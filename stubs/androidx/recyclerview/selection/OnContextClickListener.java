// Stand-in for androidx.recyclerview:recyclerview-selection, which Maven Central doesn't serve: a context click (right click) on the list.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

public interface OnContextClickListener {
    boolean onContextClick(MotionEvent e);
}
