// Stand-in for androidx.recyclerview:recyclerview-selection, which Maven Central doesn't serve: uses the adapter's stable item ids as selection keys.
package androidx.recyclerview.selection;

import androidx.recyclerview.widget.RecyclerView;

public final class StableIdKeyProvider extends ItemKeyProvider<Long> {
    private final RecyclerView recyclerView;

    public StableIdKeyProvider(RecyclerView recyclerView) {
        super(0);
        this.recyclerView = recyclerView;
    }

    @Override
    public Long getKey(int position) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return null;
        }
        return adapter.getItemId(position);
    }

    @Override
    public int getPosition(Long key) {
        if (key == null) {
            return RecyclerView.NO_POSITION;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForItemId(key);
        return holder == null ? RecyclerView.NO_POSITION : holder.getAbsoluteAdapterPosition();
    }
}
