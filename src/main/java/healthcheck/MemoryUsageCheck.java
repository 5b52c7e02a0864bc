/*
 * Rates RAM use from MemoryUtils: 50 percent or more is Dangerous, 45 to 49 is Warning, and
 * anything lower is Normal. Each evaluation stores the percent and size in fields, and the getters
 * return those fields, so both hold 0 until the first evaluation.
 */
package healthcheck;

import android.content.Context;

import app.util4.MemoryUtils;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;
import safety.issue.PercentIssue;
import safety.issue.SizeIssue;

public final class MemoryUsageCheck extends CachedIssueEvaluator implements SizeIssue, PercentIssue {

    public int   usedPercent;
    public long   usedSize;

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        usedPercent = MemoryUtils.getUsedMemoryPercent(context);
        usedSize    = MemoryUtils.getUsedMemorySize(context);

        if (usedPercent >= 50) {
            return IssueStatus.Dangerous;
        } else if(usedPercent >= 45) {
            return IssueStatus.Warning;
        } else {
            return IssueStatus.Normal;
        }
    }

    @Override
    public int getPercent() {
        return usedPercent;
    }

    @Override
    public long getSize() {
        return usedSize;
    }
}
