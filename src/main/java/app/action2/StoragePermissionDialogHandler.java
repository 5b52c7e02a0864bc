/*
 * Handles the storage-permission explanation sheet shown by StoragePermissionAction. The positive
 * button adds the storage manual-settings message and ShowDialog false to the event, then runs the
 * owning action's inherited start path. On dismissal, after DismissableBottomSheetAction may have
 * unregistered it, it asks page fragments to refresh.
 */
package app.action2;

import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import event.bus.EventBuses;
import event.bus.EventTarget;

class StoragePermissionDialogHandler extends DismissableBottomSheetAction {
    public final StoragePermissionAction permissionAction;

    public StoragePermissionDialogHandler(StoragePermissionAction storagePermissionAction) {
        this.permissionAction = storagePermissionAction;
    }

    @Override
    public void onClickPositiveButton(Event event) {
        super.onClickPositiveButton(event);
        event.params.put(ParamKey.PermissionDialogMessageResID, Integer.valueOf(R.string.permission_manual_storage_setting_dialog_message));
        // In PermissionAction.doStartAction, ShowDialog false turns the permanently denied case
        // into a direct trip to settings rather than another dialog.
        event.params.put(ParamKey.ShowDialog, Boolean.FALSE);
        this.permissionAction.invokeSuperDoStartAction(event);
    }

    @Override
    public void onDismiss(Event event) {
        super.onDismiss(event);
        EventBuses.postTo(EventType.RefreshPageFragment, new ParamMap(getClass()), EventTarget.toPageFragments);
    }
}
