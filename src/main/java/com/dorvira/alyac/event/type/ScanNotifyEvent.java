/*
 * Carries scan lifecycle state between the scanner and its listeners. It holds the start, finish,
 * force-stop and cancel flags, which group is being scanned with its position and size, the
 * detected results, and the app targets. setStart and setFinish always write start and finish as
 * opposites, so one call moves the event between the running and finished states. forceStop is set
 * on its own and is not tied to the other flags.
 */
package com.dorvira.alyac.event.type;

import com.dorvira.alyac.database.types.ScanScannedSubItemV2;

import java.util.ArrayList;
import java.util.List;

import app.model.ScanTarget;

/**
 * 백신 스캔 및 결과 전달을 위한 event type
 */

public class ScanNotifyEvent {

    /**
     * Splits scan progress by target kind (app or file) and by where it is checked (local or
     * cloud); TOTAL covers all groups, and UNKNOWN is the default until a group is set.
     */
    public enum GroupType {
        UNKNOWN,
        TOTAL,
        APP_LOCAL,
        APP_CLOUD,
        FILE_LOCAL,
        FILE_CLOUD;
    }

    public boolean start = false;
    public boolean finish = false;
    public boolean forceStop = false;
    public boolean cancel = false;

    public GroupType groupType = GroupType.UNKNOWN;
    /**
     * The position within the current group, read together with groupItemSize as in "current of
     * size".
     */
    public long currentItemPosition;
    public long groupItemSize;

    /**
     * Both lists start empty rather than null, but the setters store whatever list is passed,
     * including null.
     */
    public List<ScanScannedSubItemV2> scanResultList = new ArrayList<>();
    public List<ScanTarget> appItemList = new ArrayList<>();

    public List<ScanTarget> getAppItemList() {
        return appItemList;
    }

    public long getCurrentItemPosition() {
        return currentItemPosition;
    }

    public long getGroupItemSize() {
        return groupItemSize;
    }

    public GroupType getGroupType() {
        return groupType;
    }

    public List<ScanScannedSubItemV2> getScanResultList() {
        return scanResultList;
    }

    public boolean isCancel() {
        return cancel;
    }

    public boolean isFinish() {
        return finish;
    }

    public boolean isForceStop() {
        return forceStop;
    }

    public boolean isStart() {
        return start;
    }

    public void setAppItemList(List<ScanTarget> appItemList) {
        this.appItemList = appItemList;
    }

    public void setCurrentItemPosition(long currentItemPosition) {
        this.currentItemPosition = currentItemPosition;
    }

    /**
     * For example, setFinish(true, true) leaves finish true, start false and cancel true, while
     * setFinish(false, false) marks the event as running again.
     */
    public void setFinish(boolean finish, boolean cancel) {
        // 기본 값 설정
        this.finish = finish;
        this.start = !finish;
        // cancel 설정
        this.cancel = cancel;
    }

    public void setForceStop(boolean forceStop) {
        this.forceStop = forceStop;
    }

    public void setGroupItemSize(long groupItemSize) {
        this.groupItemSize = groupItemSize;
    }

    public void setGroupType(GroupType groupType) {
        this.groupType = groupType;
    }

    public void setScanResultList(List<ScanScannedSubItemV2> scanResultList) {
        this.scanResultList = scanResultList;
    }

    /**
     * setStart(true) clears finish, and setStart(false) marks the event finished; cancel is left
     * as it was.
     */
    public void setStart(boolean start) {
        this.start = start;
        this.finish = !start;
    }

}
