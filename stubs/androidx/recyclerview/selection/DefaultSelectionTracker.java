// Stand-in for androidx.recyclerview:recyclerview-selection, which Maven Central doesn't serve: keeps the selected keys and the provisional range a drag extends from its anchor.
package androidx.recyclerview.selection;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class DefaultSelectionTracker<K> extends SelectionTracker<K> implements Resettable {
    private final Set<K> selection = new LinkedHashSet<>();
    private final Set<K> provisional = new LinkedHashSet<>();
    private final List<SelectionObserver<K>> observers = new ArrayList<>();
    private final String selectionId;
    private final ItemKeyProvider<K> keyProvider;
    private final SelectionPredicate<K> predicate;
    private int anchor = -1;

    public DefaultSelectionTracker(String selectionId, ItemKeyProvider<K> keyProvider, SelectionPredicate<K> predicate, StorageStrategy<K> storage) {
        this.selectionId = selectionId;
        this.keyProvider = keyProvider;
        this.predicate = predicate;
    }

    @Override
    public void addObserver(SelectionObserver<K> observer) {
        observers.add(observer);
    }

    @Override
    public boolean hasSelection() {
        return !selection.isEmpty();
    }

    @Override
    public boolean isSelected(K key) {
        return key != null && (selection.contains(key) || provisional.contains(key));
    }

    @Override
    public boolean select(K key) {
        if (key == null || selection.contains(key) || !predicate.canSetStateForKey(key, true)) {
            return false;
        }
        if (!predicate.canSelectMultiple()) {
            clearSelection();
        }
        selection.add(key);
        notifyItem(key, true);
        return true;
    }

    @Override
    public boolean deselect(K key) {
        if (key == null || !selection.contains(key) || !predicate.canSetStateForKey(key, false)) {
            return false;
        }
        selection.remove(key);
        notifyItem(key, false);
        if (selection.isEmpty()) {
            anchor = -1;
        }
        return true;
    }

    @Override
    public boolean clearSelection() {
        if (selection.isEmpty() && provisional.isEmpty()) {
            return false;
        }
        for (K key : new ArrayList<>(selection)) {
            selection.remove(key);
            notifyItem(key, false);
        }
        provisional.clear();
        anchor = -1;
        for (SelectionObserver<K> observer : observers) {
            observer.onSelectionCleared();
        }
        return true;
    }

    @Override
    public boolean isResetRequired() {
        return isRangeActive() || !provisional.isEmpty();
    }

    /** Drops the range and the provisional items; the selection itself stays. */
    @Override
    public void reset() {
        anchor = -1;
        provisional.clear();
    }

    public void anchorRange(int position) {
        anchor = position;
        provisional.clear();
    }

    public boolean isRangeActive() {
        return anchor != -1;
    }

    public void extendRange(int position) {
        extendProvisionalRange(position);
        mergeProvisionalSelection();
    }

    public void extendProvisionalRange(int position) {
        if (anchor == -1 || position < 0) {
            return;
        }
        provisional.clear();
        for (int i = Math.min(anchor, position); i <= Math.max(anchor, position); i++) {
            K key = keyProvider.getKey(i);
            if (key != null && predicate.canSetStateAtPosition(i, true)) {
                provisional.add(key);
            }
        }
        notifyChanged();
    }

    public void mergeProvisionalSelection() {
        for (K key : provisional) {
            if (selection.add(key)) {
                notifyItem(key, true);
            }
        }
        provisional.clear();
    }

    private void notifyItem(K key, boolean selected) {
        for (SelectionObserver<K> observer : observers) {
            observer.onItemStateChanged(key, selected);
        }
        notifyChanged();
    }

    private void notifyChanged() {
        for (SelectionObserver<K> observer : observers) {
            observer.onSelectionChanged();
        }
    }
}
