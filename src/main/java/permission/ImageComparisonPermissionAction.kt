/*
 * Requests storage access for image comparison. If shouldOpenSettings() is true, the all-files
 * flow runs at once with the manual storage settings message. Otherwise an info bottom sheet is
 * shown first through StorageImageDialogListener, whose positive button calls
 * startPermissionRequest to continue into the same flow.
 */
package permission

import app.actions.ItemProvider
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.dialog3.BottomSheetType
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import intents.ActionType
import permissions.PermissionCheckItem

class ImageComparisonPermissionAction() : AllFilesAccessPermissionAction() {

    override fun getItemType(): ItemProvider = ActionType.RequestImageComparisonPrimaryPermission

    override fun getRequiredPermissions() = PermissionCheckItem.FileCleaningPermissionDenied.permissions

    override fun getRequestCode() = 3003

    override fun doStartAction(event: Event) {
        if (shouldOpenSettings()) {
            event.params.put(
                ParamKey.PermissionDialogMessageResID,
                R.string.permission_manual_storage_setting_dialog_message
            )
            super.doStartAction(event)
        } else {
            // The map is tagged with this class and names the sheet type and its message; the
            // listener receives it as an OnBtnClicked event.
            ParamMap(ImageComparisonPermissionAction::class.java).apply {
                put(ParamKey.BottomSheetId, BottomSheetType.PERMISSION_MESSAGE_BOTTOM_SHEET)
                put(
                    ParamKey.NormalPermissionMessageResID,
                    R.string.permission_image_comparison_dialog_message
                )
            }.let {
                StorageImageDialogListener(this).startAction(Event(EventType.OnBtnClicked, it))
            }
        }
    }

    // Continues with the base permission request, skipping the info bottom sheet
    internal fun startPermissionRequest(event: Event) {
        // super is AllFilesAccessPermissionAction.doStartAction, so the override above and its
        // bottom sheet are bypassed.
        super.doStartAction(event)
    }

}
