/*
 * Checks a fixed permission array through PermissionUtils. ExternalStorageEvaluator and
 * UnderQPermissionEvaluator extend it and fall back to this check.
 */
package permissions;

import android.content.Context;

import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;

import app.util4.PermissionUtils;

/**
 * Normal when all permissions are granted, Warning when only some are, Dangerous when none are.
 */

public class PermissionEvaluator extends CachedIssueEvaluator {
    public final String[] permissions;

    public PermissionEvaluator(String[] permissions) {
        this.permissions = permissions;
    }

    @Override
    public IssueStatus doEvaluateStatus(Context context) {
        String[] permissions = this.permissions;
        // One call tests the whole array first; only if that fails are the permissions tested one
        // by one, stopping at the first granted one. For example, {A, B} with only B granted gives
        // Warning.
        if (!PermissionUtils.hasSelfPermission(context, permissions)) {
            for (String permission : permissions) {
                if (PermissionUtils.hasSelfPermission(context, permission)) {
                    return IssueStatus.Warning;
                }
            }
            return IssueStatus.Dangerous;
        }
        return IssueStatus.Normal;
    }
}
