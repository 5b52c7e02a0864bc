/*
 * Tracks detections recorded in NotificationHistoryDb against a confirmation stored in the
 * NOTI_SELVEZA_DETECTED preferences. Before the first effective reset, any history gives Warning.
 * After that, only entries newer than the last confirmation give Dangerous. reset stores the
 * confirmation, so later evaluations count only history added after it.
 */
package app.safety;

import android.content.Context;
import android.content.SharedPreferences;

import app.history.NotificationHistoryDb;
import safety.issue.CachedIssueEvaluator;
import safety.issue.CountIssue;
import safety.issue.IssueStatus;
import safety.issue.Resettable;

public final class SelvezaDetectedStatus extends CachedIssueEvaluator implements CountIssue, Resettable {
    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        SharedPreferences sp = context.getSharedPreferences("NOTI_SELVEZA_DETECTED", Context.MODE_PRIVATE);
        // An empty history gives Normal whatever the stored flags say.
        if (NotificationHistoryDb.getFirstItem() == null) {
            return IssueStatus.Normal;
        }

        boolean isFirstDetect = sp.getBoolean("IS_FIRST_DETECTED", true);
        if (isFirstDetect) {
            return IssueStatus.Warning;
        }

        // Counts entries from the last confirmation up to now. With no stored date, the window
        // starts at 0.
        long lastConfirmedTime = sp.getLong("LAST_CONFIRMED_DATE", 0L);
        long fromTimeMillis = lastConfirmedTime;
        long toTimeMillis = System.currentTimeMillis();
        long itemsInTimeRangeCount = NotificationHistoryDb.getItemsInTimeRangeCount(fromTimeMillis, toTimeMillis);
        if (itemsInTimeRangeCount > 0) {
            return IssueStatus.Dangerous;
        }
        return IssueStatus.Normal;
    }

    @Override
    public int getCount() {
        long totalDetectedItemCount = NotificationHistoryDb.getTotalDetectedItemCount();
        return (int) totalDetectedItemCount;
    }

    @Override
    public void reset(Context context) {
        // Evaluates first when nothing has been evaluated yet, because the next line reads the
        // last result.
        if (getLastEvaluated() == null) {
            evaluateStatus(context);
        }

        // A status less serious than Warning leaves the stored flag and date untouched.
        if (!getLastEvaluated().equalMoreSeriousThan(IssueStatus.Warning)) {
            return;
        }

        SharedPreferences sp = context.getSharedPreferences("NOTI_SELVEZA_DETECTED", Context.MODE_PRIVATE);
        // Clearing the first-detect flag and stamping the current time moves the counting window
        // forward to this moment.
        sp.edit().putBoolean("IS_FIRST_DETECTED", false).apply();
        sp.edit().putLong("LAST_CONFIRMED_DATE", System.currentTimeMillis()).apply();
    }
}
