/*
 * Counts browser bookmarks through BrowserHistory: zero is Normal and any other count is
 * Dangerous.
 */
package healthcheck;

import android.content.Context;

import browser.BrowserHistory;
import safety.issue.CachedIssueEvaluator;
import safety.issue.CountIssue;
import safety.issue.IssueStatus;

public final class BrowserBookmarksCheck extends CachedIssueEvaluator implements CountIssue {

    /**
     * Written only by doEvaluateStatus, so getCount returns the last evaluated value, and 0 before
     * the first evaluation.
     */
    public int bookmarkCount;

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        bookmarkCount = BrowserHistory.getBrowserBookmarksCount(context);
        if (bookmarkCount == 0) {
            return IssueStatus.Normal;
        }

        return IssueStatus.Dangerous;
    }

    @Override
    public int getCount() {
        return bookmarkCount;
    }
}
