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
import app.telvator.DalteNiaListFragment.DalteNiaListFragmentStub

/**
 * Open for subclasses, but permissions, request code, group and doStartAction are final, so every
 * subclass shares this flow.
 */
open class DalteNiaPermissionAction() : AllFilesAccessAction() {

    override fun getItemType(): ItemProvider = ActionType.RequestDalteNiaPermission

    final override fun getRequiredPermissions() = PermissionCheckItem.DalteNiaPermissionDenied.permissions

    final override fun getRequestCode() = 3017

    final override fun getPermissionGroup() = PermissionOverlayItem.PermissionOverlayType.STORAGE

    /**
     * When settings must be opened, the base request runs with the manual-settings message;
     * otherwise a DalteNiaListFragmentStub skips the sheet and any other instance sees it first.
     */
    final override fun doStartAction(event: Event) {
        if (shouldOpenSettings()) {
            event.params.put(
                ParamKey.PermissionDialogMessageResID,
                R.string.permission_manual_storage_setting_dialog_message
            )
            super.doStartAction(event)
        } else {
            // This subclass requests the permission directly, without the info bottom sheet
            if (this is DalteNiaListFragmentStub) {
                event.params.put(ParamKey.ShowDialog, false)
                event.params.put(
                    ParamKey.PermissionDialogMessageResID,
                    R.string.permission_manual_storage_setting_dialog_message
                )
                super.doStartAction(event)
                return
            }
            // this::class.java gives the runtime class, so a subclass is recorded as the map's
            // source.
            ParamMap(this::class.java).apply {
                put(ParamKey.BottomSheetId, BottomSheetType.PERMISSION_MESSAGE_BOTTOM_SHEET)
                put(
                    ParamKey.NormalPermissionMessageResID, R.string.permission_photo_meta_dialog_message)
            }.let {
                // The listener keeps this action so its positive button can resume the request.
                DalteNiaDialogListener(this).startAction(Event(EventType.OnBtnClicked, it))
            }
        }
    }

    // Continues with the base permission request, skipping the info bottom sheet
    internal fun startPermissionRequest(event: Event) {
        super.doStartAction(event)
    }

}
