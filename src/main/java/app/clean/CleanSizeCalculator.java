/*
 * Totals the deletable bytes for one junk group and its items, choosing which size accessor to sum
 * by the group's concrete type.
 */
package app.clean;

import app.cache.CacheItem;
import app.cache.PackageCacheInfo;
import app.cleanup.JunkGroup;
import app.cleaner.EmptyFolderGroup;
import app.cleaner.InternalCacheGroup;
import app.cleaner.JunkCacheGroup;
import app.cleaner.UninstalledAppGroup;

import android.content.Context;

import androidx.core.util.Pair;

import java.util.List;

import app.provider.IconProvider;

public class CleanSizeCalculator implements IconProvider<Pair<JunkGroup, List<? extends CacheItem>>, Long> {

    @Override
    public Long get(Context context, Pair<JunkGroup, List<? extends CacheItem>> pair) {
        JunkGroup Group = pair.first;
        List<? extends CacheItem> items = pair.second;
        long size = 0L;

        if (Group instanceof EmptyFolderGroup) {
            // Empty folders use the group's own total and ignore the item list.
            size = Group.getDeleteAbleSize();
        } else if (Group instanceof UninstalledAppGroup) {
            for (CacheItem item : items) {
                // These branches assume every item is a PackageCacheInfo; any other item type
                // fails the cast.
                size += ((PackageCacheInfo) item).getJunkSize();
            }
        } else if (Group instanceof JunkCacheGroup) {
            for (CacheItem item : items) {
                size += ((PackageCacheInfo) item).getJunkSize();
            }
        } else if (Group instanceof InternalCacheGroup) {
            for (CacheItem item : items) {
                size += ((PackageCacheInfo) item).getInternalCacheSize();
            }
        } else {
            // Fallback for all other groups: for example, items reporting 100 and 250 give 350,
            // and an empty list gives 0.
            for (CacheItem item : items) {
                size += item.getDeleteAbleSize();
            }
        }

        return size;
    }
}
