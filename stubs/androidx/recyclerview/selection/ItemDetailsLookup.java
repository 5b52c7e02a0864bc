// Stand-in for androidx.recyclerview:recyclerview-selection, which Maven Central doesn't serve: finds the item under a touch event.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemDetailsLookup<K> {
    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    /** Whether the event is over an item with a position. */
    public boolean a(MotionEvent e) {
        ItemDetails<K> details = getItemDetails(e);
        return details != null && details.getPosition() != RecyclerView.NO_POSITION;
    }

    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        public abstract K getSelectionKey();

        public boolean hasSelectionKey() {
            return getSelectionKey() != null;
        }

        public boolean inSelectionHotspot(MotionEvent e) {
            return false;
        }

        public boolean inDragRegion(MotionEvent e) {
            return false;
        }
    }
}
