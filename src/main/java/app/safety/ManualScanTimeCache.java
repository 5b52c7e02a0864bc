package app.safety;

import java.util.concurrent.TimeUnit;

public abstract class ManualScanTimeCache {
    /**
     * Built with LastManualScanTimeLoader and a one-minute expireAfterWrite setting; CleanupItem
     * invalidates it.
     */
    public static final n40.c0 cache = n40.j.newBuilder().expireAfterWrite(1L, TimeUnit.MINUTES).build(new LastManualScanTimeLoader());
}
