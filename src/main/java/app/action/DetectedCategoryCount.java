/*
 * Immutable pairing of a scan group type with the number of items of that type that were detected.
 */
package app.action;

import scan2.ScanNotifyInfo;

public final class DetectedCategoryCount {
    public final ScanNotifyInfo.GroupType type;
    public final long detectedCount;

    public DetectedCategoryCount(ScanNotifyInfo.GroupType detectedType, long detectedCount) {
        this.type = detectedType;
        this.detectedCount = detectedCount;
    }
}
