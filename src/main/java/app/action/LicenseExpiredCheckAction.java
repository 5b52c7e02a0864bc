/*
 * Suggestion item for the license-expiry check. Starting it launches the registered background
 * task with the event's params. Its handler relays the check's begin and finish events to the
 * splash page, marked with this class as sender. Events of other types are ignored.
 */
package app.action;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.di3.TaskRegistry;
import app.event.EventType;
import com.dorvira.alyac.event.Event;
import event.bus.EventBuses;
import event.bus.EventTarget;

public class LicenseExpiredCheckAction extends SuggestionItem {

    @Override
    public final boolean isSpecialItem() {
        return true;
    }

    @Override
    public final void doStartAction(Event event) {
        // A background task here, where the local license check uses a coroutine task.
        TaskRegistry.License.getBackgroundTask("LICENSE_EXPIRED_CHECK").start(event.params);
    }

    @Override
    public ItemProvider getItemType() {
        return SenderItemType.LicenseExpiredCheck;
    }

    @Override
    public void onEvent(Event event) {
        // Any other event type returns before the sender is set.
        if (event.type != EventType.LicenseExpireCheckBegin && event.type != EventType.LicenseExpireCheckFinish) {
            return;
        }

        // The sender is set before posting so the splash page can tell which item raised the
        // event.
        event.params.setSender(this.getClass());
        if (event.type == EventType.LicenseExpireCheckBegin) {
            EventBuses.postTo(event.type, event.params, EventTarget.toSplashPage);
        } else if (event.type == EventType.LicenseExpireCheckFinish) {
            EventBuses.postTo(event.type, event.params, EventTarget.toSplashPage);
        }
    }
}
