/*
 * Reuses the app management list for recently installed apps. It adds an initial sort by first
 * install date and a filter index to the caller's parameter map, which must be non-null and is
 * changed in place, then starts ShowAppManagementListPage with that same event.
 */
package app.page;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.event.ParamKey;
import app.management.AppManagementListFragment;
import appmanager.AppSortComparators;
import intents.ActionType;
import sortfilter.SortFilterOption;

public class TodayInstalledAppListAction extends ShowPageAction {

    @Override
    public final Class getFragmentClass() {
        return AppManagementListFragment.class;
    }

    @Override
    public final void doStartAction(Event event) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_INIT_SORT_TYPE", AppSortComparators.SortType.SORT_FIRST_INSTALLED_DATE);
        // The index is the position of 1 in the install-date filter's value list, or -1 if 1 is
        // not in the list.
        bundle.putInt("EXTRA_INIT_FILTER_VALUE_INDEX", SortFilterOption.INSTALLED_DATE.getValueList().indexOf(1));

        event.params.put(ParamKey.IntentExtra, bundle);
        ActionType.ShowAppManagementListPage.getItem().startAction(event);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowTodayInstalledAppManagementListPage;
    }
}
