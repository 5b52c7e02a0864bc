/*
 * Final subclass of HeaderViewHolder with no added behaviour; SpaceHeaderItem creates it for
 * nested sticky headers, so its type marks that case.
 */
package app.list.item;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public final class StickyHeaderViewHolder extends HeaderViewHolder {
    public StickyHeaderViewHolder(View view, FlexibleAdapter dataSetUpdater, boolean stickyHeader) {
        super(view, dataSetUpdater, stickyHeader);
    }
}
