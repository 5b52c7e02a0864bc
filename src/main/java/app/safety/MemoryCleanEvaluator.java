/*
 * Escalates the memory-clean status with the time since the last clean, unless
 * MemoryCleanOptimized currently reports Normal. From 2 hours through 1 day it gives Warning,
 * above 1 day through 7 days Dangerous, and beyond 7 days Critical. The elapsed time comes from a
 * timestamp stored on PublicBoard. The percent gained and the size of the last clean are read only
 * for display.
 */
package app.safety;

import android.content.Context;

import com.google.common.collect.Range;

import java.util.concurrent.TimeUnit;

import board.BoardKey;
import board.PublicBoard;
import safety.issue.AnalysedDateIssue;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;
import safety.issue.Notifiable;
import safety.issue.PercentIssue;
import safety.issue.SizeIssue;

public final class MemoryCleanEvaluator extends CachedIssueEvaluator implements AnalysedDateIssue, Notifiable, PercentIssue, SizeIssue {
    /**
     * 120 minutes is 7,200,000 ms.
     */
    public static final long MEMORY_CLEAN_WARNING_MILLIS = TimeUnit.MINUTES.toMillis(120L);
    public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1L);
    public static final long SEVEN_DAYS_MILLIS = TimeUnit.DAYS.toMillis(7L);

    @Override // safety.issue.CachedIssueEvaluator
    public final IssueStatus doEvaluateStatus(Context context) {
        long elapsedTime = elapsedSinceMemoryClean();
        // When the optimized status is Normal, the result is Normal whatever the elapsed time. Any
        // other status lets the time thresholds below apply.
        boolean isCleaned = CleanupItem.MemoryCleanOptimized.getStatus().equals(IssueStatus.Normal);
        // The range is closed at both ends, so exactly 2 hours and exactly 1 day (86,400,000 ms)
        // both give Warning.
        if (Range.closed(MEMORY_CLEAN_WARNING_MILLIS, ONE_DAY_MILLIS).contains(elapsedTime) && !isCleaned) {
            return IssueStatus.Warning;
        }
        // Open at 1 day and closed at 7 days: 1 day plus 1 ms gives Dangerous, and so does exactly
        // 7 days.
        if (Range.openClosed(ONE_DAY_MILLIS, SEVEN_DAYS_MILLIS).contains(elapsedTime) && !isCleaned) {
            return IssueStatus.Dangerous;
        }
        // Exactly 7 days has already been caught as Dangerous above, so Critical applies only
        // after that point.
        if (Range.atLeast(SEVEN_DAYS_MILLIS).contains(elapsedTime) && !isCleaned) {
            return IssueStatus.Critical;
        }
        // Anything under 2 hours, including the -1 never-cleaned sentinel, falls through to
        // Normal.
        return IssueStatus.Normal;
    }

    @Override // safety.issue.AnalysedDateIssue
    public long getAnalysedDate() {
        return elapsedSinceMemoryClean();
    }

    @Override // safety.issue.PercentIssue
    public int getPercent() {
        return PublicBoard.INSTANCE.read(BoardKey.LastMemoryCleanBenefitPercent, 0).intValue();
    }

    @Override // safety.issue.SizeIssue
    public long getSize() {
        return PublicBoard.INSTANCE.read(BoardKey.LastMemoryCleanSize, 0L).longValue();
    }

    @Override // safety.issue.Notifiable
    public boolean isNotifiable(Context context) {
        IssueStatus evaluateStatus = evaluateStatus(context);
        // Notification requires exactly Dangerous; Warning and Critical do not notify.
        return evaluateStatus.equals(IssueStatus.Dangerous);
    }

    // Milliseconds since the last memory clean, or -1 if it never ran
    public static long elapsedSinceMemoryClean() {
        long now = System.currentTimeMillis();
        PublicBoard publicBoard = PublicBoard.INSTANCE;
        long cleanTime = publicBoard.read(BoardKey.MemoryCleanOptimizedTime, 0L).longValue();
        return cleanTime == 0 ? -1 : now - cleanTime;
    }
}
