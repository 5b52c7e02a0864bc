/*
 * Requests file cleaning access in two stages. While shouldOpenSettings is false, it first shows a
 * message bottom sheet, and only the sheet's confirm button, handled by FileCleaningRetryListener,
 * goes on to the parent class's request. Once shouldOpenSettings is true, it goes straight to the
 * parent with the manual storage settings message. superDoStartAction and forwardStartAction let
 * the listener reach the parent's doStartAction without running this override again.
 */
package permission;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.action2.AllFilesAccessAction;
import app.actions.ItemProvider;
import app.dialog3.BottomSheetType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.action.items.PermissionOverlayItem;
import intents.ActionType;
import permissions.PermissionCheckItem;

/*
 * 접근 권한이 필요한 파일 정리 관련 기능을 위해 설계된 항목
 */
public class FileCleaningPermissionItem extends AllFilesAccessAction {

    /**
     * 이 클래스의 안내 단계를 건너뛰고 상위 클래스의 권한 요청을 실행
     */
    public static void forwardStartAction(FileCleaningPermissionItem item, Event event) {
        // This goes through the private helper instead of item.doStartAction, which would take the
        // same branch and show the bottom sheet again.
        item.superDoStartAction(event);
    }

    @Override
    public final PermissionOverlayItem.PermissionOverlayType getPermissionGroup() {
        return PermissionOverlayItem.PermissionOverlayType.STORAGE;
    }

    @Override
    public final String[] getRequiredPermissions() {
        return PermissionCheckItem.FileCleaningPermissionDenied.getPermissions();
    }

    @Override
    public final void doStartAction(Event event) {
        // Per the existing note, this applies after repeated denials. The message key is the only
        // change, and the parent request reads it.
        if (shouldOpenSettings()) { // 2회 이상 거부된 경우 설정 화면 안내를 위해 다이얼로그 노출
            event.params.put(ParamKey.PermissionDialogMessageResID, R.string.permission_manual_storage_setting_dialog_message);
            super.doStartAction(event);
        } else {
            // A new map is built, so the caller's params do not reach the bottom sheet. Only its
            // id and the file-clean message are passed.
            ParamMap params = new ParamMap(this.getClass());
            params.put(ParamKey.BottomSheetId, BottomSheetType.PERMISSION_MESSAGE_BOTTOM_SHEET);
            params.put(ParamKey.NormalPermissionMessageResID, R.string.permission_file_clean_dialog_message);

            // The listener keeps this item so that its confirm handler can forward to the parent
            // request.
            FileCleaningRetryListener listener = new FileCleaningRetryListener(this);
            listener.startAction(new Event(EventType.OnBtnClicked, params));
        }
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.RequestFileCleaningPermission;
    }

    @Override
    public int getRequestCode() {
        return 3003;
    }

    /**
     * super here binds to AllFilesAccessAction. This wrapper is the only way the static forwarder
     * can call that implementation on this instance.
     */
    private void superDoStartAction(Event event) {
        super.doStartAction(event);
    }
}
