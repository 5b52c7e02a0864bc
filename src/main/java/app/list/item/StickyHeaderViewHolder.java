package app.list.item;

import android.view.View;

import adapter.DataSetUpdater;

/**
 * Adds no behaviour; differs from HeaderViewHolder only by its type.
 */
public final class StickyHeaderViewHolder extends HeaderViewHolder {
    public StickyHeaderViewHolder(View view, DataSetUpdater dataSetUpdater, boolean stickyHeader) {
        super(view, dataSetUpdater, stickyHeader);
    }
}
