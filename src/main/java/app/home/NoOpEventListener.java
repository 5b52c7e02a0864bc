/*
 * Event listener that ignores every event, for places that require a listener but need no
 * reaction.
 */
package app.home;

import com.dorvira.alyac.event.Event;

import app.event.EventListener;

/**
 * No-Op.
 */
public final class NoOpEventListener implements EventListener {
    @Override
    public void onEvent(Event event) {
        // do nothing
    }
}
