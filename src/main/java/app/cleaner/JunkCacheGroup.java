/*
 * Keeps the packages that have junk data from the app scan in the items list and lock inherited
 * from LinkedJunkGroup. The size totals come from each package's getJunkSize.
 * refreshDeletedAbleSize re-measures the junk directories of packages not yet deleted.
 * getStatisticsModelList turns each junk directory larger than an offset into a StatisticsRecord
 * carrying this group's name and the owning package's path.
 */
package app.cleaner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.cache.CacheDirectoryItem;
import app.cache.PackageCacheInfo;
import app.cleanup.JunkGroup;
import app.cleanup.LinkedJunkGroup;
import ui.StatisticsRecord;

public class JunkCacheGroup extends LinkedJunkGroup {

    @Override
    public boolean addItem(PackageCacheInfo cacheInfo) {
        // Packages with zero or negative junk are refused and never enter items.
        if (cacheInfo.getJunkSize() <= 0) {
            return false;
        }
        synchronized (lock) {
            items.add(cacheInfo);
        }
        return true;
    }

    @Override
    public void refreshDeletedAbleSize() {
        synchronized (lock) {
            for (PackageCacheInfo cacheInfo : items) {
                if (cacheInfo.isDeletedItem()) {
                    continue;
                }
                for (CacheDirectoryItem item: cacheInfo.getJunkItemSet()) {
                    item.refreshDirectorySize();
                }
            }
        }
    }

    @Override
    public JunkGroup.ScanType getTargetScanType() {
        return JunkGroup.ScanType.APP_SCAN;
    }

    @Override
    public String getStatisticsGroupName() {
        return "JunkCacheGroup";
    }

    @Override
    public List<StatisticsRecord> getStatisticsModelList(long offset) {
        // The whole list is built while holding the lock, so a concurrent addItem can't change
        // items during the iteration.
        synchronized (lock) {
            List<StatisticsRecord> statisticItems = new ArrayList<>();

            for (PackageCacheInfo appItem : items) {
                for (CacheDirectoryItem dirItem : appItem.getJunkItemSet()) {
                    long totalSize = dirItem.getTotalSize();
                    // The comparison is strict: with offset 0 only directories of positive size
                    // are recorded, and with offset 1024 a 1024-byte directory is left out.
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
                // A null or empty exceptTypes excludes nothing; otherwise packages whose category
                // is listed are skipped.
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
                if (appItem.isDeletedItem()) {
                    // A deleted package contributes its whole junk size.
                    retval += appItem.getJunkSize();
                }
            }
        }
        return retval;
    }
}
