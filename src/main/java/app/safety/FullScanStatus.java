/*
 * Reports Dangerous until a full-scan finish time is stored on the public board. The read defaults
 * to 0 when nothing is stored, and any nonzero time gives Normal.
 */
package app.safety;

import android.content.Context;

import board.BoardKey;
import board.PublicBoard;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;

public final class FullScanStatus extends CachedIssueEvaluator {
    @Override
    public IssueStatus doEvaluateStatus(Context context) {
        Long lastFullScanFinishTime = PublicBoard.INSTANCE.read(BoardKey.FullScanFinishTime, 0L);
        if (lastFullScanFinishTime == 0L){
            return IssueStatus.Dangerous;
        }
        return IssueStatus.Normal;
    }
}
