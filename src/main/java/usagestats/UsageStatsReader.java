package usagestats;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the system usage statistics; without usage access the system returns none.
 */
public final class UsageStatsReader {
    public final Context context;

    public UsageStatsReader(Context context) {
        this.context = context;
    }

    /**
     * intervalType is one of UsageStatsManager.INTERVAL_*; begin and end are epoch milliseconds.
     */
    public List<UsageEntry> queryUsageStats(int intervalType, long beginTime, long endTime) {
        List<UsageEntry> entries = new ArrayList<>();
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (manager == null) {
            return entries;
        }
        List<UsageStats> stats = manager.queryUsageStats(intervalType, beginTime, endTime);
        if (stats != null) {
            for (UsageStats usageStats : stats) {
                entries.add(new UsageEntry(usageStats));
            }
        }
        return entries;
    }
}
