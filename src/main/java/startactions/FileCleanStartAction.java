/*
 * Defines the start action for the file-cleaning start page, tagged for analytics and tied to the
 * file-cleaning permission item and its request action. It adds deep links to the base start
 * events and supplies labels for drawer clicks and notification touches.
 */
package startactions;

import com.dorvira.alyac.event.Event;

import app.beltalor.FileCleaningStartFragment;

import java.lang.annotation.Annotation;

import analytics.ActionAnnotation;
import app.actions.ItemProvider;
import app.actions.PermissionAware;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import intents.ActionType;
import permissions.PermissionCheckItem;

@ActionAnnotation
public class FileCleanStartAction extends BaseStartAction implements PermissionAware {
    @Override
    public final Class getPageClass() {
        return FileCleaningStartFragment.class;
    }

    @Override
    public ParamMap getAdditionalEventParameter() {
        return null;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotations) {
        if (annotations instanceof ActionAnnotation) {
            EventType eventType = event.type;
            if (eventType == EventType.OnBtnClicked) {
                ParamMap params = event.params;
                // IsDrawer is read only after confirming it is present, so a click without it
                // returns null.
                if (params.containsKey(ParamKey.IsDrawer) && event.params.getBoolean(ParamKey.IsDrawer)) {
                    return "DR_050_Cleanup";
                }
            }
            else if (eventType == EventType.OnNotificationTouched) {
                // Every notification touch gets this label, with no check for ongoing
                // notifications or a notification id.
                return "NO_B_CL001_Touch";
            }
        }
        return null;
    }

    @Override
    public boolean isStartEvent(Event event) {
        return super.isStartEvent(event) || event.type == EventType.OnDeepLink;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowFileCleanStartPage;
    }

    @Override
    public PermissionCheckItem getPermissionIssue() {
        // Together with the request action below, this pairs the page with the permission problem
        // that can block it and the action that asks for it.
        return PermissionCheckItem.FileCleaningPermissionDenied;
    }

    @Override
    public ItemProvider getPermissionRequestAction() {
        return ActionType.RequestFileCleaningPermission;
    }
}
