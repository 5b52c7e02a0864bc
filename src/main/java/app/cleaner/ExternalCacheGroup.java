/*
 * Attaches a package's external cache directory and its SD-card cache directory from the app scan,
 * provided the package's cache is not marked useful and each directory holds data.
 */
package app.cleaner;

import app.cache.CacheDirectoryItem;
import app.cache.PackageCacheInfo;
import app.cleanup.AbstractJunkGroup;
import app.cleanup.JunkGroup;

public class ExternalCacheGroup extends AbstractJunkGroup {

    @Override
    public boolean addItem(PackageCacheInfo cacheInfo) {
        // The gate uses the internal cache size, so a package whose internal cache is zero or
        // negative is refused before either directory is examined.
        long size = cacheInfo.getInternalCacheSize();

        if (size <= 0) {
            return false;
        }

        boolean attached = false;

        if (!cacheInfo.isUsefulCache()) {
            CacheDirectoryItem item = cacheInfo.getExternalCacheDirItem();
            if (item != null && item.getTotalSize() > 0) {
                attached = true;
                attachItem(item);
            }
        }

        if (!cacheInfo.isUsefulCache()) {
            CacheDirectoryItem item = cacheInfo.getSDCardCacheDirItem();
            if (item != null && item.getTotalSize() > 0) {
                attached = true;
                attachItem(item);
            }
        }
        // True when at least one of the two directories was attached.
        return attached;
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
        return "ExternalAppCacheGroup";
    }
}
