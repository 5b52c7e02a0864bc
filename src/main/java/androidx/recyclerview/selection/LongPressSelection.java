package androidx.recyclerview.selection;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Long-press multi-selection over a RecyclerView whose adapter has stable ids: a long press starts
 * the selection and later taps toggle items. Each item's change is reported to the listener by
 * its stable id.
 */
public final class LongPressSelection {

    /** Receives the selection changes and, once, the tracker to seed. */
    public interface SelectionListener {
        void onSelectionChanged(long id, boolean isSelected);

        void onSelectionStart(SelectionTracker<Long> selectionTracker);
    }

    @Nullable
    private SelectionTracker<Long> selectionTracker;

    @Nullable
    private SelectionListener selectionListener;

    /** The adapter must be set on the RecyclerView, with stable ids, before this runs. */
    public void initSelectionTracker(@NonNull RecyclerView recyclerView) {
        SelectionTracker<Long> tracker = new SelectionTracker.Builder<>(
                "long_press_selection",
                recyclerView,
                new StableIdKeyProvider(recyclerView),
                new StableIdDetailsLookup(recyclerView),
                StorageStrategy.createLongStorage())
                .withSelectionPredicate(SelectionPredicates.<Long>createSelectAnything())
                .build();
        tracker.addObserver(new SelectionTracker.SelectionObserver<Long>() {
            @Override
            public void onItemStateChanged(@NonNull Long key, boolean selected) {
                if (selectionListener != null) {
                    selectionListener.onSelectionChanged(key, selected);
                }
            }
        });
        this.selectionTracker = tracker;
        if (selectionListener != null) {
            selectionListener.onSelectionStart(tracker);
        }
    }

    /** A tracker that already exists is handed to the new listener to seed. */
    public void setSelectionListener(@Nullable SelectionListener listener) {
        this.selectionListener = listener;
        if (listener != null && selectionTracker != null) {
            listener.onSelectionStart(selectionTracker);
        }
    }

    /** Finds the item under a touch by its adapter position and stable id. */
    private static final class StableIdDetailsLookup extends ItemDetailsLookup<Long> {
        private final RecyclerView recyclerView;

        StableIdDetailsLookup(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Nullable
        @Override
        public ItemDetails<Long> getItemDetails(@NonNull MotionEvent e) {
            View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (view == null) {
                return null;
            }
            final RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
            return new ItemDetails<Long>() {
                @Override
                public int getPosition() {
                    return holder.getBindingAdapterPosition();
                }

                @Nullable
                @Override
                public Long getSelectionKey() {
                    return holder.getItemId();
                }
            };
        }
    }
}
