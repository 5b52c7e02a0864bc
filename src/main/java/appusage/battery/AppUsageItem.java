/*
 * Keeps one package's usage figures: traffic, summed foreground time, latest use and a battery
 * score. The figures come either from entries queried here for a time window or from entries
 * passed in, and updateUsageStats fills all four and marks the item initialized.
 */
package appusage.battery;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.TrafficStats;

import usagestats.UsageEntry;
import usagestats.UsageStatsReader;

import java.util.ArrayList;
import java.util.List;

public final class AppUsageItem {
    public long batteryConsumeValue;
    public boolean initialized;
    public long lastTimeUsed;
    public PackageInfo packageInfo;
    public boolean stopped;
    public long totalTimeInForeground;
    public long trafficUsage;

    /**
     * packageInfo must be set first, because the traffic lookup dereferences its applicationInfo
     * uid.
     */
    public final void updateUsageStats(List<UsageEntry> list) {
        // Holds the sum of sent and received bytes for the app's uid, as reported by TrafficStats.
        long uidTxBytes = TrafficStats.getUidTxBytes(this.packageInfo.applicationInfo.uid) + TrafficStats.getUidRxBytes(this.packageInfo.applicationInfo.uid);
        this.trafficUsage = uidTxBytes;
        long j = 0;
        long j2 = 0L;
        // An empty list leaves both foreground total and last-used time at 0.
        if (!list.isEmpty()) {
            for (UsageEntry usageEntry : list) {
                j2 += usageEntry.getTotalTimeInForeground();
            }
        }
        this.totalTimeInForeground = j2;
        if (!list.isEmpty()) {
            j = 0;
            for (UsageEntry usageEntry : list) {
                // Keeps the largest lastTimeUsed, so entries with values at or below 0 never raise
                // it above 0.
                if (j < usageEntry.getLastTimeUsed()) {
                    j = usageEntry.getLastTimeUsed();
                }
            }
        }
        this.lastTimeUsed = j;
        // Score mixes foreground time with traffic in KiB.
        this.batteryConsumeValue = (this.trafficUsage / 1024) + this.totalTimeInForeground;
        this.initialized = true;
    }

    public final Long getBatteryConsumeValue() {
        return Long.valueOf(this.batteryConsumeValue);
    }

    public final Long getLastTimeUsed() {
        return Long.valueOf(this.lastTimeUsed);
    }

    public final String getPackageName() {
        return this.packageInfo.packageName;
    }

    public final Long getTotalTimeInForeground() {
        return Long.valueOf(this.totalTimeInForeground);
    }

    public final Long getTrafficUsage() {
        return Long.valueOf(this.trafficUsage);
    }

    public final void initialize(Context context, long j, long j2) {
        ArrayList arrayList = new ArrayList();
        // Queries every package for the window j to j2 and keeps only the entries whose package
        // name matches this item's.
        for (UsageEntry usageEntry : new UsageStatsReader(context).queryUsageStats(0, j, j2)) {
            if (usageEntry.getPackageName().equals(this.packageInfo.packageName)) {
                arrayList.add(usageEntry);
            }
        }
        updateUsageStats(arrayList);
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    public final boolean isStopped() {
        return this.stopped;
    }

    public final void setLastTimeUsed(long j) {
        this.lastTimeUsed = j;
    }

    public final void setStopped(boolean z) {
        this.stopped = z;
    }

    public final void initialize(List<UsageEntry> list) {
        updateUsageStats(list);
    }
}
