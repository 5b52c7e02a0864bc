/*
 * Reports Normal only when MemoryCleanOptimized is Normal and the stored last memory-clean count
 * is exactly 0; every other case is Dangerous.
 */
package app.safety;

import android.content.Context;

import board.BoardKey;
import board.PublicBoard;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;

public class MemoryCleanOptimizedEvaluator extends CachedIssueEvaluator {
    @Override // safety.issue.CachedIssueEvaluator
    public IssueStatus doEvaluateStatus(Context context) {
        boolean isCleaned = CleanupItem.MemoryCleanOptimized.getStatus().equals(IssueStatus.Normal);
        // The default of -1 means an unwritten count also yields Dangerous.
        int lastCount = PublicBoard.INSTANCE.read(BoardKey.LastMemoryCleanCount, -1).intValue();
        return (!isCleaned || lastCount != 0) ? IssueStatus.Dangerous : IssueStatus.Normal;
    }
}
