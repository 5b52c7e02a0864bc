/*
 * Opens the Selveza white list dialog by posting a RequestDialog event to the dialog center, but
 * only for button-click events. The three button callbacks are empty.
 */
package app.dialog.action

import app.actions.ItemProvider
import app.dialog3.DialogType
import app.event.EventType
import app.event.ParamMap
import app.event.ParamKey
import com.dorvira.alyac.event.Event
import event.bus.EventBuses
import event.bus.EventTarget
import intents.ActionType

class SelvezaWhiteDialogAction : BaseDialogHandler() {
    override fun getItemType(): ItemProvider {
        return ActionType.ShowSelvezaWhiteDialog
    }

    override fun onClickPositiveButton(event: Event?) {

    }

    override fun onClickNegativeButton(event: Event?) {

    }

    override fun onClickNeturalButton(event: Event?) {

    }

    /**
     * A null event, or any type other than OnBtnClicked, is ignored. The event's own params map is
     * reused when present, with the sender and DialogId added, so the caller's keys go along with
     * the request. A new ParamMap is used only when params is null.
     */
    override fun doStartAction(event: Event?) {
        event?.let {
            if(it.type == EventType.OnBtnClicked) {
                val params: ParamMap = it.params ?: ParamMap()

                params.setSender(SelvezaWhiteDialogAction::class.java)
                params.put(ParamKey.DialogId, DialogType.SELVEZA_WHITE_LIST)

                EventBuses.postTo(EventType.RequestDialog, params, EventTarget.toDialogCenter)
            }
        }
    }

}
