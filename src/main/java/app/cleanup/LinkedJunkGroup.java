/*
 * Holds package cache entries in insertion order and derives deleted totals, deletable sizes,
 * counts and clear status from them. Each method iterates while holding lock, which is the set
 * itself, so it shares a monitor with JunkGroup.remove. Scan type, group name, refresh and
 * statistics are left to subclasses.
 */
package app.cleanup;

import app.cache.CacheItem;
import app.cache.PackageCacheInfo;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class LinkedJunkGroup extends JunkGroup {

    /**
     * A plain LinkedHashSet, whose iterators fail fast if it changes during a walk; holding lock
     * keeps out changes made by code that locks the same object.
     */
    public final LinkedHashSet<PackageCacheInfo> items = new LinkedHashSet<PackageCacheInfo>();
    // The set itself, which JunkGroup.remove locks too.
    public final Object lock = items;

    @Override
    public Set<? extends CacheItem> getItemSet(){
        return items;
    }

    @Override
    public long getDeletedTotalSize() {
        long sum = 0;
        synchronized (lock) {
            for (PackageCacheInfo appCacheInfo : items) {
                if (appCacheInfo.isDeletedItem()) {
                    sum += appCacheInfo.getTotalSize();
                }
            }
        }
        return sum;
    }

    @Override
    public long getDeleteAbleSize(Integer... targetDirs) {
        List<Integer> targetDirList;
        // The deleted flag is not consulted here; each entry's own getDeleteAbleSize supplies its
        // share.
        if (targetDirs == null || targetDirs.length <= 0) targetDirList = null;
        else targetDirList = Arrays.asList(targetDirs);

        long sum = 0L;
        synchronized (lock) {
            for (PackageCacheInfo app : items) {
                // skip excluded categories
                if (targetDirList != null && targetDirList.contains(app.getCategory())) continue;

                sum += app.getDeleteAbleSize();
            }
        }
        return sum;
    }

    @Override
    public long getDeleteAbleCount(Integer... targetCategory) {
        List<Integer> targetCategoryList;
        // Null or empty varargs mean no filter; otherwise listed categories are skipped, so
        // getDeleteAbleCount(1) over categories 1, 1, 2 counts only the last entry, and only if it
        // is not deleted.
        if (targetCategory == null || targetCategory.length <= 0) targetCategoryList = null;
        else targetCategoryList = Arrays.asList(targetCategory);

        long number = 0;
        synchronized (lock) {
            for (PackageCacheInfo app : items) {
                if (app.isDeletedItem()) continue;

                // skip excluded categories
                if (targetCategoryList != null && targetCategoryList.contains(app.getCategory())) continue;

                number++;
            }
        }
        return number;
    }

    @Override
    public boolean isClearGroup() {
        // An empty set returns true.
        synchronized (lock) {
            for (CacheItem item : items) {
                if (!item.isDeletedItem()) {
                    return false;
                }
            }
        }
        return true;
    }
}
