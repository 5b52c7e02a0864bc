package com.dorvira.alyac.ui.sns.select;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorvira.alyac.ui.sns.select.model.SnsFileGroup;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

/**
 * A group header takes the whole row of the grid; each file takes one cell.
 */
final class LayoutSpanListener extends GridLayoutManager.SpanSizeLookup {
    private final SnsFileCleanSelectActivity activity;
    private final FlexibleAdapter<IFlexible> adapter;

    LayoutSpanListener(SnsFileCleanSelectActivity activity, FlexibleAdapter<IFlexible> adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.getItem(position) instanceof SnsFileGroup ? activity.spanCount : 1;
    }
}
