// Stand-in for the Eltetec offerwall SDK (not served by Maven): a row of items from an adapter that scrolls sideways.
package com.eltetec.offerwall.utils.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class EltetecHorizontalListView extends HorizontalScrollView {
    private final LinearLayout row;

    public EltetecHorizontalListView(Context context) {
        this(context, null);
    }

    public EltetecHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    /** Shows one view per item of the adapter. */
    public void setAdapter(ListAdapter adapter) {
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            row.addView(adapter.getView(i, null, row));
        }
    }
}
