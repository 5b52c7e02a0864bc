/*
 * Reports Dangerous once the time since the last DraleNo scan reaches dayThreshold days, and
 * Normal otherwise. The elapsed milliseconds come from getAnalysedDate, and the threshold is set
 * only through setDayThreshold. Until that call the threshold is 0, which makes every result
 * Dangerous.
 */
package app.riskcheck;

import android.content.Context;

import app.prefs.DraleNoPrefs;
import safety.issue.AnalysedDateIssue;
import safety.issue.CachedIssueEvaluator;
import safety.issue.DayThresholdSetting;
import safety.issue.IssueStatus;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class FishingScanAgeStatus extends CachedIssueEvaluator implements AnalysedDateIssue, DayThresholdSetting {
    public volatile int dayThreshold;

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        long analysedDate = this.getAnalysedDate();
        // Reaching the limit counts as Dangerous. With a threshold of 14, exactly 14 days elapsed
        // is already Dangerous.
        IssueStatus status = analysedDate >= TimeUnit.DAYS.toMillis(((long)this.dayThreshold)) ? IssueStatus.Dangerous : IssueStatus.Normal;
        Objects.toString(status);
        TimeUnit.MILLISECONDS.toDays(analysedDate);
        return status;
    }

    @Override
    public long getAnalysedDate() {
        long lastDraleNoScanTime = DraleNoPrefs.INSTANCE.getLastDraleNoScanTime();
        // No recorded scan (0 or less) gives 0 elapsed. A scan time ahead of the current clock
        // also gives 0 through the max.
        return lastDraleNoScanTime <= 0L ? 0 : Math.max(System.currentTimeMillis() - lastDraleNoScanTime, 0);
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
