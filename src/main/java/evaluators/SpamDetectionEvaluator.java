package evaluators;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.EnumSet;

import app.spam.BlockedHistory;
import app.spam2.SpamCriteria;
import safety.issue.CachedIssueEvaluator;
import safety.issue.CountIssue;
import safety.issue.IssueStatus;
import safety.issue.Resettable;

/**
 * Grades the blocked spam calls and messages: Normal while nothing was blocked, Warning until the
 * user first opens the blocked history, then Dangerous only while something was blocked after the
 * last time the history was seen. reset marks the history as seen.
 */
public final class SpamDetectionEvaluator extends CachedIssueEvaluator implements CountIssue, Resettable {
    public static final String PREFERENCES_NAME = "SPAM_BLOCKED_DETECTED";
    public static final String KEY_IS_FIRST_DETECTED = "IS_FIRST_DETECTED";
    public static final String KEY_LAST_CONFIRMED_DATE = "LAST_CONFIRMED_DATE";

    @Override
    public IssueStatus doEvaluateStatus(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        if (BlockedHistory.getFirstItem() == null) {
            return IssueStatus.Normal;
        }
        if (sharedPref.getBoolean(KEY_IS_FIRST_DETECTED, true)) {
            return IssueStatus.Warning;
        }
        if (!BlockedHistory.getItemsInTimeRange(sharedPref.getLong(KEY_LAST_CONFIRMED_DATE, 0L), System.currentTimeMillis()).isEmpty()) {
            return IssueStatus.Dangerous;
        }
        return IssueStatus.Normal;
    }

    @Override
    public int getCount() {
        return BlockedHistory.loadBlockedItems(EnumSet.allOf(SpamCriteria.class)).size();
    }

    @Override
    public void reset(Context context) {
        if (getLastEvaluated() == null) {
            evaluateStatus(context);
        }
        // Only a Warning or worse is acknowledged; a Normal status leaves the preferences as they are.
        if (getLastEvaluated().equalMoreSeriousThan(IssueStatus.Warning)) {
            context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                    .putBoolean(KEY_IS_FIRST_DETECTED, false)
                    .putLong(KEY_LAST_CONFIRMED_DATE, System.currentTimeMillis())
                    .apply();
        }
    }
}
