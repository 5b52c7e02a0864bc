/*
 * Usage card for app storage: it supplies the title, a storage-size sort order and a storage-usage
 * list adapter to the UsageCard base, and its more action opens the app management list with
 * storage size as the initial sort sub type.
 */
package app.welratia;

import android.os.Bundle;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.appmanager.AppInfoListAdapter;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import appmanager.AppSortComparators;
import intents.ActionType;

public class AppStorageUsagePage extends UsageCard {
    /**
     * Created once per card; createAdapter hands back this same instance on every call.
     */
    public final AppInfoListAdapter storageUsageType = new AppInfoListAdapter(AppInfoListAdapter.UsageType.STORAGE_USAGE);

    @Override
    public final int getTitleRes() {
        return R.string.app_storage_usage_title;
    }

    @Override
    public final AppSortComparators.SortType getSortType() {
        return AppSortComparators.SortType.SORT_APP_USING_STORAGE_SIZE;
    }

    @Override
    public final void onMoreClicked() {
        ParamMap params = new ParamMap(this.getClass());
        // The Bundle travels under ParamKey.IntentExtra; the main sort type is NONE and storage
        // size is given as the sub type.
        Bundle extra = new Bundle();
        extra.putSerializable("EXTRA_INIT_SORT_TYPE", AppSortComparators.SortType.NONE);
        extra.putSerializable("EXTRA_INIT_SORT_SUB_TYPE", AppSortComparators.SortType.SORT_APP_USING_STORAGE_SIZE);
        params.put(ParamKey.IntentExtra, extra);

        ActionType.ShowAppManagementListPage.getItem().startAction(new Event(EventType.OnBtnClicked, params));
    }

    @Override
    public final AppInfoListAdapter createAdapter() {
        return storageUsageType;
    }
}
