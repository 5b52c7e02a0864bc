// Stand-in for androidx.recyclerview:recyclerview-selection, which Maven Central doesn't serve: tells the adapter to redraw when the selection changes.
package androidx.recyclerview.selection;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

public final class EventBridge {
    private EventBridge() {
    }

    public static <K> void install(final RecyclerView.Adapter<?> adapter, SelectionTracker<K> tracker, final ItemKeyProvider<K> keyProvider, final Consumer<Runnable> runner) {
        tracker.addObserver(new SelectionTracker.SelectionObserver<K>() {
            @Override
            public void onItemStateChanged(K key, boolean selected) {
                final int position = keyProvider.getPosition(key);
                if (position != RecyclerView.NO_POSITION) {
                    runner.accept(() -> adapter.notifyItemChanged(position, "Selection-Changed"));
                }
            }
        });
    }
}
