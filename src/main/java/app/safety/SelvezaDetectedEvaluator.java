/*
 * Rates detections recorded in CallHistoryDb against a confirmation state kept in the
 * SELVEZA_SMS_DETECTED preferences. The status is Normal when there are no records, and Warning
 * until the first reset. After that, it is Dangerous only when records are newer than the last
 * confirmed time. reset stores that confirmation whenever the status was Warning or worse.
 */
package app.safety;

import android.content.Context;
import android.content.SharedPreferences;

import app.history.CallHistoryDb;
import safety.issue.CachedIssueEvaluator;
import safety.issue.CountIssue;
import safety.issue.IssueStatus;
import safety.issue.Resettable;

public final class SelvezaDetectedEvaluator extends CachedIssueEvaluator implements CountIssue, Resettable {
    @Override // safety.issue.CachedIssueEvaluator
    public final IssueStatus doEvaluateStatus(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("SELVEZA_SMS_DETECTED", Context.MODE_PRIVATE);
        // With no first record there is nothing to report, whatever the preferences hold.
        if (CallHistoryDb.getFirstItem() == null) {
            return IssueStatus.Normal;
        }
        // Defaults to true, so before any reset an existing record always yields Warning.
        if (sharedPref.getBoolean("IS_FIRST_DETECTED", true)) {
            return IssueStatus.Warning;
        }
        // Counts records from the last confirmation up to now. A missing date reads as 0, which
        // covers all of history.
        if (CallHistoryDb.getItemsInTimeRangeCount(sharedPref.getLong("LAST_CONFIRMED_DATE", 0L), System.currentTimeMillis()) > 0L) {
            return IssueStatus.Dangerous;
        }
        return IssueStatus.Normal;
    }

    @Override // safety.issue.CountIssue
    public int getCount() {
        return (int) CallHistoryDb.getTotalDetectedItemCount();
    }

    @Override // safety.issue.Resettable
    public void reset(Context context) {
        // Evaluates first when no status has been cached yet, so the check below has a status to
        // test.
        if (getLastEvaluated() == null) {
            evaluateStatus(context);
        }
        IssueStatus lastEvaluated = getLastEvaluated();
        // A Normal or Suggestion status leaves the preferences untouched, so reset then has no
        // effect.
        if (lastEvaluated.equalMoreSeriousThan(IssueStatus.Warning)) {
            SharedPreferences sharedPref = context.getSharedPreferences("SELVEZA_SMS_DETECTED", Context.MODE_PRIVATE);
            // The two values are applied as separate edits. Afterwards the next evaluation counts
            // only records added after this moment.
            sharedPref.edit().putBoolean("IS_FIRST_DETECTED", false).apply();
            sharedPref.edit().putLong("LAST_CONFIRMED_DATE", System.currentTimeMillis()).apply();
        }
    }
}
