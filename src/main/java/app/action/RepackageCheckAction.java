/*
 * Starts the REPACKAGE_CHECKER coroutine task with the start event's params. It then relays that
 * task's begin and finish events to the splash page, marked with this class as sender.
 */
package app.action;

import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.di3.TaskRegistry;
import app.event.EventType;
import event.bus.EventBuses;
import event.bus.EventTarget;

class RepackageCheckAction extends SuggestionItem {

    public RepackageCheckAction() {
    }

    @Override
    public final boolean isSpecialItem() {
        return true;
    }

    @Override
    public final void doStartAction(Event event) {
        TaskRegistry.Common.getCoroutineTask("REPACKAGE_CHECKER").start(event.params);
    }

    @Override
    public ItemProvider getItemType() {
        return SenderItemType.RepackageCheck;
    }

    @Override
    public void onEvent(Event event) {
        // Any other event type returns before the sender is changed.
        if (event.type != EventType.RepackageCheckBegin && event.type != EventType.RepackageCheckFinish) {
            return;
        }
        event.params.setSender(getClass());

        // Both event types go to the same target with the same params.
        if (event.type == EventType.RepackageCheckBegin) {
            EventBuses.postTo(event.type, event.params, EventTarget.toSplashPage);
        } else if( event.type == EventType.RepackageCheckFinish){
            EventBuses.postTo(event.type, event.params, EventTarget.toSplashPage);
        }
    }
}
