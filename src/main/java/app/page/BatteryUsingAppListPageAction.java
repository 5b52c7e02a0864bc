/*
 * Opens BatteryUsingAppFragment, but first routes the user to the usage-stats permission page when
 * the battery permission is denied. The decision is made at every start from the current
 * PermissionCheckItem status, so no state is kept between calls.
 */
package app.page;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import battery.BatteryUsingAppFragment;
import app.event.ParamKey;
import safety.issue.IssueStatus;
import intents.ActionType;
import permissions.PermissionCheckItem;

public class BatteryUsingAppListPageAction extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return BatteryUsingAppFragment.class;
    }

    @Override
    public final void doStartAction(Event event) {
        // Warning or any more serious status diverts the start. The three permission dialog string
        // IDs are written into the incoming event's params, and that same event is handed to the
        // permission page action, so the battery page is not requested.
        if (
                PermissionCheckItem.BatteryPermissionDenied.getStatus()
                        .equalMoreSeriousThan(IssueStatus.Warning)) {
            event.params.put(ParamKey.NormalPermissionMessageResID,
                    R.string.permission_battery_special_usage_stats_dialog_content);
            event.params.put(ParamKey.NormalPermissionSubMessageResID,
                    R.string.permission_battery_special_usage_stats_dialog_sub_content);
            event.params.put(ParamKey.PermissionFloatingMessageResID,
                    R.string.permission_battery_special_usage_stats_floating_content);

            ActionType.ShowUsageStatsPermissionPage
                    .getItem()
                    .startAction(event);
        } else {
            // Below Warning, the default flow posts the page request.
            super.doStartAction(event);
        }
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowBatteryUsingAppListPage;
    }
}
