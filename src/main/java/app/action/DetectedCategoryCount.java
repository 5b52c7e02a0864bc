package app.action;

import scan.ScanNotifyInfo;

/**
 * Immutable pair of a detected type and how many of it were found.
 */
public final class DetectedCategoryCount {
    public final ScanNotifyInfo.DetectedType type;
    public final long detectedCount;

    public DetectedCategoryCount(ScanNotifyInfo.DetectedType detectedType, long detectedCount) {
        this.type = detectedType;
        this.detectedCount = detectedCount;
    }
}
