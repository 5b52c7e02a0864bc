/*
 * Header item that binds no data and only picks a view holder and the header-space layout. With
 * nested sticky off, the default from the one-argument constructor, it builds a HeaderViewHolder
 * flagged sticky. With it on, it builds a StickyHeaderViewHolder flagged not sticky and tags the
 * view.
 */
package app.list.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.LayoutResources;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import eu.davidea.flexibleadapter.items.IHeader;

public class SpaceHeaderItem extends TitledItem implements IHeader {
    private boolean mUseNestedSticky;

    public SpaceHeaderItem(String str) {
        this(str, false);
    }

    /**
     * The body is empty, so binding leaves the inflated view unchanged.
     */
    public void bindViewHolder(FlexibleAdapter dataSetUpdater, HeaderViewHolder headerViewHolder, int position, List list) {
    }

    @Override
    public HeaderViewHolder createViewHolder(View view, FlexibleAdapter dataSetUpdater) {
        if (!this.mUseNestedSticky) {
            return new HeaderViewHolder(view, dataSetUpdater, true);
        }
        StickyHeaderViewHolder stickyHeaderViewHolder = new StickyHeaderViewHolder(
                view,
                dataSetUpdater,
                false
        );
        view.setTag("sticky");
        return stickyHeaderViewHolder;
    }

    @Override
    public int getLayoutRes() {
        return LayoutResources.list_item_header_space;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SpaceHeaderItem[id=");
        builder.append(getId());
        builder.append("]");
        return builder.toString();
    }

    public SpaceHeaderItem(String str, boolean useNestedSticky) {
        super(str);
        // Unlike sub-items and expandable headers, this header cannot be dragged.
        setDraggable(false);
        this.mUseNestedSticky = useNestedSticky;
    }

    @Override
    public void bindViewHolder(
            FlexibleAdapter dataSetUpdater,
            RecyclerView.ViewHolder viewHolder,
            int position,
            List list
    ) {
        // The cast holds for both holders createViewHolder returns, since StickyHeaderViewHolder
        // extends HeaderViewHolder; any other holder type throws ClassCastException.
        bindViewHolder(dataSetUpdater, (HeaderViewHolder) viewHolder, position, list);
    }
}
