/*
 * Adapter filter listener that passes the number of items left after filtering to the fragment, so
 * the header title shows the filtered count.
 */
package applocker;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public final class FilterViewUpdater implements FlexibleAdapter.OnFilterListener {
    public final AppLockerManageFragment fragment;

    public FilterViewUpdater(AppLockerManageFragment appLockerManageFragment) {
        this.fragment = appLockerManageFragment;
    }

    @Override
    public final void onUpdateFilterView(int i) {
        this.fragment.updateTitleCount(i);
    }
}
