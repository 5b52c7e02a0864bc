/*
 * Base for the result tasks that answer a list request synchronously. Each subclass fills the
 * caller's ParamMap in start, using the JunkScanner it was given. getGroupItems supplies the
 * filtered list of items for one group class.
 */
package app.messenger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.cache.CacheItem;
import app.cleanup.JunkGroup;
import app.event.ParamMap;
import app.scan4.JunkScanner;
import app.task3.Startable;

public abstract class BaseCleanerTask implements Startable {

    public static final String TAG = "il.b";

    public final JunkScanner scanner;

    public BaseCleanerTask(JunkScanner scanner) {
        this.scanner = scanner;
    }

    /** Returns the items of the given group that have not been deleted yet. */
    public final List getGroupItems(Class<? extends JunkGroup> clazz) {
        // With no group of that class, returns the immutable empty list. Otherwise returns a new
        // list, in the set's iteration order, holding the items not flagged as deleted; e.g. a set
        // of 5 with 2 deleted gives 3.
        JunkGroup group = scanner.findAbsGroup(clazz);
        if (group == null) {
            return Collections.emptyList();
        }
        Set<? extends CacheItem> group2ItemSet = group.getItemSet();
        ArrayList group2ItemList = new ArrayList(group2ItemSet.size());
        Iterator it = group2ItemSet.iterator();
        while (it.hasNext()) {
            CacheItem item = (CacheItem) it.next();
            if (!item.isDeletedItem()) {
                group2ItemList.add(item);
            }
        }
        return group2ItemList;
    }

    @Override
    public abstract void start(ParamMap paramMap);
}
