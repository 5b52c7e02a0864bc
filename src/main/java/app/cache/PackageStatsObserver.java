/*
 * Receives one package-size reply from the package manager for a PackageCacheInfo. It stores the
 * stats and the internal cache size, then releases the waiting latch whether the query succeeded
 * or failed.
 */
package app.cache;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

import java.util.concurrent.CountDownLatch;

public final class PackageStatsObserver extends IPackageStatsObserver.Stub{
    public final PackageCacheInfo owner;
    public final CountDownLatch latch;

    public PackageStatsObserver(PackageCacheInfo owner, CountDownLatch latch){
        this.owner = owner;
        this.latch = latch;
    }

    @Override
    public void onGetStatsCompleted(PackageStats pStats, boolean succeed){
        if(succeed) {
            owner.packageStats = pStats;
            // The internal item's size is set to internal plus external cache from the same stats.
            owner.internalCacheDirItem.setDirectorySize(pStats.cacheSize + pStats.externalCacheSize);
        }
        // Counted down even on failure, so evaluateSize never waits out the full timeout after a
        // failed reply.
        latch.countDown();
    }

}
