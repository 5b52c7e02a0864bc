/*
 * Filters the shared adapter of the manage page as the search text changes and reruns filterItems
 * each time. Empty or null text clears the filter by setting it to null.
 */
package applocker;

import android.text.TextUtils;
import android.widget.SearchView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final AppLockerManageFragment fragment;

    public SearchQueryListener(AppLockerManageFragment appLockerManageFragment) {
        this.fragment = appLockerManageFragment;
    }

    @Override
    public boolean onQueryTextChange(String str) {
        boolean empty = TextUtils.isEmpty(str);
        FlexibleAdapter adapter = this.fragment.adapter;
        if (!empty) {
            adapter.setFilter(str);
        } else {
            adapter.setFilter(null);
        }
        adapter.filterItems();
        // Returning false leaves default SearchView handling in place. Submitting adds nothing,
        // because filtering already follows each change.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        return false;
    }
}
