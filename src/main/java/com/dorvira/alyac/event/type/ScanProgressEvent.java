/*
 * Reports scan progress for one target, with its group, a percentage and how many items in that
 * group are done. Every field is set by the constructor, and only the item can be replaced later.
 */
package com.dorvira.alyac.event.type;

import app.model.ScanTarget;

public class ScanProgressEvent {

    public int percentage;
    public ScanTarget item;
    public ScanNotifyEvent.GroupType groupType = ScanNotifyEvent.GroupType.UNKNOWN;
    public long progressedCountInGroup;

    /**
     * The percentage and count are stored exactly as passed in and are not checked against each
     * other or against a range.
     */
    public ScanProgressEvent(ScanNotifyEvent.GroupType groupType, int percentage, ScanTarget item, long progressedCountInGroup) {
        this.groupType = groupType;
        this.percentage = percentage;
        this.item = item;
        this.progressedCountInGroup = progressedCountInGroup;
    }

    public ScanNotifyEvent.GroupType getGroupType() {
        return groupType;
    }

    public ScanTarget getItem() {
        return item;
    }

    public int getPercentage() {
        return percentage;
    }

    public long getProgressedCountInGroup() {
        return progressedCountInGroup;
    }

    public void setItem(ScanTarget item) {
        this.item = item;
    }
}
