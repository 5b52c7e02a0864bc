/*
 * Requests the permissions for the app data network usage feature through the shared
 * PermissionItem flow, after choosing the manual-settings message that the guidance dialog shows.
 * Its settings overlay uses the phone group instead of the default storage group.
 */
package permission;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.event.ParamKey;
import app.action.items.PermissionOverlayItem;
import intents.ActionType;
import permissions.PermissionCheckItem;

/*
 * 데이터 사용 차단 기능을 위한 권한 요청 다이얼로그
 */
public class AppDataNetworkPermissionItem extends PermissionItem {

    @Override
    public final PermissionOverlayItem.PermissionOverlayType getPermissionGroup() {
        return PermissionOverlayItem.PermissionOverlayType.PHONE;
    }

    @Override
    public final String[] getRequiredPermissions() {
        return PermissionCheckItem.AppManagementDataNetworkUsagePermissionDenied.getPermissions();
    }

    @Override
    public final void doStartAction(Event event) {
        // This is set before the super call because the base doStartAction reads it only when it
        // decides the settings dialog is needed; without it, the generic manual setting message is
        // used.
        event.params.put(ParamKey.PermissionDialogMessageResID, R.string.permission_manual_app_data_setting_dialog_message);

        super.doStartAction(event);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.RequestAppManagementDataNetworkUsagePermission;
    }

    @Override
    public int getRequestCode() {
        // AppManagementPermissionItem returns the same value, and onEvent matches results by
        // request code alone, so a result carrying 3009 is handled by both items.
        return 3009;
    }
}
