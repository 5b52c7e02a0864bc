/*
 * Receives the asynchronous size callbacks of PackageSizeCalculator's legacy path, writing into
 * the map and latch it shares with the waiting caller.
 */
package app.storage2;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

// Collects the total size of each package into the map and counts down the latch per callback.
public final class PackageSizeObserver extends IPackageStatsObserver.Stub {

    public final CountDownLatch latch;

    public final HashMap sizes;

    public PackageSizeObserver(HashMap map, CountDownLatch countDownLatch) {
        this.sizes = map;
        this.latch = countDownLatch;
    }

    @Override
    public void onGetStatsCompleted(PackageStats packageStats, boolean succeeded) {
        // A failed result adds no entry but still counts down, so the waiter is released once
        // every request has answered.
        if (succeeded) {
            // Code, data and cache, internal and external, e.g. code 10, data 20 and cache 5 with
            // no external bytes gives 35.
            this.sizes.put(packageStats.packageName, Long.valueOf(packageStats.externalDataSize + packageStats.dataSize + packageStats.externalCacheSize + packageStats.cacheSize + packageStats.codeSize + packageStats.externalCodeSize));
        }
        this.latch.countDown();
    }
}
