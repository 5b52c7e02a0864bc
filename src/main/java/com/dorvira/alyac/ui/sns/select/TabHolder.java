package com.dorvira.alyac.ui.sns.select;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.ui.sns.select.model.SnsFileItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

/**
 * One tab of SnsFileCleanSelectActivity: its list, its tab title and underline, its files grouped by
 * section key (in the order the groups were made) and the files checked in it.
 */
final class TabHolder {
    final RecyclerView recyclerView;
    final TextView tabText;
    final View tabLine;
    final FlexibleAdapter<IFlexible> adapter;
    final Map<Integer, List<SnsFileItem>> groupMap = new LinkedHashMap<Integer, List<SnsFileItem>>();
    final Set<SnsFileItem> selectedItems = new LinkedHashSet<SnsFileItem>();
    boolean layoutInitialized;

    TabHolder(Activity activity, int recyclerViewId, int tabTextId, int tabLineId) {
        recyclerView = (RecyclerView) activity.findViewById(recyclerViewId);
        tabText = (TextView) activity.findViewById(tabTextId);
        tabLine = activity.findViewById(tabLineId);
        adapter = new FlexibleAdapter<IFlexible>(new ArrayList<IFlexible>());
        recyclerView.setAdapter(adapter);
        setTabSelected(this, false);
    }

    /** Shows the tab's list and marks its title and underline, or hides and unmarks them. */
    static void setTabSelected(TabHolder tab, boolean selected) {
        tab.recyclerView.setVisibility(selected ? View.VISIBLE : View.GONE);
        tab.tabText.setSelected(selected);
        tab.tabLine.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    /** Forgets the tab's groups, selection and shown list. */
    static void clearItems(TabHolder tab) {
        tab.groupMap.clear();
        tab.selectedItems.clear();
        tab.adapter.updateDataSet(new ArrayList<IFlexible>(), false);
    }
}
