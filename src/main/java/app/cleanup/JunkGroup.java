package app.cleanup;

import app.cache.CacheDirectoryItem;
import app.cache.CacheItem;
import app.cache.PackageCacheInfo;
import app.scan4.CacheScanner;

import java.util.List;
import java.util.Set;

import ui.StatisticsRecord;

/**
 * Base for cleanup groups. Subclasses supply the item set and its totals.
 */
public abstract class JunkGroup {

    public enum ScanType {
        UNKNOWN, APP_SCAN, FILE_FULL_SCAN, FILE_FIXED_SCAN, ETC_SCAN
    }

    public abstract ScanType getTargetScanType();
    // not delete items count / size on clean time
    public abstract long getDeleteAbleSize(Integer... targetDirs);
    public abstract long getDeleteAbleCount(Integer... targetDirs);
    // deleted total size
    public abstract long getDeletedTotalSize();
    // check is clear group
    public abstract boolean isClearGroup();
    // get item set
    public abstract Set<? extends CacheItem> getItemSet();
    // refresh deleted able size
    public abstract void refreshDeletedAbleSize();
    // ui/statistics
    public abstract List<StatisticsRecord> getStatisticsModelList(long noneClearMinSize);
    // get group name
    public abstract String getStatisticsGroupName();

    /**
     * The default overloads reject every item. Which overload runs depends on the argument's
     * static type, so subclasses override the ones they accept.
     */
    public boolean addItem(CacheItem cacheItem) { return false; }

    public boolean addItem(PackageCacheInfo cacheInfo) { return false; }

    public boolean addItem(CacheDirectoryItem cacheInfo) { return false; }

    public void setItemInfo(CacheScanner cacheScanner) { }

    // item remove
    public void remove(CacheItem cacheItem) {
        // Locks on the set object itself. For Collections.synchronizedSet this is the same mutex
        // its own methods use.
        synchronized (getItemSet()) {
            getItemSet().remove(cacheItem);
        }
    }

}
