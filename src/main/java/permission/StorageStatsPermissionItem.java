package permission;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.event.ParamKey;
import intents.ActionType;
import permissions.PermissionCheckItem;

/*
 * Storage Stats 기능을 위한 권한 요청 다이얼로그
 */
public class StorageStatsPermissionItem extends PermissionItem {

    /**
     * Storage Stats 기능을 위해 필요한 권한들
     */
    @Override
    public final String[] getRequiredPermissions() {
        return PermissionCheckItem.StorageStatsNotAllowed.getPermissions();
    }

    /**
     * 사용정보 접근 권한 설정 페이지를 안내 메시지와 함께 표시
     */
    @Override
    public final void doStartAction(Event event) {
        // The base doStartAction is never called here. The caller's event, with these keys added,
        // goes to the usage stats page item instead.
        event.params.put(ParamKey.ShowDialog, false);
        event.params.put(ParamKey.PermissionFloatingMessageResID, R.string.permission_storage_info_floating_content);
        ActionType.ShowUsageStatsPermissionPage.getItem().startAction(event);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.RequestStorageInfoPermission;
    }

    @Override
    public int getRequestCode() {
        // PermissionItem.onEvent compares this with result request codes.
        return 3013;
    }
}
