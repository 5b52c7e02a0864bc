package applock;

import android.text.TextUtils;
import android.widget.SearchView;

import com.dorvira.alyac.user_interface.pages.sub_pages.app_locker.AppLockerManagePageFragment;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * Filters the manage page's app list by the typed text as it changes; empty text shows every app.
 */
public final class AppInfoAsyncTask implements SearchView.OnQueryTextListener {
    public final AppLockerManagePageFragment fragment;

    public AppInfoAsyncTask(AppLockerManagePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        FlexibleAdapter adapter = fragment.adapter;
        adapter.setFilter(TextUtils.isEmpty(text) ? null : text.toLowerCase());
        adapter.filterItems();
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String text) {
        return false;
    }
}
