// Stand-in for androidx.recyclerview:recyclerview-selection, which Maven Central doesn't serve: scrolls the list while a drag is near its top or bottom edge.
package androidx.recyclerview.selection;

import android.graphics.Point;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewAutoScroller extends AutoScroller {
    private static final float EDGE_RATIO = 0.125f;
    private final RuntimeHost host;

    public ViewAutoScroller(RuntimeHost host) {
        this.host = host;
    }

    @Override
    public void reset() {
    }

    @Override
    public void scroll(@NonNull Point location) {
        int height = host.recyclerView.getHeight();
        int edge = (int) (height * EDGE_RATIO);
        if (edge <= 0) {
            return;
        }
        if (location.y < edge) {
            host.recyclerView.scrollBy(0, location.y - edge);
        } else if (location.y > height - edge) {
            host.recyclerView.scrollBy(0, location.y - (height - edge));
        }
    }

    public static final class RuntimeHost {
        final RecyclerView recyclerView;

        public RuntimeHost(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }
    }
}
