/*
 * Reports Warning when no keywords are registered in AdNotiRecords and Normal when at least one
 * is. The count is kept for getCount.
 */
package app.riskcheck;

import android.content.Context;

import app.notify.AdNotiRecords;
import safety.issue.CachedIssueEvaluator;
import safety.issue.CountIssue;
import safety.issue.IssueStatus;

import java.util.Objects;

public final class KeywordRegisteredStatus extends CachedIssueEvaluator implements CountIssue {
    public int count;

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        this.count = AdNotiRecords.INSTANCE.getRegisteredKeywordCounts(context);
        // Here a positive count is the healthy case. Zero or a negative count gives Warning.
        IssueStatus status = this.count > 0 ? IssueStatus.Normal : IssueStatus.Warning;
        Objects.toString(status);
        return status;
    }

    @Override
    public int getCount() {
        return this.count;
    }
}
