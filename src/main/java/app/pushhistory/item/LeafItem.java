/*
 * Item contract that restates the FlexibleAdapter IFlexible methods and adds no members of its
 * own; HeaderedItem uses it as its header type.
 */
package app.pushhistory.item;

import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

public interface LeafItem extends IFlexible {
    @Override // eu.davidea.flexibleadapter.items.IFlexible
    void bindViewHolder(FlexibleAdapter dataSetUpdater, RecyclerView.ViewHolder viewHolder, int position, List list);

    @Override // eu.davidea.flexibleadapter.items.IFlexible
    RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter dataSetUpdater);

    @Override // eu.davidea.flexibleadapter.items.IFlexible
    String getBubbleText(int position);

    @Override // eu.davidea.flexibleadapter.items.IFlexible
    int getItemViewType();

    @Override // eu.davidea.flexibleadapter.items.IFlexible
    @LayoutRes
    int getLayoutRes();

    @Override // eu.davidea.flexibleadapter.items.IFlexible
    @IntRange(from = 1)
    int getSpanSize(int spanCount, int position);

    @Override // eu.davidea.flexibleadapter.items.IFlexible
    boolean isDraggable();

    @Override // eu.davidea.flexibleadapter.items.IFlexible
    boolean isEnabled();

    @Override // eu.davidea.flexibleadapter.items.IFlexible
    boolean isHidden();

    @Override // eu.davidea.flexibleadapter.items.IFlexible
    boolean isSelectable();

    @Override // eu.davidea.flexibleadapter.items.IFlexible
    boolean isSwipeable();

    @Override // eu.davidea.flexibleadapter.items.IFlexible
    void onViewAttached(FlexibleAdapter dataSetUpdater, RecyclerView.ViewHolder viewHolder, int position);

    @Override // eu.davidea.flexibleadapter.items.IFlexible
    void onViewDetached(FlexibleAdapter dataSetUpdater, RecyclerView.ViewHolder viewHolder, int position);

    @Override // eu.davidea.flexibleadapter.items.IFlexible
    void setDraggable(boolean draggable);

    @Override // eu.davidea.flexibleadapter.items.IFlexible
    void setEnabled(boolean enabled);

    @Override // eu.davidea.flexibleadapter.items.IFlexible
    void setHidden(boolean hidden);

    @Override // eu.davidea.flexibleadapter.items.IFlexible
    void setSelectable(boolean selectable);

    @Override // eu.davidea.flexibleadapter.items.IFlexible
    void setSwipeable(boolean swipeable);

    /**
     * Takes another IFlexible and answers with a boolean.
     */
    @Override // eu.davidea.flexibleadapter.items.IFlexible
    boolean shouldNotifyChange(IFlexible dashboardStats);

    /**
     * Same signature as bindViewHolder minus the payload list.
     */
    @Override // eu.davidea.flexibleadapter.items.IFlexible
    void unbindViewHolder(FlexibleAdapter dataSetUpdater, RecyclerView.ViewHolder viewHolder, int position);
}
