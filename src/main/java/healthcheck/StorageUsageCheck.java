/*
 * Rates storage use from StorageUtils: 85 percent or more is Dangerous, 75 to 84 is Warning, and
 * anything lower is Normal. Each evaluation stores the percent and size in fields, and the getters
 * return those fields, so both hold 0 until the first evaluation.
 */
package healthcheck;

import android.content.Context;

import app.util4.StorageUtils;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;
import safety.issue.PercentIssue;
import safety.issue.SizeIssue;

public final class StorageUsageCheck extends CachedIssueEvaluator implements SizeIssue, PercentIssue {

    public int  usingPercent;
    public long usingSize;

    @Override
    public IssueStatus doEvaluateStatus(Context context) {
        usingPercent = StorageUtils.getUsingPercent(context);
        usingSize    = StorageUtils.getUsingSize(context);

        if (usingPercent >= 85) {
            return IssueStatus.Dangerous;
        } else if(usingPercent >= 75) {
            return IssueStatus.Warning;
        } else {
            return IssueStatus.Normal;
        }
    }

    @Override
    public int getPercent() {
        return usingPercent;
    }

    @Override
    public long getSize() {
        return usingSize;
    }
}
