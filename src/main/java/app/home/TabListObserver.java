/*
 * Rebuilds the pager items and the tabs when the observed page list changes, but only if the pager
 * adapter reports that PageSettings' page-name list differs from what it holds.
 */
package app.home;

import androidx.lifecycle.Observer;

import com.dorvira.alyac.user_interface.MainActivity;

import java.util.List;

import app.core2.UserType;
import app.pages.migration.PageSettings;

// Tab의 List 변경에 따른 설정 Observe
public final class TabListObserver implements Observer<List<UserType>> {
    public final MainActivity activity;

    public TabListObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<UserType> pages) {
        // Both the comparison and the new items come from PageSettings' list, so an emission that
        // leaves that list unchanged skips the rebuild.
        if (activity.pagerAdapter.isChanged(PageSettings.INSTANCE.getFragmentPageNameList())) {
            activity.pagerAdapter.setItems(PageSettings.INSTANCE.getFragmentPageNameList());
            activity.setupTabs();
        }
    }
}
