/*
 * Runnable that, when run, posts a RequestToggleDrawer event addressed to the main activity
 * through the event bus.
 */
package app.action.items;

import event.bus.EventBuses;
import event.bus.EventTarget;
import app.event.EventType;

public final class OpenMainActivityTask implements Runnable {
    @Override
    public final void run() {
        EventBuses.postTo(EventType.RequestToggleDrawer, EventTarget.toMainActivity);
    }
}
