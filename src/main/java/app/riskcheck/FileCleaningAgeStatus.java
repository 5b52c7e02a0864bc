/*
 * Reports Dangerous once the time since the last file cleaning reaches dayThreshold days, and
 * Normal otherwise. getAnalysedDate supplies the elapsed milliseconds. dayThreshold stays 0 until
 * setDayThreshold is called, and with 0 even a never-run cleaning compares as Dangerous.
 */
package app.riskcheck;

import android.content.Context;

import app.prefs.StorageCleanPrefs;
import safety.issue.AnalysedDateIssue;
import safety.issue.CachedIssueEvaluator;
import safety.issue.DayThresholdSetting;
import safety.issue.IssueStatus;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class FileCleaningAgeStatus extends CachedIssueEvaluator implements AnalysedDateIssue, DayThresholdSetting {
    public volatile int dayThreshold;

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        long analysedDate = this.getAnalysedDate();
        // Example: 14 days is 1,209,600,000 ms, so a cleaning 15 days ago gives Dangerous and one
        // 13 days ago gives Normal.
        IssueStatus status = analysedDate >= TimeUnit.DAYS.toMillis(((long)this.dayThreshold)) ? IssueStatus.Dangerous : IssueStatus.Normal;
        Objects.toString(status);
        TimeUnit.MILLISECONDS.toDays(analysedDate);
        return status;
    }

    @Override
    public long getAnalysedDate() {
        long fileCleaningLastRunTime = StorageCleanPrefs.INSTANCE.getFileCleaningLastRunTime();
        // A missing or non-positive last run time yields 0. A last run time in the future is
        // clamped to 0 instead of going negative.
        return fileCleaningLastRunTime <= 0L ? 0 : Math.max(System.currentTimeMillis() - fileCleaningLastRunTime, 0);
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
