/*
 * Adds UI-related issue checks to the shared integrated issue map kept by the IntegratedIssues
 * parent.
 */
package app.notify;

import app.core2.IntegratedIssues;
import safety.issue.IssueCategory;
import java.util.Arrays;
import permissions.PermissionCheckItem;
import healthcheck.PreInstaller;

public class UiIssueRegistry extends IntegratedIssues {

    public static void prepareUiIssues() {
        // put replaces any list already stored under AppManagement, and Arrays.asList gives a
        // fixed-size list that cannot grow later.
        sIntegrated.put(IssueCategory.AppManagement, Arrays.asList(
                PermissionCheckItem.AppManagementPermissionDenied,
                PreInstaller.InstalledAppCount
        ));
    }
}
