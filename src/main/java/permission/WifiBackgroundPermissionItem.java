/*
 * Requests the permissions for background Wi-Fi features through PermissionItem, using the Wi-Fi
 * manual settings message. Its settings overlay uses the location group.
 */
package permission;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.event.ParamKey;
import app.action.items.PermissionOverlayItem;
import intents.ActionType;
import permissions.PermissionCheckItem;

/*
 * 백그라운드 와이파이 동작 관련 기능을 위해 설계된 항목
 */
public class WifiBackgroundPermissionItem extends PermissionItem {

    @Override
    public final PermissionOverlayItem.PermissionOverlayType getPermissionGroup() {
        // openAppSettings shows the overlay for this group instead of the default storage group.
        return PermissionOverlayItem.PermissionOverlayType.LOCATION;
    }

    /**
     * 와이파이 접속정보를 알아내기 위해 필요한 권한들
     */
    @Override
    public final String[] getRequiredPermissions() {
        // The base class checks, requests and rechecks this set.
        return PermissionCheckItem.WifiBackgroundPermissionDenied.getPermissions();
    }

    /**
     * 와이파이 권한 안내 메시지를 지정한 뒤 권한 요청
     */
    @Override
    public final void doStartAction(Event event) {
        // This is read by the base class only when it shows the settings guidance dialog.
        event.params.put(ParamKey.PermissionDialogMessageResID, R.string.permission_manual_wifi_setting_dialog_message);

        super.doStartAction(event);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.RequestWifiBackgroundPermission;
    }

    @Override
    public int getRequestCode() {
        // WifiPermissionItem returns the same value, and onEvent matches by code alone, so results
        // carrying 3008 are handled by both items.
        return 3008;
    }
}
