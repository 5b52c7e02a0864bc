package com.dorvira.alyac.common_utils.android.pkg;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.os.Process;
import android.os.storage.StorageManager;

/**
 * Reads the cache size of installed packages through the storage-statistics service (which needs
 * the usage-access permission for other packages).
 */
public class PackageSizeReader {

    /** Told the cache size of one package, or that it could not be read. */
    public interface Callback {
        void onPackageSize(String packageName, long cacheBytes, boolean succeeded);
    }

    private final StorageStatsManager storageStatsManager;

    /** Throws when the device has no storage-statistics service to read sizes from. */
    public PackageSizeReader(Context context) throws NoSuchMethodException {
        storageStatsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
        if (storageStatsManager == null) {
            throw new NoSuchMethodException("no storage statistics service");
        }
    }

    /** Reads the package's cache size and tells the callback, on the calling thread. */
    public void getPackageSize(String packageName, Callback callback) throws Exception {
        StorageStats stats = storageStatsManager.queryStatsForPackage(StorageManager.UUID_DEFAULT, packageName,
                Process.myUserHandle());
        callback.onPackageSize(packageName, stats.getCacheBytes(), true);
    }
}
