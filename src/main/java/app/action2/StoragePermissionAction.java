/*
 * Storage permission action for antivirus scanning, using request code 3002, the permissions of
 * PermissionCheckItem.AntiVirusPermissionDenied and the STORAGE overlay group. When the inherited
 * shouldOpenSettings is true, it sets the storage-specific manual-settings message and defers to
 * the inherited doStartAction. Otherwise it first shows an explanatory bottom sheet through
 * StoragePermissionDialogHandler, whose positive button calls invokeSuperDoStartAction to run that
 * same inherited start path.
 */
package app.action2;

import app.actions.ItemProvider;
import app.dialog3.BottomSheetType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import intents.ActionType;
import app.action.items.PermissionOverlayItem;
import permissions.PermissionCheckItem;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

public class StoragePermissionAction extends AllFilesAccessAction {
    @Override
    public final String[] getRequiredPermissions() {
        return PermissionCheckItem.AntiVirusPermissionDenied.getPermissions();
    }

    @Override
    public int getRequestCode() {
        return 3002;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.RequestAntivirusBottomSheetPermission;
    }

    @Override
    public final PermissionOverlayItem.PermissionOverlayType getPermissionGroup() {
        return PermissionOverlayItem.PermissionOverlayType.STORAGE;
    }

    @Override
    public final void doStartAction(Event event) {
        if (shouldOpenSettings()) {
            // The message is written into the caller's params before the inherited start path
            // reads them.
            event.params.put(ParamKey.PermissionDialogMessageResID, Integer.valueOf(R.string.permission_manual_storage_setting_dialog_message));
            super.doStartAction(event);
            return;
        }
        ParamMap paramMap = new ParamMap(getClass());
        paramMap.put(ParamKey.BottomSheetId, BottomSheetType.PERMISSION_MESSAGE_BOTTOM_SHEET);
        paramMap.put(ParamKey.NormalPermissionMessageResID, Integer.valueOf(R.string.permission_anti_virus_dialog_message));
        new StoragePermissionDialogHandler(this).startAction(new Event(EventType.OnBtnClicked, paramMap));
    }

    /**
     * Gives StoragePermissionDialogHandler a way to reach the superclass doStartAction, which this
     * class's final override would otherwise hide from outside callers.
     */
    public void invokeSuperDoStartAction(Event event) {
        super.doStartAction(event);
    }
}
