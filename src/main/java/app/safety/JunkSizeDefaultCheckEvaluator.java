/*
 * Grades the junk size found by the default check. A size of 0 or less is Normal, anything above 0
 * up to and including 100 MiB is Warning, and anything larger is Dangerous. Only Dangerous or a
 * more serious status makes the issue notifiable.
 */
package app.safety;

import android.content.Context;

import com.google.common.collect.Range;

import board.BoardKey;
import board.PublicBoard;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;
import safety.issue.Notifiable;
import safety.issue.SizeIssue;

public final class JunkSizeDefaultCheckEvaluator extends CachedIssueEvaluator implements SizeIssue, Notifiable {
    @Override // safety.issue.CachedIssueEvaluator
    public IssueStatus doEvaluateStatus(Context context) {
        Long read = PublicBoard.INSTANCE.read(BoardKey.DefaultCheckJunkSize, 0L);
        // 104857600 is 100 × 1024 × 1024. The range excludes 0 and includes exactly 100 MiB.
        if (Range.openClosed(0L, 104857600L).contains(read)) {
            return IssueStatus.Warning;
        }
        // atLeast also contains exactly 100 MiB, but the Warning check above has already claimed
        // that value.
        if (Range.atLeast(104857600L).contains(read)) {
            return IssueStatus.Dangerous;
        }
        return IssueStatus.Normal;
    }

    @Override // safety.issue.SizeIssue
    public long getSize() {
        return PublicBoard.INSTANCE.read(BoardKey.DefaultCheckJunkSize, 0L).longValue();
    }

    @Override // safety.issue.Notifiable
    public boolean isNotifiable(Context context) {
        // Goes through evaluateStatus, so any status cached by CachedIssueEvaluator is reused
        // here.
        return evaluateStatus(context).equalMoreSeriousThan(IssueStatus.Dangerous);
    }
}
