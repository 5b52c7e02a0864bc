/*
 * Counts installed apps through AppInfoQueries, filtered by last use against a time dayThreshold
 * days back, and reports Dangerous when the count reaches countThreshold. Both thresholds are
 * volatile fields that only their setters change. The default getters return 10 apps and 90 days
 * but do not set the fields.
 */
package app.riskcheck;

import android.content.Context;

import app.database.AppInfoQueries;
import safety.issue.CachedIssueEvaluator;
import safety.issue.CountIssue;
import safety.issue.CountThresholdSetting;
import safety.issue.DayThresholdSetting;
import safety.issue.IssueStatus;

import java.util.Objects;

public final class InstalledAppStatus extends CachedIssueEvaluator implements CountIssue, CountThresholdSetting, DayThresholdSetting {
    public int count;
    public volatile int countThreshold;
    public volatile int dayThreshold;

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        // Both thresholds are read at evaluation time, so changing one through its setter affects
        // the next evaluation.
        this.count = AppInfoQueries.getInstalledAppInfoCountFilterLastUsingTime(1L,
                AppInfoQueries.getTimeTargetDaysAgo(this.dayThreshold));
        // Example: with countThreshold 10, 9 apps give Normal and 10 or more give Dangerous.
        IssueStatus status = this.count < this.countThreshold ? IssueStatus.Normal : IssueStatus.Dangerous;
        Objects.toString(status);
        return status;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public int getCountThreshold() {
        return this.countThreshold;
    }

    @Override
    public int getDayThreshold() {
        return this.dayThreshold;
    }

    @Override
    public int getDefaultCountThreshold() {
        return 10;
    }

    @Override
    public int getDefaultDayThreshold() {
        return 90;
    }

    @Override
    public void setCountThreshold(int countThreshold) {
        this.countThreshold = countThreshold;
    }

    @Override
    public void setDayThreshold(int dayThreshold) {
        this.dayThreshold = dayThreshold;
    }
}
