/*
 * Listens to the storage-info bottom sheet. On the positive button it turns off ShowDialog, sets
 * the manual storage settings message and hands the event to
 * StorageInfoPermissionAction.startPermissionRequest; dismissal is left to the parent class.
 */
package permission

import app.action2.DismissableBottomSheetAction
import app.event.ParamKey
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event

class StorageInfoDialogListener(
    @JvmField val action: StorageInfoPermissionAction
) : DismissableBottomSheetAction() {

    override fun onClickPositiveButton(event: Event) {
        super.onClickPositiveButton(event)
        event.params.put(ParamKey.ShowDialog, false)
        event.params.put(ParamKey.PermissionDialogMessageResID, R.string.permission_manual_storage_setting_dialog_message)
        action.startPermissionRequest(event)
    }

}
