/*
 * Suggestion item for the local license check. Starting it launches the registered coroutine task.
 * Its event handler relays the check's begin and finish events to the splash page, stamped with
 * this class as sender, and ignores every other event type.
 */
package app.action;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.di3.TaskRegistry;
import app.event.EventType;
import com.dorvira.alyac.event.Event;
import event.bus.EventBuses;
import event.bus.EventTarget;

public class LicenseCheckAction extends SuggestionItem {

    @Override
    public final boolean isSpecialItem() {
        return true;
    }

    @Override
    public final void doStartAction(Event event) {
        // Passes the triggering event's params straight to the task as its input.
        TaskRegistry.License.getCoroutineTask("LICENSE_CHECK_IN_LOCAL").start(event.params);
    }

    @Override
    public ItemProvider getItemType() {
        return SenderItemType.LicenseCheck;
    }

    @Override
    public void onEvent(Event event) {
        // Events of any other type return before the params are touched.
        if (event.type != EventType.LicenseCheckBegin && event.type != EventType.LicenseCheckFinish) {
            return;
        }

        // The sender is set on the params object before posting, so the splash page sees this
        // class as the sender.
        event.params.setSender(this.getClass());
        // Both accepted types are posted to the splash page in the same way.
        if (event.type == EventType.LicenseCheckBegin) {
            EventBuses.postTo(event.type, event.params, EventTarget.toSplashPage);
        } else if (event.type == EventType.LicenseCheckFinish) {
            EventBuses.postTo(event.type, event.params, EventTarget.toSplashPage);
        }

    }
}
