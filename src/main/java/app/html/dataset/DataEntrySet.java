/*
 * Set view of a DataMap's data attributes that reads the live attributes each time and keeps no
 * copy. Both iterator and size start a fresh DataAttributeIterator.
 */
package app.html.dataset;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class DataEntrySet extends AbstractSet<Map.Entry<String, String>> {
    public final DataMap map;

    public DataEntrySet(DataMap map) {
        super();
        this.map = map;
    }

    @Override
    public Iterator<Map.Entry<String, String>> iterator() {
        return new DataAttributeIterator(this.map);
    }

    @Override
    public int size() {
        int count = 0;
        // hasNext() itself advances past the next data attribute
        Iterator<Map.Entry<String, String>> iterator = new DataAttributeIterator(this.map);

        // For example, the attributes data-a, class and data-b count as 2.
        while (iterator.hasNext()) {
            count++;
        }

        return count;
    }
}
