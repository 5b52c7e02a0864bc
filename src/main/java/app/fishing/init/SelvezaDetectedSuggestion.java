/*
 * Flags Dangerous when the notification history gained entries since the user last confirmed.
 * doEvaluateStatus counts history items between a timestamp kept in the SELVEZA_DETECTED
 * preferences and now, and reset moves that timestamp to the current time, so later evaluations
 * only see newer items; an empty history is Normal without reading the timestamp.
 */
package app.fishing.init;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;
import safety.issue.Resettable;

import app.history.NotificationHistoryDb;

public final class SelvezaDetectedSuggestion extends CachedIssueEvaluator implements Resettable {

    @NonNull
    @Override
    public final IssueStatus doEvaluateStatus(@NonNull Context context) {
        SharedPreferences preferences = context.getSharedPreferences("SELVEZA_DETECTED", Context.MODE_PRIVATE);

        if (NotificationHistoryDb.getFirstItem() == null) {
            return IssueStatus.Normal;
        }

        // Before any reset the stored value is 0L, so the range starts at the epoch and covers the
        // whole history.
        long lastConfirmedDate = preferences.getLong("LAST_CONFIRMED_DATE", 0L);
        long currentTime = System.currentTimeMillis();

        long count = NotificationHistoryDb.getItemsInTimeRangeCount(lastConfirmedDate, currentTime);

        if (count > 0) {
            return IssueStatus.Dangerous;
        }
        return IssueStatus.Normal;
    }

    @Override
    public void reset(@NonNull Context context) {
        SharedPreferences preferences = context.getSharedPreferences("SELVEZA_DETECTED", Context.MODE_PRIVATE);
        preferences.edit()
                .putLong("LAST_CONFIRMED_DATE", System.currentTimeMillis())
                .apply();
    }
}
