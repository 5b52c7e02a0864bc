/*
 * Starts the splash check group coroutine task unless it is already running. It relays six task
 * events to the splash page with this class set as their sender: repackage check, license check
 * and splash check group, each as a begin and a finish event.
 */
package app.action;

import app.actions.SuggestionItem;
import app.actions.ItemProvider;
import app.di3.TaskRegistry;
import app.event.EventType;
import app.task3.BackgroundTask;
import app.task3.TaskState;
import event.bus.EventBuses;
import event.bus.EventTarget;

import com.dorvira.alyac.event.Event;

public class SplashCheckGroupAction extends SuggestionItem {
    @Override
    public final boolean isSpecialItem() {
        return true;
    }

    @Override
    public final void doStartAction(Event event) {
        final BackgroundTask task = TaskRegistry.Common.getCoroutineTask("SPLASH_GROUP_TASK");
        // Only a task whose state is not Running is started; otherwise the call returns without
        // doing anything.
        if (task.getState() == TaskState.Running) {
            return;
        } else {
            task.start(event.params);
        }
    }

    @Override
    public ItemProvider getItemType() {
        return SenderItemType.SplashCheckGroup;
    }

    @Override
    public void onEvent(Event event) {
        EventType type = event.type;
        // Six event types are accepted; all others return before their sender is set.
        if (type != EventType.RepackageCheckBegin && type != EventType.RepackageCheckFinish
                && type != EventType.LicenseCheckBegin && type != EventType.LicenseCheckFinish
                && type != EventType.SplashCheckGroupBegin && type != EventType.SplashCheckGroupFinish) {
            return;
        }
        event.params.setSender(getClass());

        // Every case forwards the same type and params unchanged to the splash page. A new check
        // type therefore needs both an entry in the filter above and a case here; otherwise the
        // default branch drops it.
        switch (event.type) {
            case RepackageCheckBegin: {
                EventBuses.postTo(event.type, event.params, EventTarget.toSplashPage);
                break;
            }
            case RepackageCheckFinish: {
                EventBuses.postTo(event.type, event.params, EventTarget.toSplashPage);
                break;
            }
            case LicenseCheckBegin: {
                EventBuses.postTo(event.type, event.params, EventTarget.toSplashPage);
                break;
            }
            case LicenseCheckFinish: {
                EventBuses.postTo(event.type, event.params, EventTarget.toSplashPage);
                break;
            }
            case SplashCheckGroupBegin: {
                EventBuses.postTo(event.type, event.params, EventTarget.toSplashPage);
                break;
            }
            case SplashCheckGroupFinish: {
                EventBuses.postTo(event.type, event.params, EventTarget.toSplashPage);
                break;
            }
            default:
                break;
        }
    }
}
