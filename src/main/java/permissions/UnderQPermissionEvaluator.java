/*
 * Restricts PermissionEvaluator's all/some/none check to releases where VersionChecks.isUnderQ()
 * is true. On any other release it returns Normal without checking.
 */
package permissions;

import android.content.Context;

import safety.issue.IssueStatus;

import org.jetbrains.annotations.NotNull;

import app.util4.VersionChecks;

/**
 * Checks the permissions only below Android Q.
 */

public final class UnderQPermissionEvaluator extends PermissionEvaluator {
    public UnderQPermissionEvaluator(@NotNull String[] permissions) {
        super(permissions);
    }

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        return VersionChecks.isUnderQ()? super.doEvaluateStatus(context): IssueStatus.Normal;
    }
}
