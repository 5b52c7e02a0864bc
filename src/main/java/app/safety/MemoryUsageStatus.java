/*
 * Rates memory pressure from the usage percent stored on the public board. That percent is lowered
 * by a tenth while the memory-clean-optimized item reports Normal. The status is Warning from 50
 * to 80 and Dangerous above 80, and notification is allowed only at Dangerous or worse.
 */
package app.safety;

import android.content.Context;

import com.google.common.collect.Range;

import board.BoardKey;
import board.PublicBoard;
import safety.issue.CachedIssueEvaluator;
import safety.issue.CountIssue;
import safety.issue.IssueStatus;
import safety.issue.Notifiable;
import safety.issue.PercentIssue;
import safety.issue.SizeIssue;

public final class MemoryUsageStatus extends CachedIssueEvaluator implements SizeIssue, PercentIssue, CountIssue, Notifiable {
    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        int usagePercent = getPercent();
        // 80 falls inside this closed range, so it gives Warning. Dangerous starts at 81, because
        // the next check runs only after this one fails.
        if (Range.closed(50, 80).contains(usagePercent)) {
            return IssueStatus.Warning;
        }

        if (Range.atLeast(80).contains(usagePercent)) {
            return IssueStatus.Dangerous;
        }
        return IssueStatus.Normal;
    }

    @Override
    public long getSize() {
        return PublicBoard.INSTANCE.read(BoardKey.MemoryUsingSize, 0L);
    }

    @Override
    public int getPercent() {
        int memoryUsingPercent = PublicBoard.INSTANCE.read(BoardKey.MemoryUsingPercent, 0);
        // Integer division rounds the tenth down: 85 becomes 85 - 8 = 77, which turns a Dangerous
        // reading into Warning.
        if (CleanupItem.MemoryCleanOptimized.getStatus().equals(IssueStatus.Normal)) {
            int reducePercent = memoryUsingPercent / 10;
            return memoryUsingPercent - reducePercent;
        }
        return memoryUsingPercent;
    }

    @Override
    public int getCount() {
        return PublicBoard.INSTANCE.read(BoardKey.MemoryUsingAppCount, 0);
    }

    @Override
    public boolean isNotifiable(Context context) {
        return evaluateStatus(context).equalMoreSeriousThan(IssueStatus.Dangerous);
    }
}
