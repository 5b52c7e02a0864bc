/*
 * Progress snapshot for one scan group, giving the percentage, the target currently being
 * processed and how many items of the group have been handled.
 */
package scan2;

import app.model.ScanTarget;

public class ScanProgressInfo {

    public final ScanNotifyInfo.GroupType groupType;

    /**
     * Stored as given, with no check that it lies between 0 and 100.
     */
    public final int percentage;

    /**
     * The only mutable field, so a snapshot can be pointed at a different target after
     * construction.
     */
    public ScanTarget item;
    /**
     * Filled from the constructor's digested argument.
     */
    public final long progressedCountInGroup;

    public ScanProgressInfo(ScanNotifyInfo.GroupType type, int progress, ScanTarget item, long digested) {
        this.groupType = type;
        this.percentage = progress;
        this.item = item;
        this.progressedCountInGroup = digested;
    }

    public ScanNotifyInfo.GroupType getGroupType() {
        return groupType;
    }

    public int getPercentage() {
        return percentage;
    }

    public ScanTarget getItem() {
        return item;
    }

    public void setItem(ScanTarget item) {
        this.item = item;
    }

    public long getProgressedCountInGroup() {
        return progressedCountInGroup;
    }
}
