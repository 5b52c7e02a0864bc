package app.list.item;

import android.view.View;

import adapter.DataSetUpdater;

import app.flexible.SwipeableExpandableViewHolder;

/**
 * Passes the sticky flag unchanged to SwipeableExpandableViewHolder.
 */
public class HeaderViewHolder extends SwipeableExpandableViewHolder {
    public HeaderViewHolder(View view, DataSetUpdater dataSetUpdater, boolean stickyHeader) {
        super(view, dataSetUpdater, stickyHeader);
    }
}
