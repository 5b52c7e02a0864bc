/*
 * Samples used memory as a percentage and as a size through MemoryUtils, caches both for the
 * getters, and reports Dangerous when the percentage reaches percentThreshold. Only the percentage
 * decides the status.
 */
package app.riskcheck;

import android.content.Context;

import app.util4.MemoryUtils;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;
import safety.issue.PercentIssue;
import safety.issue.PercentThresholdSetting;
import safety.issue.SizeIssue;

import java.util.Objects;

public final class MemoryUsageStatus extends CachedIssueEvaluator implements PercentIssue, PercentThresholdSetting, SizeIssue {
    public int percent;
    public volatile int percentThreshold;
    public long size;

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        this.percent = MemoryUtils.getUsedMemoryPercent(context);
        // The size is a separate reading, so it may not match the moment the percentage was taken.
        this.size = MemoryUtils.getUsedMemorySize(context);
        // Example: with a threshold of 80, 79 percent gives Normal and 80 gives Dangerous. The
        // threshold is 0 until it is set, so any reading is Dangerous until then.
        IssueStatus status = this.percent < this.percentThreshold ? IssueStatus.Normal : IssueStatus.Dangerous;
        Objects.toString(status);
        return status;
    }

    @Override
    public int getDefaultPercentThreshold() {
        return 80;
    }

    @Override
    public int getPercent() {
        return this.percent;
    }

    @Override
    public int getPercentThreshold() {
        return this.percentThreshold;
    }

    @Override
    public long getSize() {
        return this.size;
    }

    @Override
    public void setPercentThreshold(int percentThreshold) {
        this.percentThreshold = percentThreshold;
    }
}
