/*
 * Reports Critical whenever ScanRecordRepository holds any uncleaned record and Normal otherwise;
 * it also exposes how many such records exist, with the long count narrowed to an int.
 */
package app.safety;

import android.content.Context;

import app.scan5.ScanRecordRepository;
import safety.issue.CachedIssueEvaluator;
import safety.issue.CountIssue;
import safety.issue.IssueStatus;

public final class UnCleanRecordEvaluator extends CachedIssueEvaluator implements CountIssue {
    @Override // safety.issue.CachedIssueEvaluator
    public final IssueStatus doEvaluateStatus(Context context) {
        return ScanRecordRepository.INSTANCE.isExistUnCleanRecord() ? IssueStatus.Critical : IssueStatus.Normal;
    }

    @Override // safety.issue.CountIssue
    public int getCount() {
        return (int) ScanRecordRepository.INSTANCE.getAllUnCleanRecordCount();
    }
}
