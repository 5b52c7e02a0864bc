/*
 * A scroll listener that, once the list can no longer scroll up, asks the controller to load a
 * page. It passes the number of message items already present.
 */
package quanevia;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToTopListener extends RecyclerView.OnScrollListener {
    public final RecyclerView recyclerView;
    public final QuaneViaFragment controller;

    public ScrollToTopListener(RecyclerView recyclerView, QuaneViaFragment controller) {
        this.recyclerView = recyclerView;
        this.controller = controller;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // Checks the stored view rather than the callback argument; a negative direction tests for
        // content above.
        if (this.recyclerView.canScrollVertically(-1)) {
            return;
        }
        // The list sits at its top edge
        this.controller.loadPage(this.controller.countMessageItems());
    }
}
