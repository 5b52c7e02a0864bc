/*
 * Routes a click on an adapter row to one of the adapter's three Function2 callbacks, chosen by
 * the kind code the row holder passes in. The list index and item are fixed when the holder binds.
 * The callback is read from the adapter at click time, so a callback set after binding still takes
 * effect.
 */
package app.fishing4;

import android.view.View;

public final class DraleNoClickListener implements View.OnClickListener {

    /**
     * 0 and 2 mean exclusion, 3 means delete, 1 and 4 mean row click; any value outside 0-3 falls
     * to the row-click default.
     */
    public final int kind;

    public final DraleNoAdapter adapter;

    /**
     * List index, already one less than the adapter position, passed as the callback's first
     * argument.
     */
    public final int position;

    public final DraleNoItem clickedItem;

    public DraleNoClickListener(DraleNoAdapter draleNoAdapter, int i, DraleNoItem draleNoItem, int kind) {
        this.kind = kind;
        this.adapter = draleNoAdapter;
        this.position = i;
        this.clickedItem = draleNoItem;
    }

    @Override
    public final void onClick(View v) {
        DraleNoItem clickedItem = this.clickedItem;
        int position = this.position;
        DraleNoAdapter adapterObject = this.adapter;
        // Kinds 0-1 come from the exclude-list row, kinds 2-4 from the regular row.
        switch (this.kind) {
            case 0:
                int i = DraleNoAdapter.ExcludeItemViewHolder.EXCLUDE_TAG;
                if (adapterObject.onClickExclusion != null) {
                    adapterObject.getOnClickExclusion().invoke(Integer.valueOf(position), clickedItem);
                    return;
                }
                return;
            case 1:
                int i2 = DraleNoAdapter.ExcludeItemViewHolder.EXCLUDE_TAG;
                if (adapterObject.onClickItem != null) {
                    adapterObject.getOnClickItem().invoke(Integer.valueOf(position), clickedItem);
                    return;
                }
                return;
            case 2:
                int i3 = DraleNoAdapter.ItemViewHolder.ITEM_TAG;
                if (adapterObject.onClickExclusion != null) {
                    adapterObject.getOnClickExclusion().invoke(Integer.valueOf(position), clickedItem);
                    return;
                }
                return;
            case 3:
                int i4 = DraleNoAdapter.ItemViewHolder.ITEM_TAG;
                if (adapterObject.onClickDelete != null) {
                    adapterObject.getOnClickDelete().invoke(Integer.valueOf(position), clickedItem);
                    return;
                }
                return;
            default:
                int i5 = DraleNoAdapter.ItemViewHolder.ITEM_TAG;
                if (adapterObject.onClickItem != null) {
                    adapterObject.getOnClickItem().invoke(Integer.valueOf(position), clickedItem);
                    return;
                }
                return;
        }
    }
}
