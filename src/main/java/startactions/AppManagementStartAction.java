/*
 * Defines the start action for the app-management page, which is tagged for analytics and also
 * exposes a UI state. Labels come only from ongoing-notification touches and drawer button clicks.
 * The page is marked whenever its permission item reports a status worse than Normal.
 */
package startactions;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;
import java.util.EnumSet;

import analytics.ActionAnnotation;
import app.actions.HasUiState;
import app.actions.ItemProvider;
import app.actions.UiState;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import appmanage.AppManagePage;
import intents.ActionType;
import permissions.PermissionCheckItem;
import safety.issue.IssueStatus;

@ActionAnnotation
public class AppManagementStartAction extends BaseStartAction implements HasUiState {

    @Override
    public final Class getPageClass() {
        return AppManagePage.class;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotations) {
        EventType eventType = event.type;

        if (eventType == EventType.OnNotificationTouched) {
            // Unlike the antivirus action, only ongoing notifications get a label here; a missing
            // flag reads as false and returns null.
            if (event.params.getBoolean(ParamKey.IsOngoingNotification, false)) {
                if (annotations instanceof ActionAnnotation) {
                    return "ON_907_App_Touch";
                }
            }
        }
        else if (eventType == EventType.OnBtnClicked) {
            if (annotations instanceof ActionAnnotation) {
                ParamMap params = event.params;
                if (params.containsKey(ParamKey.IsDrawer) && event.params.getBoolean(ParamKey.IsDrawer)) {
                    return "DR_050_App";
                }
            }
        }
        return null;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowAppManagementPage;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        PermissionCheckItem permissionCheckItem = PermissionCheckItem.AppManagementPermissionDenied;
        // A set is returned in every case: Marked when the permission status is more serious than
        // Normal, otherwise an empty set of UiState.
        if (permissionCheckItem.getStatus().moreSeriousThan(IssueStatus.Normal)) {
            return EnumSet.of(UiState.Marked);
        }
        else {
            return EnumSet.noneOf(UiState.class);
        }
    }
}
