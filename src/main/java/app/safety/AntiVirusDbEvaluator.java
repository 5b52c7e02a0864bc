/*
 * Rates how current the antivirus database is by combining the status of
 * LastCheckedAntiVirusDBTooOld with a flag kept on the shared PublicBoard store. The analysed date
 * it reports is the stored time of the last new-database check, or 0 when none was written.
 */
package app.safety;

import android.content.Context;

import board.BoardKey;
import board.PublicBoard;
import safety.issue.AnalysedDateIssue;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;

public final class AntiVirusDbEvaluator extends CachedIssueEvaluator implements AnalysedDateIssue {
    @Override // safety.issue.CachedIssueEvaluator
    public final IssueStatus doEvaluateStatus(Context context) {
        IssueStatus lastCheckedAntiVirusDBTooOld = AntiVirusDbStatus.LastCheckedAntiVirusDBTooOld.getStatus();
        // A status of Warning or anything more serious from the too-old check wins outright; only
        // milder statuses let the new-DB flag decide.
        if (lastCheckedAntiVirusDBTooOld.equalMoreSeriousThan(IssueStatus.Warning)) {
            return lastCheckedAntiVirusDBTooOld;
        }
        // A missing flag reads as false and gives Normal; a true flag gives Dangerous.
        return PublicBoard.INSTANCE.read(BoardKey.LastCheckIsNewDBResult, Boolean.FALSE).booleanValue() ? IssueStatus.Dangerous : IssueStatus.Normal;
    }

    @Override // safety.issue.AnalysedDateIssue
    public long getAnalysedDate() {
        return PublicBoard.INSTANCE.read(BoardKey.LastCheckIsNewDBTime, 0L).longValue();
    }
}
