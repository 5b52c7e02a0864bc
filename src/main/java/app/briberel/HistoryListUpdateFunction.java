/*
 * Callback bound to a BlockDetailFragment that does one of two jobs, chosen by kind. Kind 0 takes
 * a new history list, hands it to the adapter and switches between the empty-state text and the
 * list. Any other kind takes an Integer, ignores it, and asks the fragment's view model to mark
 * the package's history as read and then request a refresh. Both return Unit.
 */
package app.briberel;

import android.view.View;

import app.block.ui.BlockHistoryAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryListUpdateFunction implements Function1 {
    public final int kind;
    public final BlockDetailFragment screen;

    public HistoryListUpdateFunction(BlockDetailFragment blockDetailFragment, int i) {
        this.kind = i;
        this.screen = blockDetailFragment;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                List list = (List) p1;
                BlockDetailFragment blockDetailFragment = this.screen;
                // A null adapter skips the submit, but the visibility switch below still runs; the
                // list itself must be non-null.
                BlockHistoryAdapter blockHistoryAdapter = blockDetailFragment.adapter;
                if (blockHistoryAdapter != null) {
                    Intrinsics.checkNotNull(list);
                    blockHistoryAdapter.submit(list);
                }
                View view = blockDetailFragment.textHistoryEmpty;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textHistoryEmpty");
                    view = null;
                }
                // Visibility 0 is VISIBLE and 8 is GONE: an empty list shows only the empty-state
                // text, and a non-empty one shows only the recycler.
                view.setVisibility(list.isEmpty() ? 0 : 8);
                View view2 = blockDetailFragment.recyclerHistories;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerHistories");
                    view2 = null;
                }
                view2.setVisibility(!list.isEmpty() ? 0 : 8);
                return Unit.INSTANCE;
            default:
                Integer num = (Integer) p1;
                BlockDetailFragment blockDetailFragment2 = this.screen;
                HistoryViewModel keywordHistoryViewModel = blockDetailFragment2.viewModel;
                if (keywordHistoryViewModel != null) {
                    // The Integer argument is not used; both calls key on the fragment's
                    // packageName and are skipped when viewModel is null.
                    keywordHistoryViewModel.markAllRead(blockDetailFragment2.packageName);
                }
                HistoryViewModel keywordHistoryViewModel2 = blockDetailFragment2.viewModel;
                if (keywordHistoryViewModel2 != null) {
                    keywordHistoryViewModel2.requestHistoryRefresh(blockDetailFragment2.packageName);
                }
                return Unit.INSTANCE;
        }
    }
}
