package app.flexible;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.ExpandableViewHolder;

/**
 * Base of the list holders: the library's expandable holder, with the adapter it was created for
 * kept under adapter.
 */
public abstract class ExpandableViewHolderBase extends ExpandableViewHolder {
    protected final FlexibleAdapter adapter;

    public ExpandableViewHolderBase(View view, FlexibleAdapter adapter) {
        super(view, adapter);
        this.adapter = adapter;
    }

    public ExpandableViewHolderBase(View view, FlexibleAdapter adapter, boolean stickyHeader) {
        super(view, adapter, stickyHeader);
        this.adapter = adapter;
    }
}
