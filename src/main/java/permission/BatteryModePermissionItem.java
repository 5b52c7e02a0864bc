/*
 * Handles the write-settings permission used by battery mode by opening the system write-settings
 * page with a floating hint. It does not call the base doStartAction, so the base class's
 * permission check, retry dialog and runtime request are not entered here.
 */
package permission;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import intents.ActionType;
import permissions.PermissionCheckItem;

/*
 * 배터리 모드 설정 기능에서 사용되는 시스템 설정 변경 권한
 */
public class BatteryModePermissionItem extends PermissionItem {

    @Override
    public final String[] getRequiredPermissions() {
        return PermissionCheckItem.BatteryModePermissionDenied.getPermissions();
    }

    @Override
    public final void doStartAction(Event event) {
        // The incoming event is not passed on. A new ParamMap tagged with this class carries only
        // ShowDialog false and the floating message, wrapped in a synthetic button-click event for
        // the settings page action.
        ParamMap param = new ParamMap(this.getClass());
        param.put(ParamKey.ShowDialog, false);
        param.put(ParamKey.PermissionFloatingMessageResID, R.string.permission_battery_mode_floating_content);
        ActionType.ShowWriteSettingsPage.getItem().startAction(new Event(EventType.OnBtnClicked, param));
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.RequestBatteryModePermission;
    }

    @Override
    public int getRequestCode() {
        // Results are matched by this code in the inherited onEvent.
        return 3101;
    }
}
