/*
 * Keeps one EventBus per EventTarget in a shared static map and routes posts, registrations and
 * unregistrations to the bus for a given target. Only toDefault exists from class load, where it
 * maps to the library default bus. Every other bus is created the first time any method here
 * touches its target. Each post wraps the type and parameters in a fresh Event.
 */
package event.bus;

import com.dorvira.alyac.event.Event;

import java.util.EnumMap;

import app.event.EventType;
import app.event.ParamMap;
import app.log.Logger2;

import org.greenrobot.eventbus.EventBus;

public class EventBuses {
    public static final EnumMap<EventTarget, EventBus> buses = new EnumMap<>(EventTarget.class);

    static {
        buses.put(EventTarget.toDefault, EventBus.getDefault());
    }

    /**
     * Posts only to buses that already exist; targets never touched so far receive nothing.
     */
    public static void postToAll(EventType eventType, ParamMap paramMap) {
        for (EventBus eventBus : buses.values()) {
            eventBus.post(new Event(eventType, paramMap));
        }
    }

    public static void postTo(EventType eventType, EventTarget... targets) {
        postTo(eventType, null, targets);
    }

    /**
     * A missing target gets a plain new EventBus. registerBusStop instead builds one that logs
     * missing subscribers and rethrows subscriber exceptions, so a bus's settings depend on which
     * method touches its target first.
     */
    public static void postTo(EventType eventType, ParamMap paramMap, EventTarget... targets) {
        for (EventTarget target : targets) {
            if (!buses.containsKey(target)) {
                buses.put(target, new EventBus());
            }

            buses.get(target)
                    .post(new Event(eventType, paramMap));
        }
    }

    /**
     * Repeated calls with the same subscriber are ignored rather than raising the
     * duplicate-registration error.
     */
    public static void registerBusStop(EventTarget eventTarget, Object subscriber) {
        if (!buses.containsKey(eventTarget)) {
            buses.put(eventTarget, EventBus.builder()
                    .logNoSubscriberMessages(true)
                    .throwSubscriberException(true)
                    .build());
        }

        if (!buses.get(eventTarget).isRegistered(subscriber)) {
            buses.get(eventTarget).register(subscriber);
        }
    }

    /**
     * This creates a bus even when only unregistering. A NullPointerException on this path is
     * logged rather than propagated.
     */
    public static void unregisterBusStop(EventTarget eventTarget, Object subscriber) {
        try {
            if (!buses.containsKey(eventTarget)) {
                buses.put(eventTarget, EventBus.builder()
                        .logNoSubscriberMessages(true)
                        .throwSubscriberException(true)
                        .build());
            }

            buses.get(eventTarget)
                    .unregister(subscriber);
        } catch (NullPointerException e) {
            Logger2.exception(e);
        }
    }

    /**
     * Removing a target discards its bus and all of its subscribers, and a later use creates a
     * fresh bus. Removing toDefault means later posts to it go to a new bus instead of the library
     * default.
     */
    public static void unregisterBusStops(EventTarget... targets) {
        for (EventTarget target : targets) {
            buses.remove(target);
        }
    }
}
