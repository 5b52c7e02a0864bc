// Stand-in for androidx.recyclerview:recyclerview-selection, which Maven Central doesn't serve: moves keyboard focus with the selection.
package androidx.recyclerview.selection;

public abstract class FocusDelegate<K> {
    public void focusItem(ItemDetailsLookup.ItemDetails<K> item) {
    }

    public boolean hasFocusedItem() {
        return false;
    }

    public int getFocusedPosition() {
        return -1;
    }

    public void clearFocus() {
    }
}
