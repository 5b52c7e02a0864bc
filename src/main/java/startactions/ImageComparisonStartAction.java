/*
 * Defines the start action for the image-comparison start page; it has no analytics annotation and
 * no custom labels. It accepts the base start events plus deep links. It reports the same
 * FileCleaningPermissionDenied item as the file-cleaning action and pairs it with its own
 * permission request action.
 */
package startactions;

import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.actions.PermissionAware;
import app.event.EventType;
import app.event.ParamMap;
import app.imagecompare2.ImageComparisonStartPage;
import intents.ActionType;
import permissions.PermissionCheckItem;

public class ImageComparisonStartAction extends BaseStartAction implements PermissionAware {
    @Override
    public final Class getPageClass() {
        return ImageComparisonStartPage.class;
    }

    @Override
    public ParamMap getAdditionalEventParameter() {
        return null;
    }

    @Override
    public boolean isStartEvent(Event event) {
        return super.isStartEvent(event) || event.type == EventType.OnDeepLink;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowImageComparisonStartPage;
    }

    @Override
    public PermissionCheckItem getPermissionIssue() {
        return PermissionCheckItem.FileCleaningPermissionDenied;
    }

    @Override
    public ItemProvider getPermissionRequestAction() {
        return ActionType.RequestImageComparisonPrimaryPermission;
    }

}
