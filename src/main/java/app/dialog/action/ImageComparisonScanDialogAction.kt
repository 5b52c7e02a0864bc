/*
 * Asks the bottom-sheet center to open the image comparison scan sheet when the
 * ShowImageComparisonScanDialog action starts. The positive and negative button callbacks do
 * nothing. onEvent drops any event without a sender before the base class handles it.
 */
package app.dialog.action

import app.actions.ItemProvider
import app.action2.BottomSheetAction
import app.dialog3.BottomSheetType
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import com.dorvira.alyac.event.Event
import event.bus.EventBuses
import event.bus.EventTarget
import intents.ActionType

class ImageComparisonScanDialogAction : BottomSheetAction() {
    override fun getItemType(): ItemProvider {
        return ActionType.ShowImageComparisonScanDialog
    }

    override fun onClickPositiveButton(event: Event) {

    }

    override fun onClickNegativeButton(event: Event) {

    }

    /**
     * The request map is built new and the incoming event is not read, so none of the caller's
     * params are forwarded.
     */
    override fun doStartAction(event: Event) {
        val requestParams = ParamMap(ImageComparisonScanDialogAction::class.java)

        requestParams.put(ParamKey.BottomSheetId, BottomSheetType.IMAGE_COMPARISON_SCAN_BOTTOM_SHEET)

        EventBuses.postTo(EventType.RequestBottomSheet, requestParams, EventTarget.toBottomSheetCenter)
    }

    /**
     * Returning early means the base class only ever sees events that carry a sender.
     */
    override fun onEvent(event: Event) {
        if(!event.hasSender())
            return

        super.onEvent(event)
    }
}
