// Stand-in for the Moloco SDK's client-metrics count event (acm), which is not served.
package com.moloco.sdk.acm;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CountEvent {
    private final String name;
    private final Map<String, String> tags = new LinkedHashMap<>();

    public CountEvent(String name) {
        this.name = name;
    }

    /** Adds a tag and returns this event. */
    public CountEvent withTag(String key, String value) {
        tags.put(key, value);
        return this;
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getTags() {
        return tags;
    }
}
