/*
 * Rates the reserved-scan card. The status is Normal when the card flag on PublicBoard is off.
 * Otherwise it is Dangerous if the last scan detected items and Suggestion if it found none. The
 * count and the analysed date both come from ScanSummaryRepository, called with the argument true.
 */
package app.safety;

import android.content.Context;

import app.scan5.ScanSummaryRepository;
import board.BoardKey;
import board.PublicBoard;
import safety.issue.AnalysedDateIssue;
import safety.issue.CachedIssueEvaluator;
import safety.issue.CountIssue;
import safety.issue.IssueStatus;

public final class AntiVirusReservedScanEvaluator extends CachedIssueEvaluator implements AnalysedDateIssue, CountIssue {
    @Override // safety.issue.CachedIssueEvaluator
    public final IssueStatus doEvaluateStatus(Context context) {
        if (PublicBoard.INSTANCE.read(BoardKey.IsShowInformationAntiVirusReservedScanCard, Boolean.FALSE).booleanValue()) {
            // The count is read from the repository at evaluation time, so an empty detected list
            // gives Suggestion rather than Dangerous.
            return getCount() > 0 ? IssueStatus.Dangerous : IssueStatus.Suggestion;
        }
        return IssueStatus.Normal;
    }

    @Override // safety.issue.AnalysedDateIssue
    public long getAnalysedDate() {
        return ScanSummaryRepository.INSTANCE.getLastScanTime(true);
    }

    @Override // safety.issue.CountIssue
    public int getCount() {
        return ScanSummaryRepository.INSTANCE.getLastScanDetectedItems(true).size();
    }
}
