/*
 * Issue evaluator that returns Normal when VersionChecks.isOverR() is true and Warning otherwise,
 * without consulting the context argument.
 */
package healthcheck;

import android.content.Context;

import app.util4.VersionChecks;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;

public final class AndroidVersionCheck extends CachedIssueEvaluator {

    /**
     * 안드로이드 버전이 R 미만일 경우 경고
     */
    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        if (VersionChecks.isOverR()) {
            return IssueStatus.Normal;
        }
        return IssueStatus.Warning;
    }
}
