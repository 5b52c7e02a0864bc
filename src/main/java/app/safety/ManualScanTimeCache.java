package app.safety;

import java.util.concurrent.TimeUnit;

public abstract class ManualScanTimeCache {
    /**
     * Built with LastManualScanTimeLoader and a one-minute expireAfterWrite setting; CleanupItem
     * invalidates it.
     */
    public static final com.google.common.cache.LoadingCache<Boolean, Long> cache = com.google.common.cache.CacheBuilder.newBuilder().expireAfterWrite(1L, TimeUnit.MINUTES).build(new LastManualScanTimeLoader());
}
