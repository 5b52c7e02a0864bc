/*
 * Grades how long ago the last manual scan happened, rising from Suggestion at 12 hours through
 * Warning and Dangerous to Critical at 7 days. The elapsed time comes either from the repository
 * directly or from ManualScanTimeCache, and evaluation always uses the direct value. getScanRange
 * describes the last scanned model by its file and app counts, and notification happens only at
 * exactly Dangerous.
 */
package app.safety;

import android.content.Context;

import com.google.common.collect.Range;

import antivirus.scan.ScanResultModel;
import app.scan5.ScanSummaryRepository;
import safety.issue.CachedAnalysedIssue;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;
import safety.issue.Notifiable;
import safety.issue.ScanRange;
import safety.issue.ScanRangeIssue;

import java.util.concurrent.TimeUnit;

public final class ScanTimeStatus extends CachedIssueEvaluator implements CachedAnalysedIssue, Notifiable, ScanRangeIssue {
    public static final long SUGGESTION_THRESHOLD_MILLIS = TimeUnit.HOURS.toMillis(12);
    public static final long WARNING_THRESHOLD_MILLIS = TimeUnit.DAYS.toMillis(2);
    public static final long DANGEROUS_THRESHOLD_MILLIS = TimeUnit.DAYS.toMillis(4);
    public static final long CRITICAL_THRESHOLD_MILLIS = TimeUnit.DAYS.toMillis(7);

    /**
     * With cachedValue true, the last scan time comes from ManualScanTimeCache under the key TRUE;
     * otherwise it comes from the repository. In either case, 0 means no scan and gives -1.
     */
    public static long getElapsedSinceScan(boolean cachedValue) {
        long currentTime = System.currentTimeMillis();
        long lastScanTime;
        if (cachedValue) {
            lastScanTime = ManualScanTimeCache.cache.getUnchecked(Boolean.TRUE);
        } else {
            lastScanTime = ScanSummaryRepository.INSTANCE.getLastManualScanUsedTime(true);
        }

        if (lastScanTime == 0) {
            return -1;
        }
        return currentTime - lastScanTime;
    }

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        long elapsedMillis = getElapsedSinceScan(false);
        // No recorded scan is treated as Normal, not as overdue.
        if (elapsedMillis == -1) {
            return IssueStatus.Normal;
        }

        // The bounds meet without overlapping. Exactly 2 days is Suggestion, because the Warning
        // range opens just above it. Likewise, exactly 4 days is Warning and exactly 7 days is
        // Dangerous.
        if (Range.closed(SUGGESTION_THRESHOLD_MILLIS, WARNING_THRESHOLD_MILLIS).contains(elapsedMillis)) {
            return IssueStatus.Suggestion;
        }

        if (Range.openClosed(WARNING_THRESHOLD_MILLIS, DANGEROUS_THRESHOLD_MILLIS).contains(elapsedMillis)) {
            return IssueStatus.Warning;
        }

        if (Range.openClosed(DANGEROUS_THRESHOLD_MILLIS, CRITICAL_THRESHOLD_MILLIS).contains(elapsedMillis)) {
            return IssueStatus.Dangerous;
        }

        if (Range.atLeast(CRITICAL_THRESHOLD_MILLIS).contains(elapsedMillis)) {
            return IssueStatus.Critical;
        }

        // This is reached for anything under 12 hours, for example a scan 3 hours ago.
        return IssueStatus.Normal;
    }

    @Override
    public long getAnalysedDate() {
        return getElapsedSinceScan(false);
    }

    @Override
    public long getCachedDate() {
        return getElapsedSinceScan(true);
    }

    @Override
    public ScanRange getScanRange() {
        ScanResultModel lastScanItem = ScanSummaryRepository.INSTANCE.getLastScannedModel(false, true);
        if (lastScanItem == null) {
            return ScanRange.App;
        }

        // A model with both counts positive is Both. A model with no files, including one with
        // zero of both, falls back to App, and so does a missing model.
        if (lastScanItem.fileCount > 0 && lastScanItem.appCount > 0) {
            return ScanRange.Both;
        }

        if (lastScanItem.fileCount > 0) {
            return ScanRange.File;
        }

        return ScanRange.App;
    }

    @Override
    public boolean isNotifiable(Context context) {
        // This uses equals, so Dangerous notifies but Critical does not.
        return evaluateStatus(context).equals(IssueStatus.Dangerous);
    }
}
