package app.event;

import com.dorvira.alyac.event.Event;

/**
 * Has a single abstract method, so a lambda or method reference can implement it.
 */
public interface EventListener {
    void onEvent(Event event);
}
