/*
 * Grades how overdue memory cleaning is from two measures: the screen-on time the usage tracker
 * has accumulated against the memory-clean key, and the wall-clock time since the stored optimize
 * time. doEvaluateStatus combines them in two tiers. The issue getters expose that elapsed time,
 * plus the size, count and benefit percent of the last clean, all read from the public board.
 */
package app.safety;

import android.content.Context;

import com.google.common.collect.Range;

import app.scan5.ScreenUsageTracker;
import board.BoardKey;
import board.PublicBoard;
import safety.issue.AnalysedDateIssue;
import safety.issue.CachedIssueEvaluator;
import safety.issue.CountIssue;
import safety.issue.IssueStatus;
import safety.issue.PercentIssue;
import safety.issue.SizeIssue;

import java.util.concurrent.TimeUnit;

public final class MemoryCleanStatus extends CachedIssueEvaluator implements AnalysedDateIssue, SizeIssue, CountIssue, PercentIssue {
    /**
     * Returns milliseconds since the stored optimization time, or -1 when the key is unset and
     * reads as 0.
     */
    public static long getElapsedSinceMemoryClean() {
        long currentTime = System.currentTimeMillis();
        Long lastMemoryCleanTime = PublicBoard.INSTANCE.read(BoardKey.MemoryCleanOptimizedTime, 0L);
        if (lastMemoryCleanTime == 0) {
            return -1;
        }
        return currentTime - lastMemoryCleanTime;
    }

    @Override
    public IssueStatus doEvaluateStatus(Context context) {
        // A -1 from the tracker is treated below the same way as a missing clean time.
        long screenOnTime = ScreenUsageTracker.INSTANCE.getScreenUsingCumulativeTime(BoardKey.MemoryCleanOptimizedTime);
        long elapsedSinceMemoryClean = getElapsedSinceMemoryClean();
        long screenOnMinutes = TimeUnit.MILLISECONDS.toMinutes(screenOnTime);
        long elapsedMinutes = TimeUnit.MILLISECONDS.toMinutes(elapsedSinceMemoryClean);

        long cleanThreshold90Percent = 90;
        long cleanThresholdElapsed = 2 * 60;
        // The status is Dangerous when either value is missing or either threshold is reached, for
        // example 95 screen-on minutes or 120 elapsed minutes. Minutes are truncated, so 119.9
        // minutes counts as 119.
        if (screenOnTime == -1 || elapsedSinceMemoryClean == -1 || Range.atLeast(cleanThreshold90Percent).contains(screenOnMinutes) || Range.atLeast(cleanThresholdElapsed).contains(elapsedMinutes)) {
            return IssueStatus.Dangerous;
        }

        // This is reached only below both thresholds, so it catches 1 to 89 screen-on minutes or 1
        // to 119 elapsed minutes. When both measures are under one minute, the method falls
        // through to Normal.
        if (Range.closed(1L, 90L).contains(screenOnMinutes) || Range.closed(1L, 2L * 60).contains(elapsedMinutes)) {
            return IssueStatus.Suggestion;
        }

        return IssueStatus.Normal;
    }

    @Override
    public long getAnalysedDate() {
        return getElapsedSinceMemoryClean();
    }

    @Override
    public long getSize() {
        return PublicBoard.INSTANCE.read(BoardKey.LastMemoryCleanSize, 0L);
    }

    @Override
    public int getCount() {
        return PublicBoard.INSTANCE.read(BoardKey.LastMemoryCleanCount, 0);
    }

    @Override
    public int getPercent() {
        return PublicBoard.INSTANCE.read(BoardKey.LastMemoryCleanBenefitPercent, 0);
    }
}
