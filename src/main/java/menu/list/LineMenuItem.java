/*
 * Menu list row that supplies only the line layout and a holder with no views of its own. Binding
 * does nothing, so every instance shows the layout unchanged and differs only by the id passed to
 * BaseItem.
 */
package menu.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import app.list.item.BaseItem;

import app.flexible.ExpandableViewHolderBase;

public final class LineMenuItem extends BaseItem {

    public final class LineViewHolder extends ExpandableViewHolderBase {
        public LineViewHolder(@Nullable View view, FlexibleAdapter dataSetUpdater) {
            super(view, dataSetUpdater);
        }
    }

    public LineMenuItem(@NotNull String id) {
        super(id);
        Intrinsics.checkNotNullParameter(id, "id");
    }

    @Override
    public void bindViewHolder(FlexibleAdapter dataSetUpdater, RecyclerView.ViewHolder holder, int i, List list) {
        // The cast still runs, so a holder of another type fails with ClassCastException before
        // the empty bind is reached.
        bindViewHolder(dataSetUpdater, (LineViewHolder) holder, i, list);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_total_menu_line;
    }

    @Override
    @NotNull
    public LineViewHolder createViewHolder(@Nullable View view, @Nullable FlexibleAdapter dataSetUpdater) {
        return new LineViewHolder(view, dataSetUpdater);
    }

    /**
     * Empty because the holder keeps no views, so nothing changes per position.
     */
    public void bindViewHolder(@Nullable FlexibleAdapter dataSetUpdater, @Nullable LineViewHolder viewHolder, int i, @Nullable List<Object> list) {
    }
}
