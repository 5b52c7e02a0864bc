/*
 * Opens AppManagementListFragment with its first sort already set to first-installed date. It does
 * this by putting a Bundle of sort extras into the event's params before it hands off to
 * ShowPageAction.
 */
package app.page

import android.os.Bundle
import app.actions.ItemProvider
import app.event.ParamKey
import app.management.AppManagementListFragment
import appmanager.AppSortComparators
import com.dorvira.alyac.event.Event
import intents.ActionType

class AppManagementInstalledDateListAction : ShowPageAction<AppManagementListFragment>() {
    override fun getPageClass() = AppManagementListFragment::class.java
    override fun doStartAction(event: Event?) {
        // Open the list sorted by first installed date
        event?.params?.run {
            // The main sort type is NONE and the sub type picks the order; a null event or null
            // params skips the extras, but the base start still runs.
            val fromPathIntentExtra = Bundle().apply {
                putSerializable("EXTRA_INIT_SORT_TYPE", AppSortComparators.SortType.NONE)
                putSerializable("EXTRA_INIT_SORT_SUB_TYPE", AppSortComparators.SortType.SORT_FIRST_INSTALLED_DATE)
            }
            put(ParamKey.IntentExtra, fromPathIntentExtra)
        }
        // Called after the params are filled, so the IntentExtra entry is in place when the base
        // flow runs.
        super.doStartAction(event)
    }

    override fun getItemType(): ItemProvider = ActionType.ShowAppManagementLatestUsingListPage
}
