/*
 * Keeps a junk group's cache items in insertion order inside a synchronized set and computes
 * totals over them for cleanup and statistics. attachItem adds items and links directory items
 * back to the group. Every aggregate method walks the set while holding the set's own monitor, the
 * same one JunkGroup.remove takes through getItemSet. Category varargs exclude matching items;
 * passing none leaves every item in.
 */
package app.cleanup;

import app.cache.AbstractJunkItem;
import app.cache.CacheDirectoryItem;
import app.cache.CacheFileItem;
import app.cache.CacheItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ui.StatisticsRecord;

public abstract class AbstractJunkGroup extends JunkGroup {

    /**
     * getPathSet returns this same instance, so changes made through it show up here.
     */
    public final HashSet<String> pathSet = new HashSet<>();
    // items of this group
    public final Set<CacheItem> groupItems = Collections.synchronizedSet(new LinkedHashSet<CacheItem>());

    /**
     * A directory item gets its back-reference to this group before it becomes visible in the set;
     * adding an item already present (by equals) leaves the set unchanged.
     */
    public final void attachItem(AbstractJunkItem junkItem) {
        if(junkItem instanceof CacheDirectoryItem) {
            CacheDirectoryItem dir = (CacheDirectoryItem) junkItem;
            dir.setAbstractGroup(this);
        }

        synchronized (groupItems) {
            groupItems.add(junkItem);
        }
    }

    @Override
    public Set<? extends CacheItem> getItemSet() {
        return groupItems;
    }

    public Set<String> getPathSet() {
        return pathSet;
    }

    // not delete items count / size on clean time
    @Override
    public long getDeleteAbleSize(Integer... targetDirs) {
        List<Integer> targetDirList;
        // Null or empty varargs turn filtering off; with categories 1, 2, 3 and
        // getDeleteAbleSize(2), only items of categories 1 and 3 are summed. The deleted flag is
        // not checked here; each item's own getDeleteAbleSize decides its share.
        if (targetDirs == null || targetDirs.length <= 0) targetDirList = null;
        else targetDirList = Arrays.asList(targetDirs);

        long sum = 0L;
        // Iterating a synchronized set needs a manual lock on the set itself, or a concurrent add
        // or remove can break the loop.
        synchronized (groupItems) {
            for (CacheItem app : groupItems) {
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
        if (targetCategory == null || targetCategory.length <= 0) targetCategoryList = null;
        else targetCategoryList = Arrays.asList(targetCategory);

        long number = 0;
        synchronized (groupItems) {
            for (CacheItem app : groupItems) {
                // Deleted items never count, even when no category filter is given.
                if (app.isDeletedItem()) continue;

                // skip excluded categories
                if (targetCategoryList != null && targetCategoryList.contains(app.getCategory())) continue;

                number++;
            }
        }
        return number;
    }

    // deleted total size ---------------------------
    @Override
    public long getDeletedTotalSize() {
        long sum = 0;
        synchronized (groupItems) {
            for (CacheItem appCacheInfo : groupItems) {
                // Only items marked deleted add their total size; an empty group or one with
                // nothing deleted yields 0.
                if (appCacheInfo.isDeletedItem()) {
                    sum += appCacheInfo.getTotalSize();
                }
            }
        }
        return sum;
    }

    // file refresh deleted able size
    @Override
    public void refreshDeletedAbleSize() {
        synchronized (groupItems) {
            for (CacheItem item : groupItems) {
                // Deleted items keep their last sizes; items that are neither files nor
                // directories are not refreshed.
                if(item.isDeletedItem()) continue;

                if (item instanceof CacheFileItem) {
                    ((CacheFileItem) item).refreshSize();
                } else if(item instanceof CacheDirectoryItem) {
                    ((CacheDirectoryItem)item).refreshDirectorySize();
                }
            }
        }
    }

    // check is clear group -----------------------
    @Override
    public boolean isClearGroup() {
        synchronized (groupItems) {
            for (CacheItem item : groupItems) {
                // The first item not marked deleted ends the scan with false; an empty group
                // counts as clear.
                if (!item.isDeletedItem()) {
                    return false;
                }
            }
        }
        return true;
    }

    // ui/statistics
    @Override
    public List<StatisticsRecord> getStatisticsModelList(long noneClearMinSize) {
        synchronized (groupItems) {
            List<StatisticsRecord> itemModels = new ArrayList<>(groupItems.size());
            for(CacheItem item : groupItems) {
                long totalSize = item.getTotalSize();
                // Strictly greater: with noneClearMinSize 0 an empty item is left out, as is one
                // exactly at the limit. The list is built under the lock and returned as a new
                // list.
                if(totalSize > noneClearMinSize) {
                    itemModels.add(new StatisticsRecord(getStatisticsGroupName()
                        , item.getFullPath()
                        , item.getTotalSize()
                    ));
                }
            }
            return itemModels;
        }
    }
}
