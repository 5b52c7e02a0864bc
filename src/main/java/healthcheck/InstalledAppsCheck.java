/*
 * Warns when AppInfoQueries, queried with null, reports at least one installed-app record, and
 * otherwise returns Normal. getCount runs the same query again instead of reusing the evaluation.
 */
package healthcheck;

import android.content.Context;

import app.database.AppInfoQueries;
import safety.issue.CachedIssueEvaluator;
import safety.issue.CountIssue;
import safety.issue.IssueStatus;

public final class InstalledAppsCheck extends CachedIssueEvaluator implements CountIssue {

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        if (AppInfoQueries.getInstalledAppInfoCount(null) > 0) {
            return IssueStatus.Warning;
        } else {
            return IssueStatus.Normal;
        }
    }

    @Override
    public int getCount() {
        return AppInfoQueries.getInstalledAppInfoCount(null);
    }
}
