package com.dorvira.alyac.ui.recycler_view.expandable_group_recycler_view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * Grid of thumbnails under group headers: a header row takes the whole width, every other item one
 * cell.
 */
public class ExpandableGroupLayoutManager extends GridLayoutManager {
    private FlexibleAdapter adapter;

    public ExpandableGroupLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        setSpanSizeLookup(new HeaderSpanSizeLookup());
    }

    public FlexibleAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(FlexibleAdapter adapter) {
        this.adapter = adapter;
    }

    private final class HeaderSpanSizeLookup extends SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            if (adapter != null && adapter.isHeader(adapter.getItem(position))) {
                return getSpanCount();
            }
            return 1;
        }
    }
}
