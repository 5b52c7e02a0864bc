package applock;

import com.dorvira.alyac.user_interface.pages.sub_pages.app_locker.AppLockerManagePageFragment;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * Keeps the app count in the manage page's title in step with the search filter.
 */
public final class AppLockerItemClickListener implements FlexibleAdapter.OnFilterListener {
    public final AppLockerManagePageFragment fragment;

    public AppLockerItemClickListener(AppLockerManagePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUpdateFilterView(int size) {
        fragment.updateTitle(size);
    }
}
