// Stand-in for androidx.recyclerview:recyclerview-selection, which Maven Central doesn't serve: base of the touch and mouse handlers; a is the tracker they change.
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;

public abstract class MotionInputHandler<K> extends GestureDetector.SimpleOnGestureListener {
    @SuppressWarnings("rawtypes")
    public final DefaultSelectionTracker a;
    public final ItemKeyProvider<K> keyProvider;
    public final FocusDelegate<K> focusDelegate;

    public MotionInputHandler(DefaultSelectionTracker<K> tracker, ItemKeyProvider<K> keyProvider, FocusDelegate<K> focusDelegate) {
        this.a = tracker;
        this.keyProvider = keyProvider;
        this.focusDelegate = focusDelegate;
    }

    /** Extends the range to the item. */
    @SuppressWarnings("unchecked")
    public void a(ItemDetailsLookup.ItemDetails<K> item) {
        a.extendRange(item.getPosition());
        focusDelegate.focusItem(item);
    }

    /** Selects the item and anchors a range at it. */
    @SuppressWarnings("unchecked")
    public void b(ItemDetailsLookup.ItemDetails<K> item) {
        if (a.select(item.getSelectionKey())) {
            a.anchorRange(item.getPosition());
        }
        focusDelegate.focusItem(item);
    }

    /** Whether the event extends an active range (shift held). */
    public boolean c(MotionEvent e) {
        return (e.getMetaState() & KeyEvent.META_SHIFT_ON) != 0 && a.isRangeActive();
    }
}
