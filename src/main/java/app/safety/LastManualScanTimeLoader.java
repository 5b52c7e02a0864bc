/*
 * Guava cache loader that fetches the last manual scan time from ScanSummaryRepository on a cache
 * miss, keyed by the includeParking flag.
 */
package app.safety;

import androidx.annotation.NonNull;

import app.scan5.ScanSummaryRepository;

public final class LastManualScanTimeLoader extends com.google.common.cache.CacheLoader<Boolean, Long> {
    public LastManualScanTimeLoader() {
        super();
    }

    public Long load(@NonNull Boolean includeParking) {
        return ScanSummaryRepository.INSTANCE.getLastManualScanUsedTime(includeParking);
    }
}
