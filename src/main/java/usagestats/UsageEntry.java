package usagestats;

import android.app.usage.UsageStats;

/**
 * One package's usage record for the queried interval.
 */
public final class UsageEntry {
    public final String packageName;
    public final long lastTimeUsed;
    public final long totalTimeInForeground;

    public UsageEntry(UsageStats usageStats) {
        this.packageName = usageStats.getPackageName();
        this.lastTimeUsed = usageStats.getLastTimeUsed();
        this.totalTimeInForeground = usageStats.getTotalTimeInForeground();
    }

    public String getPackageName() {
        return packageName;
    }

    public long getLastTimeUsed() {
        return lastTimeUsed;
    }

    public long getTotalTimeInForeground() {
        return totalTimeInForeground;
    }
}
