/*
 * Routes events to separate EventBus instances, one per page fragment type and one per
 * ItemProvider. Registering builds the bus for a key on first use, with no-subscriber logging and
 * subscriber exceptions rethrown, and registers the subscriber once. Unregistering drops the bus
 * when nothing on it still handles Event or FastRefreshEvent. Posting sends either a typed Event
 * or a params-only FastRefreshEvent to each named key that has a bus; keys without a bus are
 * skipped and nothing is queued. Both maps are static and shared by every caller.
 */
package com.dorvira.alyac.event.event_bus;

import android.util.ArrayMap;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.event.EventType;
import app.event.ParamMap;
import com.dorvira.alyac.event.Event;
import event.bus.PageFragmentType;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class EventTaxiHub {
    /**
     * One bus per page type; an entry lives from the first registration for that type until its
     * last handling subscriber unregisters.
     */
    public static final EnumMap<PageFragmentType, EventBus> busByType = new EnumMap<>(PageFragmentType.class);
    /**
     * Keyed by SuggestionItem.getItemType(), so all items returning the same provider share one
     * bus.
     */
    public static final Map<ItemProvider, EventBus> busByItemType = Collections.synchronizedMap(new ArrayMap<ItemProvider, EventBus>());

    public static void postRefresh(PageFragmentType... recieveTypes) {
        // A null map becomes an empty ParamMap in the FastRefreshEvent constructor.
        postRefresh(null, recieveTypes);
    }

    public static void postRefresh(ParamMap params, PageFragmentType... recieveTypes) {
        for (PageFragmentType rcv : recieveTypes) {
            // A receiver type that registered nothing, or has fully unregistered, gets no event,
            // and the post is not kept for later.
            if (busByType.containsKey(rcv)) {
                EventBus eventBus = busByType.get(rcv);
                eventBus.post(new FastRefreshEvent(params));
            }
        }
    }

    public static void postRefresh(ParamMap params, ItemProvider... itemTypes) {
        for (ItemProvider itemType : itemTypes) {
            if (busByItemType.containsKey(itemType)) {
                EventBus eventBus = busByItemType.get(itemType);
                eventBus.post(new FastRefreshEvent(params));
            }
        }
    }

    public static void postTo(EventType type, PageFragmentType... recieveTypes) {
        postTo(type, null, recieveTypes);
    }

    public static void postTo(EventType type, ParamMap params, PageFragmentType... recieveTypes) {
        for (PageFragmentType rcv : recieveTypes) {
            if (busByType.containsKey(rcv)) {
                EventBus eventBus = busByType.get(rcv);
                // Each bus gets its own Event, but all of them share the same params object when
                // one is passed.
                eventBus.post(new Event(type, params));
            }
        }
    }

    public static void postTo(EventType type, ItemProvider... itemTypes) {
        postTo(type, null, itemTypes);
    }

    public static void postTo(EventType type, ParamMap params, ItemProvider... itemTypes) {

        for (ItemProvider itemType : itemTypes) {
            if (busByItemType.containsKey(itemType)) {
                EventBus eventBus = busByItemType.get(itemType);
                // Same as the page form: providers with no bus are skipped, and each existing bus
                // gets a fresh Event.
                eventBus.post(new Event(type, params));
            }
        }
    }

    public static void registerTaxiDestination(PageFragmentType type, Object subscriber) {

        EventBus eventBus;
        if (busByType.containsKey(type)) {
            type.name();
            eventBus =busByType.get(type);
        } else {
            // throwSubscriberException makes a failure inside a handler surface as an
            // EventBusException rather than only being logged.
            eventBus = EventBus.builder()
                    .logNoSubscriberMessages(true)
                    .throwSubscriberException(true).build();
            busByType.put(type, eventBus);
        }

        if (eventBus != null && !eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber);
        }
    }

    /**
     * This unregisters only this subscriber. The bus for the type is dropped once no subscriber
     * for the posted events remains, and the next registration then builds a fresh bus.
     */
    public static void unregisterTaxiDestination(PageFragmentType type, Object subscriber) {
        if (busByType.containsKey(type)) {
            EventBus eventBus = busByType.get(type);
            if (eventBus != null) {
                eventBus.unregister(subscriber);
            }
            // Example: pages A and B register for the same type. After A unregisters, B still
            // handles Event, so the bus stays. After B unregisters, the entry is removed, and the
            // next registration builds a fresh bus.
            if (eventBus == null || !hasHubSubscribers(eventBus)) {
                busByType.remove(type);
            }
        }
    }

    public static void registerTaxiDestination(SuggestionItem item) {
        // Items without a provider are never put on any bus.
        if (item.getItemType() == null) {
            return;
        }

        EventBus eventBus;
        if (busByItemType.containsKey(item.getItemType())) {
            Objects.toString(item.getItemType());
            eventBus = busByItemType.get(item.getItemType());
        } else {
            eventBus = EventBus.builder()
                    .logNoSubscriberMessages(true)
                    .throwSubscriberException(true).build();
            busByItemType.put(item.getItemType(), eventBus);
        }

        if (eventBus != null && !eventBus.isRegistered(item)) {
            eventBus.register(item);
        }
    }

    /**
     * Like the page version, this removes the bus for the item type only once no item sharing that
     * type is still subscribed.
     */
    public static void unregisterTaxiDestination(SuggestionItem item) {
        if (busByItemType.containsKey(item.getItemType())) {
            EventBus eventBus = busByItemType.get(item.getItemType());
            if (eventBus != null) {
                eventBus.unregister(item);
            }
            if (eventBus == null || !hasHubSubscribers(eventBus)) {
                busByItemType.remove(item.getItemType());
            }
        }
    }

    /**
     * Only these two hub event classes count; a subscriber that handles other event types alone
     * does not keep the bus alive.
     */
    private static boolean hasHubSubscribers(EventBus eventBus) {
        return eventBus.hasSubscriberForEvent(Event.class)
                || eventBus.hasSubscriberForEvent(FastRefreshEvent.class);
    }

    /**
     * A separate class lets subscribers tell a plain refresh apart from a typed Event. Unlike
     * Event, the sender is returned as Object.
     */
    public static final class FastRefreshEvent {
        public final ParamMap params;

        public FastRefreshEvent(ParamMap params) {
            this.params = params != null ? params : new ParamMap();
        }

        public boolean hasSender() {
            return params.getSender() != null;
        }

        public Object getSender() {
            return params.getSender();
        }
    }
}
