/*
 * Rates leftover files in FileGroup.WhatsApp from scan results stored in PublicBoard. A dismissal
 * in the last seven days, or an absent file group, gives Normal. A last scan over 10 MB gives
 * Dangerous. Anything else, including no scan yet, gives Suggestion.
 */
package healthcheck;

import android.content.Context;

import app.filegroup.FileGroup;
import board.BoardKey;
import board.PublicBoard;
import java.util.concurrent.TimeUnit;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;
import safety.issue.SizeIssue;

public final class WhatsAppCheck extends CachedIssueEvaluator implements SizeIssue {

    /**
     * Seven days in milliseconds, 604800000, compared with the time elapsed since the stored
     * dismissal.
     */
    public static final long ignorePeriodMillis = TimeUnit.DAYS.toMillis(7);

    public static long getLastScanSize() {
        // A zero scan time means nothing has been recorded, so -1 is returned to set that case
        // apart from a real size of 0.
        if (PublicBoard.INSTANCE.read(BoardKey.LastWhatsAppScanTime, 0L) == 0) {
            return -1;
        } else {
            return PublicBoard.INSTANCE.read(BoardKey.LastWhatsAppScanSize, 0L);
        }
    }

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        long ignoreTime = PublicBoard.INSTANCE.read(BoardKey.LastIgnoreWhatsAppIssueTime, 0L);
        // Zero means never dismissed; a dismissal 3 days ago leaves a gap under the period and
        // returns Normal.
        if (ignoreTime != 0) {
            long gapIgnore = System.currentTimeMillis() - ignoreTime;
            if (gapIgnore < ignorePeriodMillis) {
                return IssueStatus.Normal;
            }
        }

        if (!FileGroup.WhatsApp.isExist()) {
            return IssueStatus.Normal;
        }

        // 10 MB
        if (getLastScanSize() > 10485760L) {
            return IssueStatus.Dangerous;
        }

        // Also reached with -1 from getLastScanSize, because -1 is not above the limit.
        return IssueStatus.Suggestion;
    }

    @Override
    public long getSize() {
        return getLastScanSize();
    }
}
