/*
 * Reports Dangerous only when no keywords are registered and the recent-day count from
 * AdNotiRecords exceeds countThreshold, and Normal otherwise. The recent count is stored for
 * getCount even when keywords are registered.
 */
package app.riskcheck;

import android.content.Context;

import app.notify.AdNotiRecords;
import safety.issue.CachedIssueEvaluator;
import safety.issue.CountIssue;
import safety.issue.CountThresholdSetting;
import safety.issue.IssueStatus;

import java.util.Objects;

public final class RecentKeywordStatus extends CachedIssueEvaluator implements CountIssue, CountThresholdSetting {
    public int count;
    public volatile int countThreshold;

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        this.count = AdNotiRecords.INSTANCE.countRecentDays();
        // Any registered keyword forces Normal. Example with a threshold of 50 and no keywords: 50
        // gives Normal and 51 gives Dangerous, because only a count strictly above the threshold
        // is Dangerous.
        IssueStatus status = AdNotiRecords.INSTANCE.getRegisteredKeywordCounts(context) != 0
                || this.count <= this.countThreshold ? IssueStatus.Normal : IssueStatus.Dangerous;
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
    public int getDefaultCountThreshold() {
        return 50;
    }

    @Override
    public void setCountThreshold(int countThreshold) {
        this.countThreshold = countThreshold;
    }
}
