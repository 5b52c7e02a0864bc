/*
 * Handles the two observed data streams of the page fragment, chosen by a fixed selector. Selector
 * 0 receives the grouping list, stores it in the view model and rebuilds the tabs as one total tab
 * followed by one tab per grouping. It then restores the saved tab and refreshes the adapter from
 * the pending items. Any other selector receives the item list, hides the loading view, keeps the
 * list as the pending items and installs a new adapter. Both paths share the fragment's tabIndex,
 * pendingItems and dataSetUpdater, and a tab refresh only affects rows once the item path has
 * created the adapter.
 */
package quanevia;

import android.view.View;
import android.widget.TextView;

import com.dorvira.alyac.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import gallavio.QuaneViaViewModel;

import app.quanevia.QuaneViaGrouping;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public final class QuaneViaUiUpdater implements Function1 {
    public final int selector;
    public final QuaneViaPageFragment fragment;

    public QuaneViaUiUpdater(QuaneViaPageFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0: {
                ArrayList list = (ArrayList) obj;
                QuaneViaViewModel viewModel = this.fragment.viewModel;
                if (viewModel != null) {
                    viewModel.setQuaneViaGroup(list);
                }
                TabLayout tabLayout = this.fragment.getTabLayout();
                // Listeners are removed first because TabLayout selects the first tab added to an
                // empty layout. An old listener would then overwrite tabIndex with 0 before the
                // saved tab is restored, so the new listener is attached only after select().
                tabLayout.clearOnTabSelectedListeners();
                tabLayout.removeAllTabs();
                TabLayout.Tab newTab = tabLayout.newTab();
                String string = tabLayout.getContext().getString(R.string.quanevia_tab_total_str);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                View inflate = View.inflate(this.fragment.getContext(), R.layout.custom_quanevia_tab, null);
                ((TextView) inflate.findViewById(R.id.tab_name)).setText(string);
                Intrinsics.checkNotNull(inflate);
                TabLayout.Tab customView = newTab.setCustomView(inflate);
                tabLayout.addTab(customView);
                QuaneViaViewModel viewModel2 = this.fragment.viewModel;
                // The groupings are read back from the view model; if there is no view model, only
                // the total tab is shown, even though a list was passed in.
                ArrayList quaneViaGroup = viewModel2 != null ? viewModel2.getQuaneViaGroup() : null;
                if (quaneViaGroup != null) {
                    Iterator it = quaneViaGroup.iterator();
                    Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                    while (it.hasNext()) {
                        Object next = it.next();
                        Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                        QuaneViaGrouping grouping = (QuaneViaGrouping) next;
                        TabLayout.Tab newTab2 = tabLayout.newTab();
                        String groupingName = grouping.getGroupingName();
                        View inflate2 = View.inflate(this.fragment.getContext(), R.layout.custom_quanevia_tab, null);
                        ((TextView) inflate2.findViewById(R.id.tab_name)).setText(groupingName);
                        Intrinsics.checkNotNull(inflate2);
                        TabLayout.Tab customView2 = newTab2.setCustomView(inflate2);
                        tabLayout.addTab(customView2);
                    }
                }
                tabLayout.setTabGravity(0);
                // Clamps an index that no longer exists. For example, with a total tab plus two
                // groupings there are 3 tabs, so a saved index of 3 becomes 0.
                if (this.fragment.tabIndex > tabLayout.getTabCount() - 1) {
                    this.fragment.tabIndex = 0;
                }
                TabLayout.Tab tabAt = tabLayout.getTabAt(this.fragment.tabIndex);
                if (tabAt != null) {
                    tabAt.select();
                }
                this.fragment.getTabLayout().addOnTabSelectedListener(new QuaneViaTabListener(this.fragment));
                FlexibleAdapter dataSetUpdater = this.fragment.dataSetUpdater;
                if (dataSetUpdater != null) {
                    // Rebuilds rows for the restored tab from the pending items; this is skipped
                    // if the item list has not arrived yet.
                    dataSetUpdater.updateDataSet(this.fragment.buildItemList(this.fragment.pendingItems));
                }
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) obj;
                this.fragment.getLayoutLoading().setVisibility(View.GONE);
                // Stored before the null check below, so a null list is kept as pending even
                // though the check then throws.
                this.fragment.pendingItems = list;
                Intrinsics.checkNotNull(list);
                ArrayList buildItemList = this.fragment.buildItemList(list);
                // Each delivery replaces the whole adapter, and later tab changes refresh this
                // instance through dataSetUpdater.
                this.fragment.dataSetUpdater = new FlexibleAdapter(buildItemList, this.fragment);
                this.fragment.getMRecyclerView().setAdapter(this.fragment.dataSetUpdater);
                return Unit.INSTANCE;
            }
        }
    }
}
