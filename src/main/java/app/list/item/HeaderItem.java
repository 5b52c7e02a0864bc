package app.list.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import app.flexible.SwipeableExpandableViewHolder;

/**
 * Expandable header bound to one view holder type; the untyped bind call is handed on to the
 * typed one.
 */
public abstract class HeaderItem<VH extends SwipeableExpandableViewHolder> extends ExpandableHeaderItem {
    private static final long serialVersionUID = -2882745111884490061L;

    public HeaderItem(String id) {
        super(id);
    }

    public abstract void bindViewHolder(FlexibleAdapter dataSetUpdater, VH holder, int position, List payloads);

    @Override
    public abstract VH createViewHolder(View view, FlexibleAdapter dataSetUpdater);

    @Override
    @SuppressWarnings("unchecked")
    public void bindViewHolder(FlexibleAdapter dataSetUpdater, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The holder comes from this item's createViewHolder.
        bindViewHolder(dataSetUpdater, (VH) holder, position, payloads);
    }
}
