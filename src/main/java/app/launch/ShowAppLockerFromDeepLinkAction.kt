/*
 * Turns a deep-link suggestion into a request for the app locker special page, posted on the event
 * bus to the pages center.
 */
package app.launch

import app.actions.ItemProvider
import app.actions.SuggestionItem
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import com.dorvira.alyac.event.Event
import event.bus.EventBuses
import event.bus.EventTarget
import intents.ActionType

class ShowAppLockerFromDeepLinkAction : SuggestionItem() {
    override fun onEvent(event: Event?) {

    }

    override fun isSpecialItem(): Boolean {
        return false
    }

    override fun getItemType(): ItemProvider {
        return ActionType.ShowAppLockerFromDeepLink
    }

    override fun doStartAction(event: Event?) {
        // Reuses the incoming event's params when they exist; otherwise it starts a new map whose
        // source is the event's sender, or this class when there is no event.
        val params = if(event?.params != null) {
            event.params
        }else {
            ParamMap(event?.sender ?: ShowAppLockerFromDeepLinkAction::class.java)
        }
        params.put(ParamKey.ItemAction, ActionType.ShowAppLocker.getItem());

        EventBuses.postTo(EventType.RequestShowSpecialPage, params, EventTarget.toPagesCenter);
    }
}
