/*
 * Requests storage access for the photo picker in two stages. While shouldOpenSettings is false, a
 * permission message dialog is shown first, and ImagePickRetryListener forwards to the parent
 * request when it is confirmed. Otherwise it calls the parent directly with the manual storage
 * settings message. The static forwardStartAction and private superDoStartAction let the listener
 * skip this override.
 */
package permission;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.action.items.PermissionOverlayItem;
import intents.ActionType;
import permissions.PermissionCheckItem;

/*
 * 접근 권한이 필요한 사진첩 기능을 위해 설계된 스토리지 접근 항목
 */
public class ImagePickPermissionItem extends AllFilesAccessPermissionAction {

    /**
     * 이 클래스의 안내 단계를 건너뛰고 상위 클래스의 권한 요청을 실행
     */
    public static void forwardStartAction(ImagePickPermissionItem item, Event event) {
        // Calling item.doStartAction instead would re-enter the branch below and show the message
        // dialog again.
        item.superDoStartAction(event);
    }

    @Override
    public final PermissionOverlayItem.PermissionOverlayType getPermissionGroup() {
        return PermissionOverlayItem.PermissionOverlayType.STORAGE;
    }

    @Override
    public final String[] getRequiredPermissions() {
        return PermissionCheckItem.ImagePickPermissionDenied.getPermissions();
    }

    @Override
    public final void doStartAction(Event event) {
        // When settings are needed, no message dialog is shown here. The parent receives the
        // manual storage message on the caller's own event.
        if (shouldOpenSettings()) { // 2회 이상 거부된 경우 설정 화면 안내를 위해 다이얼로그 노출
            event.params.put(ParamKey.PermissionDialogMessageResID, R.string.permission_manual_storage_setting_dialog_message);
            super.doStartAction(event);
        } else {
            // A fresh map holds only the dialog id and the image-pick message. The caller's params
            // are not passed on.
            ParamMap params = new ParamMap(this.getClass());
            params.put(ParamKey.DialogId, DialogType.PERMISSION_MESSAGE_DIALOG);
            params.put(ParamKey.NormalPermissionMessageResID, R.string.permission_image_pick_dialog_message);

            // The listener holds this item so that its positive button can forward to the parent
            // request.
            ImagePickRetryListener listener = new ImagePickRetryListener(this);
            listener.startAction(new Event(EventType.OnBtnClicked, params));
        }
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.RequestImagePickPermission;
    }

    @Override
    public int getRequestCode() {
        return 3109;
    }

    /**
     * super binds to AllFilesAccessPermissionAction, which code outside this class cannot call on
     * the instance.
     */
    private void superDoStartAction(Event event) {
        super.doStartAction(event);
    }
}
