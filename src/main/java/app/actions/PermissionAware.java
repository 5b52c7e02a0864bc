/*
 * Item that may need a permission first, giving the issue, the request action to redirect to and
 * extra event parameters.
 */
package app.actions;

import app.event.ParamMap;
import permissions.PermissionCheckItem;

public interface PermissionAware {
    ParamMap getAdditionalEventParameter();

    PermissionCheckItem getPermissionIssue();

    ItemProvider getPermissionRequestAction();
}
