/*
 * Forwards the triggering event's params as a RequestActivityDialog event to the dialog center. It
 * adds no sender or dialog id of its own, and the three button callbacks are empty.
 */
package app.dialog.action

import app.actions.ItemProvider
import app.event.EventType
import app.event.ParamMap
import com.dorvira.alyac.event.Event
import event.bus.EventBuses
import event.bus.EventTarget
import intents.ActionType

class ShowImageComparisonInquireDialogAction : BaseDialogHandler() {
    override fun getItemType(): ItemProvider {
        return ActionType.ShowImageComparisonInquireDialog
    }

    override fun onClickPositiveButton(event: Event?) {

    }

    override fun onClickNegativeButton(event: Event?) {

    }

    override fun onClickNeturalButton(event: Event?) {

    }

    override fun doStartAction(event: Event) {
        // An event without params sends an empty ParamMap; otherwise the caller's map object is
        // posted as is.
        val params = event.params ?: ParamMap()
        EventBuses.postTo(EventType.RequestActivityDialog, params, EventTarget.toDialogCenter)
    }
}
