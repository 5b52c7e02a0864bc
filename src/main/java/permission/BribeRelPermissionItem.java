/*
 * Opens the notification access settings page with a notification-blocking floating message. It
 * uses the same permission set as NotiSelvezaPermissionItem, and the two differ only in message,
 * item type and request code.
 */
package permission;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import intents.ActionType;
import permissions.PermissionCheckItem;

public class BribeRelPermissionItem extends PermissionItem {

    @Override
    public final String[] getRequiredPermissions() {
        // Uses the same permission set as NotiSelvezaPermissionItem.
        return PermissionCheckItem.NotiSelvezaPermissionDenied.getPermissions();
    }

    @Override
    public final void doStartAction(Event event) {
        // The caller's params are ignored. A fresh map tagged with this class is sent in a new
        // button-click event, so nothing the caller set reaches the settings page action.
        ParamMap param = new ParamMap(this.getClass());
        param.put(ParamKey.ShowDialog, false);
        param.put(ParamKey.PermissionFloatingMessageResID, R.string.permission_floating_noti_block_message);
        ActionType.ShowNotificationAccessSettingPage.getItem().startAction(new Event(EventType.OnBtnClicked, param));
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.RequestBribeRelPermission;
    }

    @Override
    public int getRequestCode() {
        return 3018;
    }
}
