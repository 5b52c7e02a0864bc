/*
 * Connects the group list's drag callbacks to the grouping fragment. A start-drag request is
 * handed to the ItemTouchHelper, and a reordered list is pushed into the host fragment's view
 * model.
 */
package app.quanevia;

import androidx.recyclerview.widget.ItemTouchHelper;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import gallavio.DragListener;
import gallavio.GroupAdapter;
import gallavio.QuaneViaViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class GroupDragCallback implements DragListener {
    @NotNull
    public final ItemTouchHelper itemTouchHelper;
    @NotNull
    public final QuaneViaGroupingFragment host;

    public GroupDragCallback(@NotNull ItemTouchHelper itemTouchHelper, @NotNull QuaneViaGroupingFragment quaneViaGroupingFragment) {
        this.itemTouchHelper = itemTouchHelper;
        this.host = quaneViaGroupingFragment;
    }

    @Override
    public void changeData(@NotNull ArrayList<QuaneViaGrouping> datas) {
        Intrinsics.checkNotNullParameter(datas, "datas");
        // The host's view model may be null; in that case the reordered list is dropped without an
        // update.
        QuaneViaViewModel quaneViaViewModel = this.host.mQuaneViaGroups;
        if (quaneViaViewModel != null) {
            quaneViaViewModel.updateQuaneViaGroup(datas);
        }
    }

    @Override
    public void onStartDrag(@NotNull GroupAdapter.GroupViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // ItemTouchHelper.startDrag begins dragging this holder at once.
        this.itemTouchHelper.startDrag(viewHolder);
    }
}
