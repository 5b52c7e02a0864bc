/*
 * Flags memory cleaning as Dangerous until the optimized-time key on the public board holds a
 * nonzero value. The age of that time is never compared, so any past optimization gives Normal.
 */
package app.safety;

import android.content.Context;

import board.BoardKey;
import board.PublicBoard;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;

public final class MemoryCleanOptimizedStatus extends CachedIssueEvaluator {
    @Override
    public IssueStatus doEvaluateStatus(Context context) {
        Long lastOptimizedTime = PublicBoard.INSTANCE.read(BoardKey.MemoryCleanOptimizedTime, 0L);
        if (lastOptimizedTime == 0) {
            return IssueStatus.Dangerous;
        }
        return IssueStatus.Normal;
    }
}
