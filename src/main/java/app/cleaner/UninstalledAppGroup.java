/*
 * Groups apps that own leftover directories found in the full file scan. A scanned directory whose
 * app item is an AppItemWithContext with positive junk adds that app item to the inherited items
 * list, under the lock. Totals and statistics then work per app: getDeleteAbleSize and
 * getDeletedTotalSize sum getJunkSize. refreshDeletedAbleSize re-measures the junk directories of
 * apps not yet deleted. getStatisticsModelList emits one record for each junk directory larger
 * than the offset.
 */
package app.cleaner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.cache.AppItemWithContext;
import app.cache.CacheDirectoryItem;
import app.cache.CacheItem;
import app.cache.PackageCacheInfo;
import app.cleanup.JunkGroup;
import app.cleanup.LinkedJunkGroup;
import ui.StatisticsRecord;

public class UninstalledAppGroup extends LinkedJunkGroup {

    @Override
    public boolean addItem(CacheItem cacheInfo) {
        if (!(cacheInfo instanceof CacheDirectoryItem)) {
            return false;
        }

        CacheDirectoryItem dirItem = (CacheDirectoryItem) cacheInfo;
        // A directory with no app item, or with an app item of another kind, is refused.
        if (dirItem.getAppItem() != null && dirItem.getAppItem() instanceof AppItemWithContext) {
            AppItemWithContext appItem = (AppItemWithContext) dirItem.getAppItem();

            if (appItem.getJunkSize() > 0) {
                synchronized (lock) {
                    // The app item is stored rather than the directory, so the sizes and
                    // statistics below are computed per app.
                    items.add(appItem);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void refreshDeletedAbleSize() {
        synchronized (lock) {
            for (PackageCacheInfo cacheInfo : items) {
                if (cacheInfo.isDeletedItem()) {
                    continue;
                }
                // These refreshed sizes are what getStatisticsModelList later reads through
                // getTotalSize.
                for (CacheDirectoryItem item: cacheInfo.getJunkItemSet()) {
                    item.refreshDirectorySize();
                }
            }
        }
    }

    @Override
    public JunkGroup.ScanType getTargetScanType() {
        return JunkGroup.ScanType.FILE_FULL_SCAN;
    }

    @Override
    public String getStatisticsGroupName() {
        return "UninstalledAppDirectoryGroup";
    }

    @Override
    public List<StatisticsRecord> getStatisticsModelList(long offset) {
        synchronized (lock) {
            List<StatisticsRecord> statisticItems = new ArrayList<StatisticsRecord>();

            for (PackageCacheInfo appItem : items) {
                for (CacheDirectoryItem dirItem : appItem.getJunkItemSet()) {
                    long totalSize = dirItem.getTotalSize();
                    // The comparison is strict, so an offset of 0 drops only empty directories.
                    if (offset < totalSize) {
                        StatisticsRecord model = new StatisticsRecord(getStatisticsGroupName(), dirItem.getFullPath(),
                            appItem.getFullPath(), totalSize);
                        statisticItems.add(model);
                    }
                }
            }

            return statisticItems;
        }
    }

    @Override
    public long getDeleteAbleSize(Integer... exceptTypes) {
        List<Integer> exceptList = null;
        if (exceptTypes != null && exceptTypes.length > 0) {
            exceptList = Arrays.asList(exceptTypes);
        }

        long retval = 0;

        synchronized (lock) {
            for (PackageCacheInfo cacheInfo : items) {
                // With no exceptTypes nothing is excluded; otherwise apps whose category is listed
                // are skipped.
                if (exceptList != null && exceptList.contains(cacheInfo.getCategory())) {
                    continue;
                }
                retval += cacheInfo.getJunkSize();
            }
        }
        return retval;
    }

    @Override
    public long getDeletedTotalSize() {
        long retval = 0;

        synchronized (lock) {
            for (PackageCacheInfo appItem : items) {
                // Only apps flagged as deleted count, each with its full junk size.
                if (appItem.isDeletedItem()) {
                    retval += appItem.getJunkSize();
                }
            }
        }
        return retval;
    }
}
