// Stand-in for androidx.recyclerview:recyclerview-selection, which Maven Central doesn't serve: what a band selection needs of the list: the view, the overlay drawable and the keys.
package androidx.recyclerview.selection;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

public final class DefaultBandHost<K> {
    final RecyclerView recyclerView;
    final int overlayResId;
    final ItemKeyProvider<K> keyProvider;
    final SelectionTracker.SelectionPredicate<K> predicate;

    public DefaultBandHost(RecyclerView recyclerView, @DrawableRes int overlayResId, ItemKeyProvider<K> keyProvider, SelectionTracker.SelectionPredicate<K> predicate) {
        this.recyclerView = recyclerView;
        this.overlayResId = overlayResId;
        this.keyProvider = keyProvider;
        this.predicate = predicate;
    }
}
