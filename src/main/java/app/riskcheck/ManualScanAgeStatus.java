/*
 * Reports Dangerous once the time since the last manual scan reaches dayThreshold days, and Normal
 * otherwise. The elapsed time comes from getAnalysedDate. The threshold is 0 until setDayThreshold
 * is called, and at 0 every result is Dangerous.
 */
package app.riskcheck;

import android.content.Context;

import app.scan5.ScanSummaryRepository;
import safety.issue.AnalysedDateIssue;
import safety.issue.CachedIssueEvaluator;
import safety.issue.DayThresholdSetting;
import safety.issue.IssueStatus;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class ManualScanAgeStatus extends CachedIssueEvaluator implements AnalysedDateIssue, DayThresholdSetting {
    public volatile int dayThreshold;

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        long analysedDate = this.getAnalysedDate();
        // Example: with a threshold of 14 days, a scan 20 days ago gives Dangerous and one 3 days
        // ago gives Normal.
        IssueStatus status = analysedDate >= TimeUnit.DAYS.toMillis(((long)this.dayThreshold)) ? IssueStatus.Dangerous : IssueStatus.Normal;
        Objects.toString(status);
        TimeUnit.MILLISECONDS.toDays(analysedDate);
        return status;
    }

    @Override
    public long getAnalysedDate() {
        long lastManualScanUsedTime = ScanSummaryRepository.INSTANCE.getLastManualScanUsedTime(true);
        // No recorded manual scan gives 0 elapsed. A time later than the current clock is clamped
        // to 0 rather than going negative.
        return lastManualScanUsedTime <= 0L ? 0 : Math.max(System.currentTimeMillis() - lastManualScanUsedTime, 0);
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
