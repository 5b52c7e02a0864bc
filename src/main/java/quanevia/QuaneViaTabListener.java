/*
 * On tab selection, records the tab's position as the fragment's tab index and rebuilds the
 * adapter's rows from the fragment's pending items. Reselecting or unselecting a tab does nothing.
 */
package quanevia;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public final class QuaneViaTabListener implements TabLayout.OnTabSelectedListener {
    public final QuaneViaPageFragment fragment;

    public QuaneViaTabListener(QuaneViaPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        int position = tab.getPosition();
        // Written directly into the fragment, which other code then uses to pick and restore the
        // selected tab.
        this.fragment.tabIndex = position;
        FlexibleAdapter dataSetUpdater = this.fragment.dataSetUpdater;
        // With no adapter yet, only the index is recorded and no rows are rebuilt.
        if (dataSetUpdater != null) {
            dataSetUpdater.updateDataSet(QuaneViaPageFragment.access$convertHistoryPackageItem(this.fragment, this.fragment.pendingItems));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
