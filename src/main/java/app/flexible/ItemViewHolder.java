package app.flexible;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

/**
 * Holder of a plain list row; clicks on the row reach the adapter's item click listener, and the
 * adapter is kept as dataSetUpdater for the row's own refreshes.
 */
public abstract class ItemViewHolder extends FlexibleViewHolder {
    protected final FlexibleAdapter dataSetUpdater;

    public ItemViewHolder(View view, FlexibleAdapter dataSetUpdater) {
        super(view, dataSetUpdater);
        this.dataSetUpdater = dataSetUpdater;
    }
}
