/*
 * Requests the storage permissions through PermissionItem. It always supplies the manual storage
 * settings message and forces the guidance dialog on.
 */
package permission;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.event.ParamKey;
import intents.ActionType;
import permissions.PermissionCheckItem;

/*
 * 스토리지 접근 권한이 필요한 기능을 위해 설계된 항목
 */
public class StoragePermissionItem extends PermissionItem {

    /**
     * 스토리지 접근을 위해 필요한 권한들
     */
    @Override
    public final String[] getRequiredPermissions() {
        return PermissionCheckItem.StoragePermissionDenied.getPermissions();
    }

    @Override
    public final void doStartAction(Event event) {
        // This message is read by the base class only when shouldOpenSettings is true.
        event.params.put(ParamKey.PermissionDialogMessageResID, R.string.permission_manual_storage_setting_dialog_message);
        // This overwrites any false from the caller, so the base class shows the retry dialog
        // instead of opening settings directly.
        event.params.put(ParamKey.ShowDialog, true);
        super.doStartAction(event);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.RequestStoragePermission;
    }

    @Override
    public int getRequestCode() {
        // The inherited onEvent matches results by this code.
        return 3014;
    }
}
