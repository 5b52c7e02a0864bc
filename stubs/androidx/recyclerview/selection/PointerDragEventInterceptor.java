// Stand-in for androidx.recyclerview:recyclerview-selection, which Maven Central doesn't serve: starts a drag when a mouse presses in an item's drag region.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class PointerDragEventInterceptor implements RecyclerView.OnItemTouchListener {
    private final ItemDetailsLookup<?> detailsLookup;
    private final OnDragInitiatedListener dragListener;

    public PointerDragEventInterceptor(ItemDetailsLookup<?> detailsLookup, OnDragInitiatedListener dragListener, BandSelectionHelper<?> bandHelper) {
        this.detailsLookup = detailsLookup;
        this.dragListener = dragListener;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && (e.getButtonState() & MotionEvent.BUTTON_PRIMARY) != 0) {
            ItemDetailsLookup.ItemDetails<?> item = detailsLookup.getItemDetails(e);
            if (item != null && item.inDragRegion(e)) {
                return dragListener.onDragInitiated(e);
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
