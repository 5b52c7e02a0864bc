/*
 * Handles the info bottom sheet shown by DalteNiaPermissionAction. Accepting it resumes that
 * action's permission request without the sheet, and dismissing it asks page fragments to refresh.
 */
package permission

import app.action2.DismissableBottomSheetAction
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import event.bus.EventBuses
import event.bus.EventTarget

class DalteNiaDialogListener(
    @JvmField val action: DalteNiaPermissionAction
) : DismissableBottomSheetAction() {

    override fun onClickPositiveButton(event: Event) {
        super.onClickPositiveButton(event)
        // ShowDialog false and the manual storage message are put on the event before
        // startPermissionRequest, so they are present when the resumed base request runs.
        event.params.put(ParamKey.ShowDialog, false)
        event.params.put(ParamKey.PermissionDialogMessageResID, R.string.permission_manual_storage_setting_dialog_message)
        action.startPermissionRequest(event)
    }

    override fun onDismiss(event: Event) {
        super.onDismiss(event)
        EventBuses.postTo(
            EventType.RefreshPageFragment,
            ParamMap(DalteNiaDialogListener::class.java),
            EventTarget.toPageFragments
        )
    }
}
