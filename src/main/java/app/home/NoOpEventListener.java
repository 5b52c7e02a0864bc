package app.home;

import com.dorvira.alyac.event.Event;

import app.event.EventListener2;

/**
 * No-Op.
 */
public final class NoOpEventListener implements EventListener2 {
    /**
     * Ignores every event and has no side effects.
     */
    @Override
    public void onEvent(Event event) {
        // do nothing
    }
}
