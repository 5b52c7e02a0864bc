/*
 * Rates how far the last database update runs ahead of the last manual scan. A difference of zero
 * is Normal, a positive difference under one day is Warning, and one day or more is Dangerous. The
 * same difference is exposed twice: once computed live, and once through the scan time held in the
 * one-minute ManualScanTimeCache.
 */
package app.safety;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import app.scan5.ScanSummaryRepository;
import board.BoardKey;
import board.PublicBoard;
import safety.issue.CachedAnalysedIssue;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;

public final class LastUpdateDbEvaluator extends CachedIssueEvaluator implements CachedAnalysedIssue {
    /**
     * One day is 86,400,000 ms.
     */
    public static final long DANGER_DAYS = TimeUnit.DAYS.toMillis(1L);

    @Override // safety.issue.CachedIssueEvaluator
    public final IssueStatus doEvaluateStatus(Context context) {
        long elapsedSinceUpdate = elapsedSinceUpdate(false);
        // For example, an update 2 hours after the scan gives 7,200,000 ms and Warning, while 25
        // hours gives Dangerous. An update older than the scan is clamped to 0 and gives Normal.
        return elapsedSinceUpdate == 0 ? IssueStatus.Normal : elapsedSinceUpdate >= DANGER_DAYS ? IssueStatus.Dangerous : elapsedSinceUpdate > 0 ? IssueStatus.Warning : IssueStatus.Normal;
    }

    @Override
    public long getAnalysedDate() {
        return elapsedSinceUpdate(false);
    }

    @Override // safety.issue.CachedAnalysedIssue
    public long getCachedDate() {
        // Uses the cached scan time, so the value can lag behind the repository by up to one
        // minute.
        return elapsedSinceUpdate(true);
    }

    // Time by which the last database update follows the last manual scan, never negative
    public static long elapsedSinceUpdate(boolean useCache) {
        long lastUsedTime;
        if (useCache) {
            com.google.common.cache.LoadingCache<Boolean, Long> cache = ManualScanTimeCache.cache;
            // On a miss, getUnchecked loads through LastManualScanTimeLoader with true and keeps
            // the value for one minute after it is written.
            lastUsedTime = cache.getUnchecked(Boolean.TRUE).longValue();
        } else {
            lastUsedTime = ScanSummaryRepository.INSTANCE.getLastManualScanUsedTime(true);
        }
        // A missing update time reads as 0. The difference then comes out negative and is clamped
        // to 0, unless the scan time is also 0 or less.
        long fileUpdatedTime = PublicBoard.INSTANCE.read(BoardKey.LastUpdateDBTime, 0L).longValue();
        long result = fileUpdatedTime - lastUsedTime;
        // A negative difference means the scan is newer than the update, and it is clamped to 0.
        if (result < 0) {
            return 0;
        }
        return result;
    }
}
