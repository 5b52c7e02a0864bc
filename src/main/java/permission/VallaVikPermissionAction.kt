/*
 * Requests storage access for VallaVik, extending AllFilesAccessAction with the STORAGE overlay
 * group. If shouldOpenSettings() holds, the base request runs with the manual storage settings
 * message. Otherwise a bottom sheet with the privacy-image message is shown first, and
 * VallaVikDialogListener continues through startPermissionRequest when it is accepted, or
 * refreshes page fragments when it is dismissed.
 */
package permission

import app.action.items.PermissionOverlayItem
import app.action2.AllFilesAccessAction
import app.actions.ItemProvider
import app.dialog3.BottomSheetType
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import intents.ActionType
import permissions.PermissionCheckItem

class VallaVikPermissionAction() : AllFilesAccessAction() {

    override fun getItemType(): ItemProvider = ActionType.RequestVallaVikPermission

    /**
     * Uses the same FileCleaningPermissionDenied permissions as StorageInfoPermissionAction and
     * ImageComparisonPermissionAction.
     */
    override fun getRequiredPermissions() = PermissionCheckItem.FileCleaningPermissionDenied.permissions

    override fun getRequestCode() = 3003

    override fun getPermissionGroup(): PermissionOverlayItem.PermissionOverlayType {
        return PermissionOverlayItem.PermissionOverlayType.STORAGE
    }

    override fun doStartAction(event: Event) {
        if (shouldOpenSettings()) {
            event.params.put(
                ParamKey.PermissionDialogMessageResID,
                R.string.permission_manual_storage_setting_dialog_message
            )
            super.doStartAction(event)
        } else {
            // The map is tagged with this class and sent as an OnBtnClicked event, which
            // VallaVikDialogListener handles as a bottom sheet request.
            ParamMap(VallaVikPermissionAction::class.java).apply {
                put(ParamKey.BottomSheetId, BottomSheetType.PERMISSION_MESSAGE_BOTTOM_SHEET)
                put(
                    ParamKey.NormalPermissionMessageResID,
                    R.string.permission_privacy_image_dialog_message
                )
            }.let {
                VallaVikDialogListener(this).startAction(Event(EventType.OnBtnClicked, it))
            }
        }
    }

    // Continues with the base permission request, skipping the info bottom sheet
    internal fun startPermissionRequest(event: Event) {
        super.doStartAction(event)
    }

}
