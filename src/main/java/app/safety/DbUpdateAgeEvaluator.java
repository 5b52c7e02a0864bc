/*
 * Grades the age of the last database check in whole days. Under one day is Normal, 1 through 31
 * days is Warning, and anything beyond that, or no recorded check at all, is Dangerous.
 */
package app.safety;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import board.BoardKey;
import board.PublicBoard;
import safety.issue.AnalysedDateIssue;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;

public final class DbUpdateAgeEvaluator extends CachedIssueEvaluator implements AnalysedDateIssue {
    @Override // safety.issue.CachedIssueEvaluator
    public final IssueStatus doEvaluateStatus(Context context) {
        long elapsedSinceDbCheck = elapsedSinceDbCheck();
        // Only positive values are converted to days, so the -1 never-checked sentinel survives
        // unchanged and falls through to Dangerous.
        if (elapsedSinceDbCheck > 0) {
            elapsedSinceDbCheck = TimeUnit.MILLISECONDS.toDays(elapsedSinceDbCheck);
        }
        // Days are truncated. For example, 23 hours gives 0 (Normal), 36 hours gives 1 (Warning),
        // 31 days still gives Warning, and 32 days gives Dangerous.
        if (0 <= elapsedSinceDbCheck && elapsedSinceDbCheck <= 31) {
            if (1 <= elapsedSinceDbCheck) {
                return IssueStatus.Warning;
            }
            return IssueStatus.Normal;
        }
        return IssueStatus.Dangerous;
    }

    @Override // safety.issue.AnalysedDateIssue
    public long getAnalysedDate() {
        // Reports elapsed milliseconds, or -1, rather than a timestamp.
        return elapsedSinceDbCheck();
    }

    // Milliseconds since the last database check, or -1 if it never ran
    public static long elapsedSinceDbCheck() {
        long now = System.currentTimeMillis();
        PublicBoard publicBoard = PublicBoard.INSTANCE;
        long checkTime = publicBoard.read(BoardKey.LastCheckIsNewDBTime, 0L).longValue();
        return checkTime == 0 ? -1 : now - checkTime;
    }
}
