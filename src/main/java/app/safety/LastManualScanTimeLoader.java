package app.safety;

import androidx.annotation.NonNull;

import app.scan5.ScanSummaryRepository;

/**
 * Loads the last manual scan time for the given includeParking flag; ManualScanTimeCache builds on
 * it.
 */
public final class LastManualScanTimeLoader extends n40.z_2<Boolean, Long> {
    public LastManualScanTimeLoader() {
        super(0);
    }

    public Long load(@NonNull Boolean includeParking) {
        return ScanSummaryRepository.INSTANCE.getLastManualScanUsedTime(includeParking);
    }
}
