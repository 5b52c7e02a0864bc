/*
 * Rates how fresh the junk cleaning is, using the screen-usage time tracked since the last clean.
 * For display, it also reports the wall-clock time since that clean and the size cleaned, both
 * taken from PublicBoard.
 */
package app.safety;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import app.scan5.ScreenUsageTracker;
import board.BoardKey;
import board.PublicBoard;
import safety.issue.AnalysedDateIssue;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;
import safety.issue.SizeIssue;

public final class JunkFileCleanedEvaluator extends CachedIssueEvaluator implements AnalysedDateIssue, SizeIssue {
    public static final long JUNK_CLEANED_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(1L);

    @Override // safety.issue.CachedIssueEvaluator
    public IssueStatus doEvaluateStatus(Context context) {
        long screenUsingCumulativeTime = ScreenUsageTracker.INSTANCE.getScreenUsingCumulativeTime(BoardKey.JunkFileCleanedTime);
        // -1 from the tracker is treated as never cleaned and gives Warning. Otherwise, less than
        // one hour (3,600,000 ms) is Normal: for example, 59 minutes gives Normal and 60 minutes
        // gives Warning.
        return screenUsingCumulativeTime == -1 ? IssueStatus.Warning : screenUsingCumulativeTime < JUNK_CLEANED_INTERVAL_MILLIS ? IssueStatus.Normal : IssueStatus.Warning;
    }

    @Override // safety.issue.AnalysedDateIssue
    public long getAnalysedDate() {
        long now = System.currentTimeMillis();
        PublicBoard publicBoard = PublicBoard.INSTANCE;
        long cleanedTime = publicBoard.read(BoardKey.JunkFileCleanedTime, 0L).longValue();
        // Gives wall-clock elapsed milliseconds, or -1 when no clean time was stored. This can
        // differ from the screen-usage measure that drives the status.
        return cleanedTime == 0 ? -1 : now - cleanedTime;
    }

    @Override // safety.issue.SizeIssue
    public long getSize() {
        return PublicBoard.INSTANCE.read(BoardKey.JunkFileCleanedSize, 0L).longValue();
    }
}
