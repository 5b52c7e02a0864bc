/*
 * Counts privacy packages that have a recorded timestamp older than dayThreshold days, were last
 * used between that timestamp and now, and can be launched. Any such package makes the status
 * Dangerous. Usage comes from UsageStatsReader and is reduced to the newest use per package. The
 * recorded timestamps come from the PrivacyHistoryExist preferences, keyed by package name.
 */
package app.riskcheck;

import android.content.Context;
import android.content.SharedPreferences;

import privacy.PrivacyPackage;
import usagestats.UsageEntry;
import usagestats.UsageStatsReader;
import com.google.common.collect.Range;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import safety.issue.CachedIssueEvaluator;
import safety.issue.CountIssue;
import safety.issue.DayThresholdSetting;
import safety.issue.IssueStatus;

import app.util4.PermissionUtils;

public final class PrivacyHistoryStatus extends CachedIssueEvaluator implements CountIssue, DayThresholdSetting {
    public int count;
    public volatile int dayThreshold;

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        // When usage stats exist but access is not granted, the check reports Normal and sets
        // count to 0 without reading any usage.
        if(PermissionUtils.isUsageStatsAvailable() && !PermissionUtils.isUsageStatsEnabled(context)) {
            count = 0;
            Objects.toString(IssueStatus.Normal);
            return IssueStatus.Normal;
        }

        SharedPreferences prefs = context.getSharedPreferences("PrivacyHistoryExist", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        long thresholdTime = now - TimeUnit.DAYS.toMillis(dayThreshold);
        // Latest usage time per package
        Map<String, Long> lastUsedTimes = new HashMap<>();
        for (UsageEntry entry: new UsageStatsReader(context).queryUsageStats(3, (long)Long.MIN_VALUE, Long.MAX_VALUE)){
            Long lastUsed = lastUsedTimes.get(entry.getPackageName());
            // An equal or older entry is skipped, so the map ends up holding each package's
            // largest lastTimeUsed.
            if(lastUsed != null && lastUsed >= entry.getLastTimeUsed()) continue;
            lastUsedTimes.put(entry.getPackageName(), entry.getLastTimeUsed());
        }

        int found = 0;
        for (PrivacyPackage privacyPackage: PrivacyPackage.values()){
            String packageName = privacyPackage.getPrivacyPackageName();
            long recordedTime = prefs.getLong(packageName, 0);
            // Skips packages never recorded (0 or less) and packages recorded within the last
            // dayThreshold days.
            if(recordedTime <= 0 || recordedTime >= thresholdTime) continue;
            Long lastUsed = lastUsedTimes.get(packageName);
            // A package with no usage maps to -1, which is outside the range, so it is skipped.
            // Example: recorded 20 days ago with a threshold of 14 and last used 3 days ago falls
            // in range, so it counts if it is launchable.
            if(!Range.closed(recordedTime, now).contains(lastUsed == null ? -1L : lastUsed) || !privacyPackage.isLaunchAble(context)) continue;
            ++found;
        }
        this.count = found;

        IssueStatus status = this.count > 0 ? IssueStatus.Dangerous : IssueStatus.Normal;
        Objects.toString(status);
        return status;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public int getDayThreshold() {
        return this.dayThreshold;
    }

    @Override
    public int getDefaultDayThreshold() {
        return 14;
    }

    @Override
    public void setDayThreshold(int dayThreshold) {
        this.dayThreshold = dayThreshold;
    }
}
