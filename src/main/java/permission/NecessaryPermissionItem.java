/*
 * Requests the required storage permissions through the all-files parent. It always passes the
 * manual storage settings message and always asks for the guidance dialog.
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
 * 필수 접근 권한이 필요한 기능을 위해 설계된 항목
 */
public class NecessaryPermissionItem extends AllFilesAccessPermissionAction {

    @Override
    public final PermissionOverlayItem.PermissionOverlayType getPermissionGroup() {
        return PermissionOverlayItem.PermissionOverlayType.STORAGE;
    }

    @Override
    public final String[] getRequiredPermissions() {
        return PermissionCheckItem.NecessaryPermissionDenied.getPermissions();
    }

    @Override
    public final void doStartAction(Event event) {
        event.params.put(ParamKey.PermissionDialogMessageResID, R.string.permission_manual_storage_setting_dialog_message);
        // This overwrites any ShowDialog value the caller put, so a false from the caller does not
        // reach the parent.
        event.params.put(ParamKey.ShowDialog, true);
        super.doStartAction(event);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.RequestNecessaryPermission;
    }

    @Override
    public int getRequestCode() {
        // This code is used to match the permission result back to this item.
        return 3001;
    }
}
