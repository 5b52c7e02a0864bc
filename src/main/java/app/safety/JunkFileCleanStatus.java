/*
 * Marks junk-file cleaning as Dangerous while no clean time is stored on the public board, since
 * the read defaults to 0. Any nonzero time gives Normal.
 */
package app.safety;

import android.content.Context;

import board.BoardKey;
import board.PublicBoard;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;

public final class JunkFileCleanStatus extends CachedIssueEvaluator {
    @Override
    public IssueStatus doEvaluateStatus(Context context) {
        Long lastCleanTimeMillis = PublicBoard.INSTANCE.read(BoardKey.JunkFileCleanedTime, 0L);
        if (lastCleanTimeMillis == 0L) {
            return IssueStatus.Dangerous;
        }
        return IssueStatus.Normal;
    }
}
