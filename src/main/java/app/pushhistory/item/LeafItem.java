package app.pushhistory.item;

import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public interface LeafItem extends DashboardStats {
    @Override // app.pushhistory.item.DashboardStats
    void bindViewHolder(FlexibleAdapter dataSetUpdater, RecyclerView.ViewHolder viewHolder, int position, List list);

    @Override // app.pushhistory.item.DashboardStats
    RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter dataSetUpdater);

    @Override // app.pushhistory.item.DashboardStats
    String getBubbleText(int position);

    @Override // app.pushhistory.item.DashboardStats
    int getItemViewType();

    @Override // app.pushhistory.item.DashboardStats
    @LayoutRes
    int getLayoutRes();

    @Override // app.pushhistory.item.DashboardStats
    @IntRange(from = 1)
    int getSpanSize(int spanCount, int position);

    @Override // app.pushhistory.item.DashboardStats
    boolean isDraggable();

    @Override // app.pushhistory.item.DashboardStats
    boolean isEnabled();

    @Override // app.pushhistory.item.DashboardStats
    boolean isHidden();

    @Override // app.pushhistory.item.DashboardStats
    boolean isSelectable();

    @Override // app.pushhistory.item.DashboardStats
    boolean isSwipeable();

    @Override // app.pushhistory.item.DashboardStats
    void onViewAttached(FlexibleAdapter dataSetUpdater, RecyclerView.ViewHolder viewHolder, int position);

    @Override // app.pushhistory.item.DashboardStats
    void onViewDetached(FlexibleAdapter dataSetUpdater, RecyclerView.ViewHolder viewHolder, int position);

    @Override // app.pushhistory.item.DashboardStats
    void setDraggable(boolean draggable);

    @Override // app.pushhistory.item.DashboardStats
    void setEnabled(boolean enabled);

    @Override // app.pushhistory.item.DashboardStats
    void setHidden(boolean hidden);

    @Override // app.pushhistory.item.DashboardStats
    void setSelectable(boolean selectable);

    @Override // app.pushhistory.item.DashboardStats
    void setSwipeable(boolean swipeable);

    @Override // app.pushhistory.item.DashboardStats
    boolean shouldNotifyChange(DashboardStats dashboardStats);

    @Override // app.pushhistory.item.DashboardStats
    void unbindViewHolder(FlexibleAdapter dataSetUpdater, RecyclerView.ViewHolder viewHolder, int position);
}
