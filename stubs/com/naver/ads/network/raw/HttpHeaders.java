// Stand-in for the NAVER ads SDK's network layer (not served by Maven Central): the header set of one HTTP request or response.
package com.naver.ads.network.raw;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class HttpHeaders implements Iterable<Map.Entry<String, String>> {
    private final Map<String, String> values = new LinkedHashMap<>();

    /** Sets the header, replacing a value already held under the same name (names ignore case). */
    public HttpHeaders put(String name, String value) {
        String key = findName(name);
        values.remove(key == null ? name : key);
        values.put(name, value);
        return this;
    }

    /** The value held under the name, ignoring case; null when absent. */
    public String getValue(String name) {
        String key = findName(name);
        return key == null ? null : values.get(key);
    }

    public Map<String, String> toMap() {
        return new LinkedHashMap<>(values);
    }

    @Override
    public Iterator<Map.Entry<String, String>> iterator() {
        return toMap().entrySet().iterator();
    }

    private String findName(String name) {
        if (name == null) {
            return null;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        for (String key : values.keySet()) {
            if (key.toLowerCase(Locale.ROOT).equals(lower)) {
                return key;
            }
        }
        return null;
    }
}
