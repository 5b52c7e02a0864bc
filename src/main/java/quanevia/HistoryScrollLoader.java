/*
 * A scroll listener that, once the sender list can no longer scroll down, asks the page for its
 * next batch of history. The request is suppressed while a first load is still pending.
 */
package quanevia;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryScrollLoader extends RecyclerView.OnScrollListener {
    public final RecyclerView recyclerView;
    public final QuaneViaSenderPage fragment;

    public HistoryScrollLoader(RecyclerView recyclerView, QuaneViaSenderPage fragment) {
        this.recyclerView = recyclerView;
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // True while more content lies below; the check uses the stored view rather than the
        // callback argument.
        if (this.recyclerView.canScrollVertically(1)) {
            return;
        }
        // Avoids a second request while the first load is outstanding; with 20 items already
        // shown, the request below passes 20.
        if (this.fragment.getPendingFirstLoad()) {
            return;
        }
        // At the bottom edge: request more, starting after the items already shown
        this.fragment.requestHistorySender(this.fragment.getTitleDatas().size());
    }
}
