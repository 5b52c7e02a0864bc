/*
 * Permission item for posting notifications: it names the POST_NOTIFICATION overlay type and
 * permission group, and before handing off to PermissionItem.doStartAction it marks the event to
 * show a dialog with a manual-setting message.
 */
package permission;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.action.items.PermissionOverlayItem;
import app.actions.ItemProvider;
import app.event.ParamKey;
import intents.ActionType;
import permissions.PermissionGroups;

public class PostNotificationPermission extends PermissionItem {
    @Override
    public final PermissionOverlayItem.PermissionOverlayType getPermissionGroup() {
        return PermissionOverlayItem.PermissionOverlayType.POST_NOTIFICATION;
    }

    @Override
    public final String[] getRequiredPermissions() {
        return PermissionGroups.POST_NOTIFICATION;
    }

    @Override
    public final void doStartAction(Event event) {
        // These params must be put before super.doStartAction, which receives the same event
        // object.
        event.params.put(ParamKey.ShowDialog, true);
        event.params.put(ParamKey.PermissionDialogMessageResID, R.string.permission_manual_post_notification_setting_dialog_message);

        super.doStartAction(event);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.RequestPostNotificationPermission;
    }

    @Override
    public int getRequestCode() {
        // Differs from the 3010 and 3016 used by the other permission items here.
        return 3015;
    }
}
