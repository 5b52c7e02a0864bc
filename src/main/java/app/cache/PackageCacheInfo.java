/*
 * Tracks one app package's cache and junk sizes for the cleaner list. Sizes come from two sources:
 * PackageStats, which the PackageStatsObserver callback fills in during evaluateSize, and three
 * sets of CacheDirectoryItem (cacheItems, directoryItems, junkItems), whose sizes are computed on
 * demand. Deleting only marks items, and checkDirectoryItems later prunes the marked ones from the
 * sets. The size getters read whatever stats and directory sizes have been gathered so far, so
 * evaluateSize must run first for complete figures. Equality uses the package name, since
 * getFullPath returns it.
 */
package app.cache;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;

import app.log.Logger2;
import app.storage2.PackageSizeCalculator;
import app.util4.PackageUtils;
import app.util4.VersionChecks;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class PackageCacheInfo extends AbstractJunkItem{
    public final Context context;
    public PackageSizeCalculator packageSizeHelper;
    public CacheDirectoryItem externalCacheDirItem;
    public CacheDirectoryItem sdCardCacheDirItem;
    public AppCacheDirItem internalCacheDirItem;
    /**
     * -1 marks the cache as not useful (see isUsefulCache). Any other value changes how external
     * cache is counted in deleteCache and getExternalCacheSize.
     */
    public int cacheType = -1;
    public final HashSet cacheItems = new HashSet();
    public final HashSet directoryItems = new HashSet();
    /**
     * Used only by getJunkSize, which also holds the instance monitor.
     */
    public final Object junkLock = new Object();

    public final boolean systemApp;

    public final HashSet junkItems = new HashSet();


    public final String packageName;

    public String label;

    /**
     * Stays null until the stats callback succeeds, and is reset by refreshEvaluateSize. Every
     * reader copies it to a local variable before the null check.
     */
    public transient PackageStats packageStats;

    public PackageCacheInfo(Context context, ApplicationInfo appInfo) {
        this.context = context;
        this.packageName = appInfo.packageName;
        // The package name is the fallback label if the label lookup below fails.
        this.label = this.packageName;

        this.systemApp = PackageUtils.isSystemPackage(appInfo);
        this.internalCacheDirItem= new AppCacheDirItem(this);
        try{
            this.label = PackageUtils.getLabel(context, this.packageName);
        }catch(PackageManager.NameNotFoundException exception){
            Logger2.exception(exception);
            exception.toString();
        }catch (Exception e){
            Logger2.exception(e);
        }
        try {
            // If construction throws, packageSizeHelper stays null, and the stats query in
            // evaluateSize then fails inside its catch, leaving packageStats null.
            this.packageSizeHelper = new PackageSizeCalculator(this.context);
        }catch (NoSuchMethodException exception){
            Logger2.exception(exception);
            exception.toString();
        }catch(Exception e){
            Logger2.exception(e);
        }
    }

    public PackageCacheInfo(Context context, String packageName, CharSequence label) {
        boolean fromXpsean;
        this.context = context;
        this.packageName = packageName;
        // label must be non-null here.
        this.label = label.toString();

        this.internalCacheDirItem = new AppCacheDirItem(this);
        try {
            this.packageSizeHelper = new PackageSizeCalculator(this.context);
        } catch (NoSuchMethodException exception){
            Logger2.exception(exception);
            exception.toString();
        }catch (Exception e){
            Logger2.exception(e);
        }
        try {
            // A package that cannot be found is treated as not a system app.
            fromXpsean = PackageUtils.isSystemPackage(this.context, this.packageName);
        } catch (PackageManager.NameNotFoundException exception) {
            exception.toString();
            fromXpsean = false;
        } catch (Exception e) {
            Logger2.exception(e);
            fromXpsean = false;
        }
        this.systemApp = fromXpsean;
    }


    /**
     * Skips directories whose relative path starts with "/Android/": "/Android/data/x" is left out
     * and "/Download/x" is counted.
     */
    public final long getDirectoryItemsSize() {
        long dirSize = 0;
        for (CacheDirectoryItem dirItem : (HashSet<CacheDirectoryItem>) this.directoryItems) {
            if (!dirItem.getRelativePath().startsWith("/Android/")) {
                dirSize += dirItem.getTotalSize();
            }
        }
        return dirSize;
    }

    public void addCacheItem(CacheDirectoryItem dirItem) {
        this.cacheItems.add(dirItem);
    }

    public void addDirectoryItem(CacheDirectoryItem dirItem) {
        this.directoryItems.add(dirItem);
    }
    
    /**
     * A directory is sized the first time it is added, and it is kept only if it holds at least
     * one byte, so an empty directory is never added as junk.
     */
    public synchronized void addJunkItem(CacheDirectoryItem dirItem, int i, String desc) {
        if (!dirItem.isInitDirectorySize()) {
            dirItem.calculateDirectorySize();
        }
        if (dirItem.getTotalSize() > 0) {
            dirItem.setCacheType(i);
            dirItem.cacheDesc = desc;
            junkItems.add(dirItem);
        }
    }

    
    public synchronized void checkDirectoryItems() {
        // Drops the external cache item once it has been marked deleted, and keeps it otherwise.
        if (!(this.externalCacheDirItem == null || !this.externalCacheDirItem.isDeletedItem() || this.externalCacheDirItem == null)) {
            this.externalCacheDirItem = null;
        }
        // Loops over an array copy so that removing from the set during the loop does not throw
        // ConcurrentModificationException.
        for (CacheDirectoryItem dirItem : (CacheDirectoryItem[])this.junkItems.toArray(new CacheDirectoryItem[this.junkItems.size()])) {
            if (dirItem.isDeletedItem()) {
                this.junkItems.remove(dirItem);
            }
        }
        for (CacheDirectoryItem dirItem : (CacheDirectoryItem[])this.directoryItems.toArray(new CacheDirectoryItem[this.directoryItems.size()])) {
            if (dirItem.isDeletedItem()) {
                this.directoryItems.remove(dirItem);
            }
        }
        for (CacheDirectoryItem dirItem : (CacheDirectoryItem[])this.cacheItems.toArray(new CacheDirectoryItem[this.cacheItems.size()])) {
            if (dirItem.isDeletedItem()) {
                this.cacheItems.remove(dirItem);
            }
        }
    }

    /**
     * Marks the cache as cleared without removing anything: cacheSize is zeroed, but
     * externalCacheSize is zeroed only when cacheType is -1, so a useful external cache stays
     * counted. Junk items are marked deleted, but cacheItems and directoryItems are not.
     */
    public void deleteCache() {
        PackageStats stats = this.packageStats;
        if (stats != null) {
            stats.cacheSize = 0;
            if (this.cacheType == -1) {
                stats.externalCacheSize = 0;
            }
        }
        if (this.externalCacheDirItem != null) {
            this.externalCacheDirItem.setDeletedItem(true);
        }

        this.internalCacheDirItem.setDeletedItem(true);
        for (CacheDirectoryItem item : (HashSet<CacheDirectoryItem>) this.junkItems){
            item.setDeletedItem(true);
        }
    }

    public void evaluateSize() {
        // Asks for stats only when VersionChecks.isOverMashmallow() is false and no stats are held
        // yet. The latch waits at most one second, and a reply that comes later still sets
        // packageStats through the observer.
        if(!VersionChecks.isOverMashmallow() && this.packageStats == null){
            CountDownLatch countDownLatch = new CountDownLatch(1);
            try {
                this.packageSizeHelper.getPackageSizeInfo(this.packageName, new PackageStatsObserver(this, countDownLatch));
                countDownLatch.await(1, TimeUnit.SECONDS);
            }catch (Exception tr){
                tr.toString();
            }

        }

        // Recomputes every cache and junk directory size on every call. Unlike the getters, it
        // does not check isInitDirectorySize first.
        for (CacheDirectoryItem item : (HashSet<CacheDirectoryItem>) this.cacheItems) {
            item.calculateDirectorySize();
        }

        for (CacheDirectoryItem item : (HashSet<CacheDirectoryItem>) this.junkItems) {
            item.calculateDirectorySize();
        }
    }

    public Set<CacheDirectoryItem> getCacheItemSet() {
        return this.cacheItems;
    }

    public Context getContext() {
        return this.context;
    }

    @Override
    public long getDeleteAbleSize() {
        if (isDeletedItem()) {
            return 0;
        }
        return getTotalSize();
    }

    @Override
    public String getDescription() {
        return this.packageName;
    }

    public CacheDirectoryItem getExternalCacheDirItem() {
        // Computes the directory size once, on the first access.
        if (this.externalCacheDirItem != null && !this.externalCacheDirItem.isInitDirectorySize()) {
            this.externalCacheDirItem.calculateDirectorySize();
        }
        return this.externalCacheDirItem;
    }

    /**
     * Adds OBB size, external cache (only when cacheType is not -1) and every cacheItems size.
     * Example: OBB 100, external cache 50 and one item of 30 give 180 with cacheType 2 and 130
     * with cacheType -1.
     */
    public long getExternalCacheSize() {
        long size = 0;
        PackageStats stats = this.packageStats;
        if (stats != null) {
            size = stats.externalObbSize + 0;
            if (this.cacheType != -1) {
                size += stats.externalCacheSize;
            }
        }
        for (CacheDirectoryItem item : (HashSet<CacheDirectoryItem>) this.cacheItems) {
            size += item.getTotalSize();
        }
        return size;
    }

    @Override
    public String getFullPath() {
        return this.packageName;
    }

    public CacheDirectoryItem getInternalCacheDirectoryItem() {
        return this.internalCacheDirItem;
    }
    
    public long getInternalCacheSize() {
        // Guards against a null item, although both constructors and refreshEvaluateSize always
        // set one.
        if(this.internalCacheDirItem == null) {
            return 0;
        }else {
            return this.internalCacheDirItem.getTotalSize();
        }
    }
    
    public Set<CacheDirectoryItem> getJunkItemSet() {
        return this.junkItems;
    }

    /**
     * Counts only junk items not marked deleted, so the result drops to 0 after deleteCache.
     */
    public synchronized long getJunkSize() {
        long totalSize;
        synchronized (this.junkLock) {
            totalSize = 0;
            for (CacheDirectoryItem dirItem : (HashSet<CacheDirectoryItem>) this.junkItems) {
                if (!dirItem.isDeletedItem()) {
                    totalSize += dirItem.getTotalSize();
                }
            }
        }
        return totalSize;
    }

    @Override
    public String getName() {
        return this.label;
    }

    public CacheDirectoryItem getSDCardCacheDirItem() {
        if (this.sdCardCacheDirItem != null && !this.sdCardCacheDirItem.isInitDirectorySize()) {
            this.sdCardCacheDirItem.calculateDirectorySize();
        }
        return this.sdCardCacheDirItem;
    }
    
    /**
     * Returns code + (directories outside /Android/ + data − junk − cacheItems) + (cache +
     * external cache + junk). Junk is subtracted and then added back. Example: code 10,
     * directories 20, data 100, junk 30, cacheItems 5, cache 40 and external cache 0 give 10 + 85
     * + 70 = 165.
     */
    @Override
    public long getTotalSize() {
        long size;
        long cacheSize;
        long junkSize = 0;
        PackageStats stats = this.packageStats;
        long codeSize = stats == null ? 0 : stats.codeSize + stats.externalCodeSize;
        long dataSize = stats == null ? 0 : stats.dataSize + stats.externalDataSize;
        size = this.getDirectoryItemsSize() + dataSize;

        for (CacheDirectoryItem dirItem : (HashSet<CacheDirectoryItem>) this.junkItems) {
            size -= dirItem.getTotalSize();
        }

        for (CacheDirectoryItem dirItem : (HashSet<CacheDirectoryItem>) this.cacheItems) {
            size -= dirItem.getTotalSize();
        }

        // Reads packageStats again and sums junk while holding the instance monitor, which
        // addJunkItem, checkDirectoryItems and getJunkSize also hold.
        synchronized (this) {
            stats = this.packageStats;
            if (stats == null) {
                cacheSize = 0;
            }
            else {
                cacheSize = stats.cacheSize + stats.externalCacheSize;
            }

            for (CacheDirectoryItem dirItem : (HashSet<CacheDirectoryItem>) this.junkItems) {
                junkSize = dirItem.getTotalSize() + junkSize;
            }

            cacheSize += junkSize;
        }

        return codeSize + size + cacheSize;
    }

    public int getsUsefulCacheType() {
        return this.cacheType;
    }

    public boolean isSystemApp() {
        return this.systemApp;
    }

    public boolean isUsefulCache() {
        return this.cacheType != -1;
    }
    
    public void refreshEvaluateSize() {
        this.packageStats = null;
        // A fresh internal item drops the old deleted flag and size, and clearing packageStats
        // lets evaluateSize query again.
        this.internalCacheDirItem = new AppCacheDirItem(this);
        evaluateSize();
    }

    public void setCacheType(int type) {
        this.cacheType = type;
    }
    
    public void setDeleteInternalCacheDirectoryItem(boolean deleted) {
        this.internalCacheDirItem.setDeletedItem(deleted);
    }

    /**
     * Marks the external, internal and directoryItems entries along with the package. junkItems
     * and cacheItems keep their own flags.
     */
    @Override
    public void setDeletedItem(boolean deleted) {
        super.setDeletedItem(deleted);
        if (this.externalCacheDirItem != null) {
            this.externalCacheDirItem.setDeletedItem(deleted);
        }
        this.internalCacheDirItem.setDeletedItem(deleted);
        for (CacheDirectoryItem dirItem : (HashSet<CacheDirectoryItem>) this.directoryItems) {
            dirItem.setDeletedItem(deleted);
        }
    }

    public void setExternalCacheDirItem(CacheDirectoryItem dirItem) {
        this.externalCacheDirItem = dirItem;
    }
    
    public void setSDCardCacheDirItem(CacheDirectoryItem directoryItem) {
        this.sdCardCacheDirItem = directoryItem;
    }
}
