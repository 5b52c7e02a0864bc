/*
 * Map view over the data attributes of one jsoup Attributes object. Keys are names without the
 * "data-" prefix, reads inherited from AbstractMap go through the entry set, and put writes under
 * the prefixed name.
 */
package app.html.dataset;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;


import org.jsoup.nodes.Attributes;

public final class DataMap extends AbstractMap<String, String> {
    public final Attributes attributes;

    public DataMap(Attributes attributes) {
        this.attributes = attributes;
    }

    @Override
    public Set<Map.Entry<String, String>> entrySet() {
        return new DataEntrySet(this);
    }

    @Override
    public String put(String key, String value) {
        String dataKey = "data-".concat(key);
        final Attributes attributes = this.attributes;
        // Gives back the previous value, or null when there was none. For example, put("id", "7")
        // writes data-id and returns its old value if it already existed.
        String oldValue = attributes.hasKey(dataKey) ? attributes.get(dataKey) : null;
        attributes.put(dataKey, value);
        return oldValue;
    }
}
