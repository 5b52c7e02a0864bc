/*
 * Shows a test message bottom sheet by building a ParamMap with the sheet id and a message
 * resource, then posting it to the bottom sheet center.
 */
package app.action2

import app.actions.ItemProvider
import app.dialog3.BottomSheetType
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import event.bus.EventBuses
import event.bus.EventTarget
import intents.ActionType

class TestBottomSheetAction : BottomSheetAction()
{

    override fun onClickPositiveButton(event: Event?)
    {

    }

    override fun onClickNegativeButton(event: Event?)
    {

    }

    override fun doStartAction(event: Event?)
    {
        // The incoming event's params are not read here; a new map is built on each call.
        ParamMap(TestBottomSheetAction::class.java).apply {
            put(ParamKey.BottomSheetId, BottomSheetType.TEST_MESSAGE_BOTTOM_SHEET)
            // The string resource id is passed, not resolved text.
            put(ParamKey.CustomBottomSheetDialogMessageResID, R.string.dialog_message_test)
        }.also {
            EventBuses.postTo(EventType.RequestBottomSheet, it, EventTarget.toBottomSheetCenter)
        }
    }

    override fun getItemType(): ItemProvider
    {
        return ActionType.ShowTestBottomSheetDialog
    }

}
