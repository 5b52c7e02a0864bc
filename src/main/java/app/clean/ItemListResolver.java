/*
 * Turns a group's item list into the list of entries to act on, expanding packages into their junk
 * items or internal cache directories and passing other lists through.
 */
package app.clean;

import app.cache.CacheItem;
import app.cache.PackageCacheInfo;
import app.cleanup.JunkGroup;
import app.cleaner.InternalCacheGroup;
import app.cleaner.JunkCacheGroup;
import app.cleaner.UninstalledAppGroup;

import android.content.Context;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

import app.provider.IconProvider;

public class ItemListResolver implements IconProvider<Pair<JunkGroup, List<? extends CacheItem>>, List<? extends CacheItem>> {

    @Override
    public List<? extends CacheItem> get(Context context, Pair<JunkGroup, List<? extends CacheItem>> pair) {
        JunkGroup Group = pair.first;
        List<? extends CacheItem> groups = pair.second;
        List<? extends CacheItem> resolved = groups;

        if (Group instanceof UninstalledAppGroup || Group instanceof JunkCacheGroup) {
            // Only the first package's junk item set is used, copied into a new list; an empty
            // input list fails here.
            resolved = new ArrayList<>(((PackageCacheInfo) groups.get(0)).getJunkItemSet());
        } else if (Group instanceof InternalCacheGroup) {
            List<CacheItem> newGroups = new ArrayList<>(groups.size());
            for (CacheItem item : groups) {
                newGroups.add(((PackageCacheInfo) item).getInternalCacheDirectoryItem());
            }
            resolved = newGroups;
        }


        // For other groups this is the same list object that was passed in.
        return resolved;
    }
}
