/*
 * Attaches whole packages from the app scan when their internal cache exceeds a size threshold.
 * The deletable and deleted totals both sum those reported internal cache sizes, each reading
 * groupItems under its lock.
 */
package app.cleaner;

import java.util.Arrays;
import java.util.List;

import app.cache.CacheDirectoryItem;
import app.cache.CacheItem;
import app.cache.PackageCacheInfo;
import app.cleanup.AbstractJunkGroup;
import app.cleanup.JunkGroup;

public class InternalCacheGroup extends AbstractJunkGroup {

    @Override
    public boolean addItem(PackageCacheInfo info) {
        long cacheSize = info.getInternalCacheSize();
        // The comparison is strict, so a cache of exactly 51200 bytes is not attached.
        if (cacheSize > 51200L) {
            attachItem(info);
            return true;
        }
        return false;
    }

    @Override
    public void refreshDeletedAbleSize() {
    }

    @Override
    public JunkGroup.ScanType getTargetScanType() {
        return JunkGroup.ScanType.APP_SCAN;
    }

    @Override
    public String getStatisticsGroupName() {
        return "InternalAppCacheGroup";
    }

    @Override
    public long getDeleteAbleSize(Integer... exceptTypes) {
        List<Integer> exceptList = null;
        if (exceptTypes != null && exceptTypes.length > 0) {
            exceptList = Arrays.asList(exceptTypes);
        }

        long retval = 0;

        synchronized (groupItems) {
            for (CacheItem it: groupItems) {
                if (exceptList != null && exceptList.contains(it.getCategory())) {
                    continue;
                }

                // The cast holds because addItem attaches only PackageCacheInfo objects.
                PackageCacheInfo item = (PackageCacheInfo) it;

                if (item.isDeletedItem()) {
                    continue;
                }
                // Adds the package's reported internal cache size, not a re-measured directory
                // size.
                retval += item.getInternalCacheSize();
            }
        }
        return retval;
    }

    @Override
    public long getDeletedTotalSize() {
        long retval = 0;

        synchronized (groupItems) {
            for (CacheItem it: groupItems) {
                if (it.isDeletedItem()) {
                    PackageCacheInfo item = (PackageCacheInfo) it;
                    CacheDirectoryItem internalDir = item.getInternalCacheDirectoryItem();
                    // A deleted package adds its cache size only while its internal cache
                    // directory item is not flagged as deleted itself.
                    if (!internalDir.isDeletedItem()) {
                        retval += item.getInternalCacheSize();
                    }
                }
            }
        }
        return retval;
    }
}
