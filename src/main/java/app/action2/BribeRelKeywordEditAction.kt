/*
 * Opens the keyword edit bottom sheet by posting a RequestBottomSheet event to the bottom sheet
 * center, reusing the incoming event's parameters when present.
 */
package app.action2

import app.actions.ItemProvider
import app.dialog3.BottomSheetType
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import com.dorvira.alyac.event.Event
import event.bus.EventBuses
import event.bus.EventTarget
import intents.ActionType

class BribeRelKeywordEditAction: BottomSheetAction()
{
    override fun onClickPositiveButton(event: Event?)
    {

    }

    override fun onClickNegativeButton(event: Event?)
    {

    }

    override fun doStartAction(event: Event?)
    {
        // Without an event, an empty ParamMap is used, so the request carries only the sender and
        // the sheet id.
        val params = event?.params ?: ParamMap()
        params.sender = BribeRelKeywordEditAction::class.java
        params.put(ParamKey.BottomSheetId, BottomSheetType.NOTI_BLOCK_KEYWORD_EDIT_BOTTOM_SHEET)
        EventBuses.postTo(EventType.RequestBottomSheet, params, EventTarget.toBottomSheetCenter)
    }

    override fun getItemType(): ItemProvider
    {
        return ActionType.ShowBribeRelKeywordEditBottomSheet;
    }


}// class BribeRelKeywordEditAction
