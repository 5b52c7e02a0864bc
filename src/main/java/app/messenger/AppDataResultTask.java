/*
 * Finds, among the groups of the app-data scanner, the RootFolderGroup whose root directory path
 * matches the requested folder. It writes that group and its not-yet-deleted items back into the
 * same ParamMap the caller passed in. If the key is absent or no group matches, nothing is
 * written, so callers must check for the AbsGroup key themselves.
 */
package app.messenger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import app.cache.CacheItem;
import app.cleanup.JunkGroup;
import app.event.ParamKey;
import app.event.ParamMap;
import app.scan4.JunkScanner;
import foldergroup.RootFolderGroup;

public final class AppDataResultTask extends BaseCleanerTask {

    public AppDataResultTask(JunkScanner scanner) {
        super(scanner);
    }

    @Override
    public void start(ParamMap paramMap) {
        if (paramMap.containsKey(ParamKey.RequestRootFolder)) {
            // The requested path must be non-null; it is compared case-insensitively with each
            // group's root path, the first match wins, and the method returns as soon as the map
            // is filled.
            String string = paramMap.getString(ParamKey.RequestRootFolder);
            for (JunkGroup absGroup : scanner.getGroupRecognizer()) {
                if (absGroup != null && (absGroup instanceof RootFolderGroup)) {
                    RootFolderGroup rootFolderGroup = (RootFolderGroup) absGroup;
                    if (string.equalsIgnoreCase(rootFolderGroup.getRootDirectoryItem().getFullPath())) {
                        paramMap.put(ParamKey.AbsGroup, absGroup);
                        ParamKey paramKey = ParamKey.GroupItemList;
                        Set<? extends CacheItem> group2ItemSet = rootFolderGroup.getItemSet();
                        // Uses the same filter as BaseCleanerTask.getGroupItems: items flagged as
                        // deleted are dropped, so the list can be shorter than the set it was
                        // sized from.
                        ArrayList group2ItemList = new ArrayList(group2ItemSet.size());
                        Iterator it = group2ItemSet.iterator();
                        while (it.hasNext()) {
                            CacheItem item = (CacheItem) it.next();
                            if (!item.isDeletedItem()) {
                                group2ItemList.add(item);
                            }
                        }
                        paramMap.put(paramKey, group2ItemList);
                        return;
                    }
                }
            }
        }
    }
}
