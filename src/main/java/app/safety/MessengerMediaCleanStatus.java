/*
 * Warns about messenger media cleanup based on the screen-on time the usage tracker has
 * accumulated against the messenger-media-cleaned key. Warning is the highest status it gives,
 * both when the tracker returns -1 and when the total reaches seven days. The getters expose that
 * same time, plus the last cleaned size and count from the public board.
 */
package app.safety;

import android.content.Context;

import app.scan5.ScreenUsageTracker;
import board.BoardKey;
import board.PublicBoard;
import safety.issue.AnalysedDateIssue;
import safety.issue.CachedIssueEvaluator;
import safety.issue.CountIssue;
import safety.issue.IssueStatus;
import safety.issue.SizeIssue;

import java.util.concurrent.TimeUnit;

public final class MessengerMediaCleanStatus extends CachedIssueEvaluator implements AnalysedDateIssue, SizeIssue, CountIssue {
    public static final long WARNING_THRESHOLD_MILLIS = TimeUnit.DAYS.toMillis(7);

    @Override
    public IssueStatus doEvaluateStatus(Context context) {
        long usedTime = ScreenUsageTracker.INSTANCE.getScreenUsingCumulativeTime(BoardKey.MessengerMediaFileCleanedTime);
        if (usedTime == -1) {
            return IssueStatus.Warning;
        }

        // Exactly seven days of accumulated use already counts as Warning.
        if (usedTime >= WARNING_THRESHOLD_MILLIS) {
            return IssueStatus.Warning;
        }

        return IssueStatus.Normal;
    }

    @Override
    public long getAnalysedDate() {
        // This returns accumulated screen-on time rather than wall-clock elapsed time, and it can
        // be -1.
        return ScreenUsageTracker.INSTANCE.getScreenUsingCumulativeTime(BoardKey.MessengerMediaFileCleanedTime);
    }

    @Override
    public long getSize() {
        return PublicBoard.INSTANCE.read(BoardKey.MessengerMediaFileCleanedSize, 0L);
    }

    @Override
    public int getCount() {
        return PublicBoard.INSTANCE.read(BoardKey.MessengerMediaFileCleanedCount, 0);
    }
}
