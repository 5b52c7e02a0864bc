package permission;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.event.ParamKey;
import intents.ActionType;
import permissions.PermissionCheckItem;

/*
 * 앱 관리 기능을 위한 권한 요청 다이얼로그
 */
public class AppManagementPermissionItem extends PermissionItem {

    /**
     * 앱 관리 기능을 위해 필요한 권한들
     */
    @Override
    public final String[] getRequiredPermissions() {
        return PermissionCheckItem.AppManagementPermissionDenied.getPermissions();
    }

    /**
     * 사용정보 접근 권한 설정 페이지를 안내 메시지와 함께 표시
     */
    @Override
    public final void doStartAction(Event event) {
        // The base doStartAction is never called here. The caller's event, with these keys added,
        // goes to the usage stats page item.
        event.params.put(ParamKey.ShowDialog, false);
        event.params.put(ParamKey.PermissionFloatingMessageResID, R.string.permission_app_usage_floating_content);

        ActionType.ShowUsageStatsPermissionPage.getItem().startAction(event);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.RequestAppManagementPermission;
    }

    @Override
    public int getRequestCode() {
        // PermissionItem.onEvent matches this against result request codes.
        return 3009;
    }
}
