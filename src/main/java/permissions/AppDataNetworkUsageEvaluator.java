/*
 * Gates a PermissionEvaluator over the APP_DATA_NETWORK_USAGE group by OS version. When
 * VersionChecks.isOverQ() is true it always reports Normal; otherwise it returns the inner
 * evaluator's all/some/none result.
 */
package permissions;

import android.content.Context;

import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;

import app.util4.VersionChecks;

/**
 * Checks the data network usage permissions, only below Android Q.
 */

public final class AppDataNetworkUsageEvaluator extends CachedIssueEvaluator {
    public final PermissionEvaluator evaluator = new PermissionEvaluator(PermissionGroups.APP_DATA_NETWORK_USAGE);

    public AppDataNetworkUsageEvaluator() {
    }

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        return VersionChecks.isOverQ()? IssueStatus.Normal : this.evaluator.doEvaluateStatus(context);
    }
}
