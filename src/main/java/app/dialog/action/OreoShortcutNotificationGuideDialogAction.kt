/*
 * Suggestion item that requests an activity-style dialog showing the Oreo shortcut notification
 * guide from the dialog center. It reports itself as not special, and its onEvent has an empty
 * body.
 */
package app.dialog.action

import app.actions.SuggestionItem
import app.actions.ItemProvider
import app.dialog3.DialogType
import app.event.EventType
import app.event.ParamKey
import com.dorvira.alyac.event.Event
import event.bus.EventBuses
import event.bus.EventTarget
import intents.ActionType

class OreoShortcutNotificationGuideDialogAction : SuggestionItem() {
    override fun getItemType(): ItemProvider {
        return ActionType.ShowOreoShortcutNotificationGuideDialog
    }

    /**
     * There is no event-type check, so any non-null event triggers the request. The sender and
     * DialogId are written straight into the event's own params, and that same map is posted, so
     * the caller's ParamMap is changed in place.
     */
    override fun doStartAction(event: Event?) {
        event?.let {
            it.params.setSender(OreoShortcutNotificationGuideDialogAction::class.java)
            it.params.put(ParamKey.DialogId, DialogType.OREO_SHORTCUT_NOTIFICATION_GUIDE_DIALOG)
            EventBuses.postTo(EventType.RequestActivityDialog, it.params, EventTarget.toDialogCenter)
        }
    }

    override fun isSpecialItem(): Boolean {
        return false
    }

    override fun onEvent(event: Event?) {}
}
