/*
 * Makes the same zero check as the manual scan status, but asks the repository with false. A zero
 * time gives Dangerous and any other value gives Normal.
 */
package app.safety;

import android.content.Context;

import app.scan5.ScanSummaryRepository;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;

public final class ManualScanUsedStatus extends CachedIssueEvaluator {
    @Override
    public IssueStatus doEvaluateStatus(Context context) {
        if (ScanSummaryRepository.INSTANCE.getLastManualScanUsedTime(false) == 0) {
            return IssueStatus.Dangerous;
        }
        return IssueStatus.Normal;
    }
}
