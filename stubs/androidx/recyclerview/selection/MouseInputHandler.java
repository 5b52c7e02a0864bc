// Stand-in for androidx.recyclerview:recyclerview-selection, which Maven Central doesn't serve: handles mouse clicks: with a selection they toggle items, otherwise they open them.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

public final class MouseInputHandler<K> extends MotionInputHandler<K> {
    private final ItemDetailsLookup<K> detailsLookup;
    private final OnContextClickListener contextClickListener;
    private final OnItemActivatedListener<K> itemActivatedListener;

    public MouseInputHandler(DefaultSelectionTracker<K> tracker, ItemKeyProvider<K> keyProvider, ItemDetailsLookup<K> detailsLookup, OnContextClickListener contextClickListener, OnItemActivatedListener<K> itemActivatedListener, FocusDelegate<K> focusDelegate) {
        super(tracker, keyProvider, focusDelegate);
        this.detailsLookup = detailsLookup;
        this.contextClickListener = contextClickListener;
        this.itemActivatedListener = itemActivatedListener;
    }

    @Override
    public boolean onSingleTapUp(@NonNull MotionEvent e) {
        if ((e.getButtonState() & MotionEvent.BUTTON_SECONDARY) != 0) {
            return contextClickListener.onContextClick(e);
        }
        ItemDetailsLookup.ItemDetails<K> item = detailsLookup.getItemDetails(e);
        if (item == null || !item.hasSelectionKey()) {
            return a.clearSelection();
        }
        if (a.hasSelection()) {
            if (c(e)) {
                a(item);
            } else if (a.isSelected(item.getSelectionKey())) {
                a.deselect(item.getSelectionKey());
            } else {
                b(item);
            }
            return true;
        }
        return itemActivatedListener.onItemActivated(item, e);
    }
}
