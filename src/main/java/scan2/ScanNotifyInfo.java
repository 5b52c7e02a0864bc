/*
 * Mutable message describing scan state: start, finish, cancel and force-stop flags, which result
 * group it concerns, the engine results and scanned targets for that group, and a position counter
 * within the group. A new instance is neither started nor finished, has group UNKNOWN and has two
 * empty lists.
 */
package scan2;

import app.model.ScanTarget;
import app.scan.data.EngineScanResult;

import java.util.ArrayList;
import java.util.List;

public class ScanNotifyInfo {
    /**
     * Groups split app and file scanning into local and cloud variants; TOTAL stands for all
     * groups and UNKNOWN is the default.
     */
    public enum GroupType {
        UNKNOWN,
        TOTAL,
        APP_LOCAL,
        APP_CLOUD,
        FILE_LOCAL,
        FILE_CLOUD,
    }

    /**
     * The start and finish setters always assign these two flags as opposites.
     */
    public boolean start;
    public boolean finish;

    public boolean forceStop;
    public boolean cancel;
    public GroupType groupType;

    public List<EngineScanResult> scanResultList;

    public List<ScanTarget> appItemList;

    /**
     * Both counters start at 0, and nothing here checks that the position stays within the group
     * size.
     */
    public long groupItemSize;

    public long currentItemPosition;

    public ScanNotifyInfo() {
        start = false;
        finish = false;
        forceStop = false;
        cancel = false;
        groupType = GroupType.UNKNOWN;
        scanResultList = new ArrayList<>();
        appItemList = new ArrayList<>();
    }

    public boolean isStart() {
        return start;
    }

    /**
     * Passing true also clears finish, and passing false sets finish.
     */
    public void setStart(boolean shouldStart) {
        this.start = shouldStart;
        this.finish = !shouldStart;
    }

    public boolean isFinish() {
        return finish;
    }

    /**
     * Sets finish, sets start to its opposite, and records whether the end was a cancel;
     * setFinish(true, true) leaves start false, finish true and cancel true.
     */
    public void setFinish(boolean shouldFinish, boolean shouldCancel) {
        this.finish = shouldFinish;
        this.start = !shouldFinish;
        this.cancel = shouldCancel;
    }

    public boolean isForceStop() {
        return forceStop;
    }

    /**
     * forceStop is independent of the start, finish and cancel flags and is changed only by this
     * setter.
     */
    public void setForceStop(boolean shouldStop) {
        this.forceStop = shouldStop;
    }

    public boolean isCancel() {
        return cancel;
    }

    public GroupType getGroupType() {
        return groupType;
    }

    public void setGroupType(GroupType type) {
        groupType = type;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes to that list show
     * through getScanResultList.
     */
    public void setScanResultList(List<EngineScanResult> resultList) {
        scanResultList = resultList;
    }

    public List<EngineScanResult> getScanResultList() {
        return scanResultList;
    }

    public void setGroupItemSize(long groupItemSize) {
        this.groupItemSize = groupItemSize;
    }

    public long getGroupItemSize() {
        return groupItemSize;
    }

    public void setCurrentItemPosition(long currentItemPosition) {
        this.currentItemPosition = currentItemPosition;
    }

    public long getCurrentItemPosition() {
        return currentItemPosition;
    }

    public List<ScanTarget> getAppItemList() {
        return appItemList;
    }

    public void setAppItemList(List<ScanTarget> appItemList) {
        this.appItemList = appItemList;
    }
}
