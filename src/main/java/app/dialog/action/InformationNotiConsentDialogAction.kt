/*
 * Opens the information notification consent dialog by posting a RequestDialog event to the dialog
 * center, but only for button-click events. The three button callbacks are empty.
 */
package app.dialog.action

import app.actions.ItemProvider
import app.dialog3.DialogType
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import com.dorvira.alyac.event.Event
import event.bus.EventBuses
import event.bus.EventTarget
import intents.ActionType

class InformationNotiConsentDialogAction : BaseDialogHandler() {

    override fun onClickPositiveButton(event: Event?) {

    }

    override fun onClickNegativeButton(event: Event?) {

    }

    override fun onClickNeturalButton(event: Event?) {

    }

    override fun getItemType(): ItemProvider {
        return ActionType.ShowInformationNotiConsentDialog
    }

    /**
     * A null event, or any type other than OnBtnClicked, is ignored. The request always starts
     * from an empty ParamMap, so keys carried by the click event are not forwarded. Only the
     * sender and DialogId are sent.
     */
    override fun doStartAction(event: Event?) {
        event?.let {
            if (it.type == EventType.OnBtnClicked) {
                val params = ParamMap()

                params.setSender(InformationNotiConsentDialogAction::class.java)
                params.put(ParamKey.DialogId, DialogType.INFORMATION_NOTI_CONSENT)

                EventBuses.postTo(EventType.RequestDialog, params, EventTarget.toDialogCenter)
            }
        }
    }
}
