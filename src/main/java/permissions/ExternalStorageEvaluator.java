/*
 * Replaces the permission check with an all-files-access check on newer releases. When
 * VersionChecks.isOverR() is true the stored permissions are ignored; otherwise
 * PermissionEvaluator checks them as usual.
 */
package permissions;

import android.content.Context;
import android.os.Environment;

import safety.issue.IssueStatus;

import org.jetbrains.annotations.NotNull;

import app.util4.VersionChecks;

/**
 * From Android R on, checks all files access instead of the given permissions.
 */

public final class ExternalStorageEvaluator extends PermissionEvaluator {
    public ExternalStorageEvaluator(@NotNull String[] permissions) {
        super(permissions);
    }

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        if (VersionChecks.isOverR()) {
            // There are only two outcomes on this path, so Warning is never returned here.
            return Environment.isExternalStorageManager()?
                    IssueStatus.Normal:
                        IssueStatus.Dangerous;
        } else {
            return super.doEvaluateStatus(context);
        }
    }
}
