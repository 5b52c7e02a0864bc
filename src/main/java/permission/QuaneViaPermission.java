/*
 * Permission item whose required permissions come from
 * PermissionCheckItem.NotiSelvezaPermissionDenied. Instead of calling
 * PermissionItem.doStartAction, it opens the notification access settings page through
 * ActionType.ShowNotificationAccessSettingPage.
 */
package permission;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.event.EventType;
import app.event.ParamMap;
import app.event.ParamKey;
import intents.ActionType;
import permissions.PermissionCheckItem;

public class QuaneViaPermission extends PermissionItem {
    @Override
    public final String[] getRequiredPermissions() {
        return PermissionCheckItem.NotiSelvezaPermissionDenied.getPermissions();
    }

    @Override
    public final void doStartAction(Event event) {
        // A fresh ParamMap tied to this class replaces the incoming event, whose params are not
        // read; it asks for no dialog and a floating message instead.
        ParamMap params = new ParamMap(getClass());
        params.put(ParamKey.ShowDialog, false);
        params.put(ParamKey.PermissionFloatingMessageResID, R.string.permission_floating_push_story_message);
        ActionType.ShowNotificationAccessSettingPage.getItem().startAction(new Event(EventType.OnBtnClicked, params));
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.RequestQuaneViaPermission;
    }

    @Override
    public int getRequestCode() {
        return 3016;
    }
}
