/*
 * Requests the storage info delete warning bottom sheet from the bottom-sheet center, unless the
 * user chose not to see it again. The positive and negative button callbacks are empty.
 */
package app.dialog.action

import app.action2.BottomSheetAction
import app.actions.ItemProvider
import app.dialog3.BottomSheetType
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.pages.migration.PageSettings
import com.dorvira.alyac.event.Event
import event.bus.EventBuses
import event.bus.EventTarget
import intents.ActionType

class StorageInfoDeleteWarningDialogAction : BottomSheetAction() {
    override fun getItemType(): ItemProvider {
        return ActionType.ShowStorageInfoDeleteWarningDialog
    }

    override fun onClickPositiveButton(event: Event?) {

    }

    override fun onClickNegativeButton(event: Event?) {

    }

    /**
     * The do-not-show-again flag is checked on every call, so once it is true each later start is
     * skipped silently. The event itself is never read and may be null.
     */
    override fun doStartAction(event: Event?) {
        if (!PageSettings.doNotShowAgainStorageInfo) {
            val requestParams = ParamMap(StorageInfoDeleteWarningDialogAction::class.java)

            requestParams.put(ParamKey.BottomSheetId, BottomSheetType.STORAGE_INFO_DELETE_WARNING_BOTTOM_SHEET)

            EventBuses.postTo(EventType.RequestBottomSheet, requestParams, EventTarget.toBottomSheetCenter)
        }
    }

}
