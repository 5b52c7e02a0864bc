/*
 * Usage card that lists installed apps ordered by data network usage, supplying UsageCard with its
 * title, its sort type and one adapter. Its more action logs a button event and then opens the app
 * management list page, passing the same data-usage sort type as the initial sort.
 */
package app.welratia;

import android.os.Bundle;

import app.actions.ActionItem;
import app.appmanager.AppInfoListAdapter;
import appmanager.AppSortComparators;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;

import analytics.ActionAnnotation;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import intents.ActionType;

public class AppDataUsageCard extends UsageCard
{
    /**
     * The only adapter instance. createAdapter returns it on every call, so the list loaded later
     * lands in the adapter already attached to the RecyclerView.
     */
    public final AppInfoListAdapter usageList = new AppInfoListAdapter(AppInfoListAdapter.UsageType.DATA_NETWORK_USAGE);

    @Override
    public final int getTitleRes() {
        return R.string.app_data_network_usage_title;
    }

    @Override
    public final AppSortComparators.SortType getSortType() {
        return AppSortComparators.SortType.SORT_DATA_NETWORK_USAGE;
    }

    @Override
    public final AppInfoListAdapter createAdapter() {
        return usageList;
    }

    /**
     * Empty action item, used only to fire the button event in onMoreClicked.
     */
    @ActionAnnotation
    public class DataUsageParamProvider extends ActionItem
    {
    }

    @Override
    public final void onMoreClicked() {
        new DataUsageParamProvider().startAction(new Event(EventType.OnBtnClicked));
        ParamMap paramMap = new ParamMap(this.getClass());
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_INIT_SORT_TYPE", AppSortComparators.SortType.SORT_DATA_NETWORK_USAGE);
        paramMap.put(ParamKey.IntentExtra, bundle);
        ActionType.ShowAppManagementListPage.getItem().startAction(new Event(EventType.OnBtnClicked, paramMap));
    }
}
