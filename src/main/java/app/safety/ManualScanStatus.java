/*
 * Returns Dangerous when the scan summary repository reports a last manual scan time of 0 for the
 * true argument, and Normal otherwise. The time's age is not checked.
 */
package app.safety;

import android.content.Context;

import app.scan5.ScanSummaryRepository;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;

public final class ManualScanStatus extends CachedIssueEvaluator {
    @Override
    public IssueStatus doEvaluateStatus(Context context) {
        if (ScanSummaryRepository.INSTANCE.getLastManualScanUsedTime(true) == 0) {
            return IssueStatus.Dangerous;
        }
        return IssueStatus.Normal;
    }
}
