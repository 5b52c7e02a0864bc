/*
 * Wraps an EventType with a ParamMap for delivery on an event bus; a null map becomes an empty
 * one, so the sender checks never meet null params.
 */
package com.dorvira.alyac.event;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.event.EventType;
import app.event.ParamMap;

public class Event{
    public final EventType type;
    public final ParamMap params;

    public Event(EventType type) {
        this.type = type;
        this.params = new ParamMap();
    }

    public Event(EventType type, ParamMap params) {
        this.type = type;
        this.params = params != null ? params : new ParamMap();
    }

    public boolean hasSender() {
        return params.getSender() != null;
    }

    /**
     * True only when the sender class is a SuggestionItem type and equals the runtime class of the
     * provider's item.
     */
    public boolean equalSenderItemType(ItemProvider type){
        return hasSender() && SuggestionItem.class.isAssignableFrom(getSender()) && getSender().equals(type.getItem().getClass());
    }

    public Class<?> getSender() {
        return params.getSender();
    }

}
