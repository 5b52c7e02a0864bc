/*
 * Requests the permissions of PermissionCheckItem.QShingPermissionDenied through the
 * PermissionItem flow, after setting the manual camera-settings dialog message on the event.
 */
package permission

import app.actions.ItemProvider
import app.event.ParamKey
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import intents.ActionType
import permissions.PermissionCheckItem

class QShingPermissionAction : PermissionItem() {

    override fun getItemType(): ItemProvider = ActionType.RequestQShingPermission

    override fun getRequiredPermissions() = PermissionCheckItem.QShingPermissionDenied.permissions

    override fun getRequestCode() = 3110

    override fun doStartAction(event: Event) {
        // Set before the super call, so the message is already on the event when the base flow
        // runs.
        event.params.put(ParamKey.PermissionDialogMessageResID, R.string.permission_manual_camera_setting_dialog_message)
        super.doStartAction(event)
    }
}
