/*
 * For each package listed in PrivacyPackage, records the last time it was used over the past day.
 * It queries usage stats and writes each time to PublicBoard under a permit obtained for that
 * package. The permit map is built once in the enum constructor, so it reflects PrivacyPackage at
 * first access.
 */
package app.dbupdate;

import android.content.Context;

import board.Permit;
import board.PublicBoard;
import privacy.PrivacyPackage;
import usagestats.UsageEntry;
import usagestats.UsageStatsReader;
import app.util4.PermissionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public enum PrivacyHistoryCollector {
    INSTANCE;

    /**
     * Maps a package name to the permit for its information ID. If two packages share a name, the
     * last permit put wins.
     */
    private Map<String, Permit> mPrivacyPackageNameMap = new HashMap<>();

    PrivacyHistoryCollector() {
        for (PrivacyPackage privacyPackage : PrivacyPackage.values()) {
            Permit permit = PublicBoard.INSTANCE.requestPermit(privacyPackage.getInformationId());
            mPrivacyPackageNameMap.put(privacyPackage.getPrivacyPackageName(), permit);
        }
    }

    public void updateLastUsed(Context context) {
        // Returns early only when usage stats are available but access is not granted. When
        // isUsageStatsAvailable is false, the query still runs.
        if (PermissionUtils.isUsageStatsAvailable() && !PermissionUtils.isUsageStatsEnabled(context)) {
            return;
        }

        UsageStatsReader usageStatsReader = new UsageStatsReader(context);

        long curMillis = System.currentTimeMillis();
        long pastMillis = curMillis - TimeUnit.DAYS.toMillis(1);
        // The window is the 24 hours before now, and the 4 is passed to the reader as given. A
        // null or empty result ends the method.
        List<UsageEntry> usageEntries = usageStatsReader.queryUsageStats(4, pastMillis, curMillis);
        if (usageEntries == null || usageEntries.isEmpty()) {
            return;
        }

        // Packages outside the map are ignored. When a package appears in several entries, the
        // last entry written wins.
        for (UsageEntry usageEntry : usageEntries) {
            if (mPrivacyPackageNameMap.containsKey(usageEntry.getPackageName())) {
                PublicBoard.INSTANCE.write(mPrivacyPackageNameMap.get(usageEntry.getPackageName()), usageEntry.getLastTimeUsed());
            }
        }
    }
}
