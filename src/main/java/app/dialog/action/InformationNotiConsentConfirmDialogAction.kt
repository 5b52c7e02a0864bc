/*
 * Opens the information notification consent confirm dialog by posting a RequestDialog event to
 * the dialog center. The request is sent only when the triggering event is a button click. All
 * four button callbacks, including close, are empty.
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

class InformationNotiConsentConfirmDialogAction : BaseDialogHandler() {

    override fun getItemType(): ItemProvider {
        return ActionType.ShowInformationNotiConsentConfirmDialog
    }

    /**
     * A null event, or any type other than OnBtnClicked, does nothing. When the event has params,
     * that same map object gets the sender and DialogId added and is posted, so the caller's keys
     * travel with the request. A new ParamMap is used only when params is null.
     */
    override fun doStartAction(event: Event?) {
        event?.let {
            if (it.type == EventType.OnBtnClicked) {
                val params: ParamMap = it.params ?: ParamMap()

                params.setSender(InformationNotiConsentConfirmDialogAction::class.java)
                params.put(ParamKey.DialogId, DialogType.INFORMATION_NOTI_CONSENT_CONFIRM)

                EventBuses.postTo(EventType.RequestDialog, params, EventTarget.toDialogCenter)
            }
        }
    }

    override fun onClickPositiveButton(event: Event?) {


    }

    override fun onClickNegativeButton(event: Event?) {

    }

    override fun onClickNeturalButton(event: Event?) {

    }

    override fun onClickCloseButton(event: Event?) {}
}
