// Stand-in for androidx.recyclerview:recyclerview-selection, which Maven Central doesn't serve: a tap that opens an item rather than selecting it.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

public interface OnItemActivatedListener<K> {
    boolean onItemActivated(ItemDetailsLookup.ItemDetails<K> item, MotionEvent e);
}
