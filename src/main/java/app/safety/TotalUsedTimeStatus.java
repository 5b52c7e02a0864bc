/*
 * Returns Dangerous when the repository's last used total time, asked with false, is 0, and Normal
 * for any other value.
 */
package app.safety;

import android.content.Context;

import app.scan5.ScanSummaryRepository;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;

public final class TotalUsedTimeStatus extends CachedIssueEvaluator {
    @Override
    public IssueStatus doEvaluateStatus(Context context) {
        if (ScanSummaryRepository.INSTANCE.getLastUsedTotalTime(false) == 0) {
            return IssueStatus.Dangerous;
        }
        return IssueStatus.Normal;
    }
}
