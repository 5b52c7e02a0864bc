/*
 * View holder that only forwards the view, adapter and sticky flag to
 * SwipeableExpandableViewHolder and adds nothing.
 */
package app.list.item;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import app.flexible.SwipeableExpandableViewHolder;

public class HeaderViewHolder extends SwipeableExpandableViewHolder {
    public HeaderViewHolder(View view, FlexibleAdapter dataSetUpdater, boolean stickyHeader) {
        super(view, dataSetUpdater, stickyHeader);
    }
}
