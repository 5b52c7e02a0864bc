/*
 * Menu list row that shows a title in a single TextView; the title is also what is passed to the
 * BaseItem constructor. createViewHolder finds the text view once per holder. The untyped
 * bindViewHolder casts and forwards to the typed one, which writes the title.
 */
package menu.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import app.list.item.BaseItem;

import app.flexible.ExpandableViewHolderBase;

public final class HeaderMenuItem extends BaseItem {
    @NotNull
    private final String title;

    public final class HeaderViewHolder extends ExpandableViewHolderBase {
        public final TextView textView;

        public HeaderViewHolder(@Nullable View view, FlexibleAdapter dataSetUpdater) {
            super(view, dataSetUpdater);
            // Throws when the view is null, even though the parameter is marked Nullable.
            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(R.id.text_view);
            // Throws here if the layout lacks the text_view id, rather than failing later at bind
            // time.
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.textView = (TextView) findViewById;
        }

        @NotNull
        public final TextView getTextView() {
            return this.textView;
        }
    }

    public HeaderMenuItem(@NotNull String title) {
        super(title);
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter dataSetUpdater, RecyclerView.ViewHolder holder, int i, List list) {
        // Only holders built by createViewHolder below are expected here; any other holder type
        // fails the cast.
        bindViewHolder(dataSetUpdater, (HeaderViewHolder) holder, i, list);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_total_menu_header;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @Override
    @NotNull
    public HeaderViewHolder createViewHolder(@NotNull View view, @Nullable FlexibleAdapter dataSetUpdater) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new HeaderViewHolder(view, dataSetUpdater);
    }

    public void bindViewHolder(@Nullable FlexibleAdapter dataSetUpdater, @Nullable HeaderViewHolder viewHolder, int i, @Nullable List<Object> list) {
        // Throws a NullPointerException when no holder is given.
        Intrinsics.checkNotNull(viewHolder);
        viewHolder.getTextView().setText(this.title);
    }
}
