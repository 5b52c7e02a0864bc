/*
 * Pages the block-detail history list while the user scrolls down. When the last visible row comes
 * within five rows of the end, it asks the owning fragment's view model to load more entries for
 * the fragment's package.
 */
package app.briberel;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final BlockDetailFragment owner;

    public HistoryScrollListener(LinearLayoutManager linearLayoutManager, BlockDetailFragment blockDetailFragment) {
        this.layoutManager = linearLayoutManager;
        this.owner = blockDetailFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        HistoryViewModel historyViewModel;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Only downward scrolls, with positive dy, count. Upward scrolls and callbacks with dy of
        // 0 never load.
        if (i2 > 0) {
            LinearLayoutManager linearLayoutManager = this.layoutManager;
            int itemCount = linearLayoutManager.getItemCount();
            // With 40 items, loading starts once row 35 is visible. The request repeats on every
            // further downward scroll event while that holds.
            if (linearLayoutManager.findLastVisibleItemPosition() >= itemCount - 5 && (historyViewModel = this.owner.viewModel) != null) {
                historyViewModel.loadMoreHistories(this.owner.packageName);
            }
        }
    }
}
