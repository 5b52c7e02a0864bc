/*
 * Opens the app management list already sorted by storage use instead of showing a page of its
 * own. doStartAction packs an initial sort type and a filter index into a Bundle, then starts the
 * ShowAppManagementListPage item with a new button-click event.
 */
package app.page;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import analytics.ActionAnnotation;
import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import appmanager.AppSortComparators;
import intents.ActionType;
import sortfilter.SortFilterOption;

@ActionAnnotation
public class AppListByStorageUsageAction extends SuggestionItem {

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public final void doStartAction(Event event) {
        ParamMap params = new ParamMap(this.getClass());
        Bundle bundle = new Bundle();

        bundle.putSerializable("EXTRA_INIT_SORT_TYPE", AppSortComparators.SortType.SORT_APP_USING_STORAGE_SIZE);
        // Stores the position of 300 in the storage-size filter's value list; if 300 is not in the
        // list, indexOf gives -1 and the list page receives -1.
        bundle.putInt("EXTRA_INIT_FILTER_VALUE_INDEX", SortFilterOption.APP_USING_STORAGE_SIZE.getValueList().indexOf(300));

        params.put(ParamKey.IntentExtra, bundle);
        ActionType.ShowAppManagementListPage.getItem().startAction(new Event(EventType.OnBtnClicked, params));
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowAppListByStorageUsagePage;
    }

    @Override
    public void onEvent(Event event) {
    }
}
