/*
 * Rates how fresh the full scan is. It gives Warning when no full scan has finished, when the
 * cumulative screen-usage time tracked since the scan reaches one hour, or when any junk size is
 * still stored; otherwise it gives Normal.
 */
package app.safety;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import app.scan5.ScreenUsageTracker;
import board.BoardKey;
import board.PublicBoard;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;

public final class FullScanEvaluator extends CachedIssueEvaluator {
    public static final long FULL_SCAN_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(1L);

    @Override // safety.issue.CachedIssueEvaluator
    public IssueStatus doEvaluateStatus(Context context) {
        long finishTime = PublicBoard.INSTANCE.read(BoardKey.FullScanFinishTime, 0L).longValue();
        // A finish time of 0 matches the read default, meaning no full scan was recorded.
        if (finishTime == 0) {
            return IssueStatus.Warning;
        }
        // Uses ScreenUsageTracker's cumulative value for the FullScanFinishTime key rather than
        // wall-clock time. One hour is 3,600,000 ms, and exactly one hour already warns.
        if (ScreenUsageTracker.INSTANCE.getScreenUsingCumulativeTime(BoardKey.FullScanFinishTime) >= FULL_SCAN_INTERVAL_MILLIS) {
            return IssueStatus.Warning;
        }
        // Any positive stored junk size, even a single byte, keeps the warning.
        if (PublicBoard.INSTANCE.read(BoardKey.TotalJunkSize, 0L).longValue() > 0) {
            return IssueStatus.Warning;
        }
        return IssueStatus.Normal;
    }
}
