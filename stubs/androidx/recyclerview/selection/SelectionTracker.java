// Stand-in for androidx.recyclerview:recyclerview-selection, which Maven Central doesn't serve: the tracker's base, its observers, the predicate that says what may be selected and a builder for touch selection.
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectionTracker<K> {

    public abstract void addObserver(SelectionObserver<K> observer);

    public abstract boolean hasSelection();

    public abstract boolean isSelected(K key);

    public abstract boolean select(K key);

    public abstract boolean deselect(K key);

    public abstract boolean clearSelection();

    public abstract static class SelectionObserver<K> {
        public void onItemStateChanged(K key, boolean selected) {
        }

        public void onSelectionChanged() {
        }

        public void onSelectionCleared() {
        }
    }

    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSetStateForKey(K key, boolean nextState);

        public abstract boolean canSetStateAtPosition(int position, boolean nextState);

        public abstract boolean canSelectMultiple();
    }

    /** Builds a tracker for finger input: a long press selects an item, later taps toggle items. */
    public static final class Builder<K> {
        private final String selectionId;
        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final ItemDetailsLookup<K> detailsLookup;
        private final StorageStrategy<K> storage;
        private SelectionPredicate<K> predicate = SelectionPredicates.createSelectAnything();

        public Builder(@NonNull String selectionId, @NonNull RecyclerView recyclerView, @NonNull ItemKeyProvider<K> keyProvider, @NonNull ItemDetailsLookup<K> detailsLookup, @NonNull StorageStrategy<K> storage) {
            this.selectionId = selectionId;
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
            this.storage = storage;
        }

        @NonNull
        public Builder<K> withSelectionPredicate(@NonNull SelectionPredicate<K> predicate) {
            this.predicate = predicate;
            return this;
        }

        @NonNull
        public SelectionTracker<K> build() {
            final DefaultSelectionTracker<K> tracker = new DefaultSelectionTracker<>(selectionId, keyProvider, predicate, storage);
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            if (adapter != null) {
                EventBridge.install(adapter, tracker, keyProvider, recyclerView::post);
            }
            GestureDetector detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(@NonNull MotionEvent e) {
                    ItemDetailsLookup.ItemDetails<K> item = detailsLookup.getItemDetails(e);
                    if (item != null && item.hasSelectionKey() && tracker.select(item.getSelectionKey())) {
                        tracker.anchorRange(item.getPosition());
                    }
                }

                @Override
                public boolean onSingleTapUp(@NonNull MotionEvent e) {
                    ItemDetailsLookup.ItemDetails<K> item = detailsLookup.getItemDetails(e);
                    if (!tracker.hasSelection() || item == null || !item.hasSelectionKey()) {
                        return false;
                    }
                    K key = item.getSelectionKey();
                    return tracker.isSelected(key) ? tracker.deselect(key) : tracker.select(key);
                }
            });
            recyclerView.addOnItemTouchListener(new GestureDetectorWrapper(detector));
            return tracker;
        }
    }
}
