package com.dorvira.alyac;

import com.dorvira.alyac.common_utils.android.pkg.PackageSizeReader;

import java.util.concurrent.CountDownLatch;

/** Adds each package's cache size to the service's total and counts the package as answered. */
class AYOptimizationCacheSizeReadCallback implements PackageSizeReader.Callback {
    private final AYOptimizationService service;
    private final CountDownLatch latch;

    AYOptimizationCacheSizeReadCallback(AYOptimizationService service, CountDownLatch latch) {
        this.service = service;
        this.latch = latch;
    }

    @Override
    public void onPackageSize(String packageName, long cacheBytes, boolean succeeded) {
        synchronized (service) {
            if (succeeded) {
                service.totalSize += cacheBytes;
            }
            service.progress++;
        }
        latch.countDown();
    }
}
