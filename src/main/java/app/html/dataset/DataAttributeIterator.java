/*
 * Walks the attributes of a DataMap and yields only the data attributes, as entries keyed by the
 * name without its "data-" prefix. hasNext does the advancing and stores the match in current, so
 * each call to next must follow exactly one call to hasNext.
 */
package app.html.dataset;

import java.util.Iterator;
import java.util.Map;

import org.jsoup.nodes.Attribute;

public final class DataAttributeIterator implements Iterator<Map.Entry<String, String>> {
    public final DataMap map;

    public final Iterator<Attribute> iterator;

    public Attribute current;

    public DataAttributeIterator(DataMap map) {
        this.map = map;
        this.iterator = map.attributes.iterator();
    }

    @Override
    public boolean hasNext() {
        while (this.iterator.hasNext()) {
            this.current = this.iterator.next();
            String key = this.current.getKey();
            // The length check skips a bare "data-" key, so "data-id" gives the key "id" and
            // "data-" alone is passed over.
            if (key.startsWith("data-") && key.length() > 5) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void remove() {
        // Removes the attribute under its full prefixed name, taken from the last match hasNext
        // found.
        this.map.attributes.remove(this.current.getKey());
    }

    @Override
    public Map.Entry<String, String> next() {
        return new Attribute(this.current.getKey().substring(5), this.current.getValue());
    }
}
