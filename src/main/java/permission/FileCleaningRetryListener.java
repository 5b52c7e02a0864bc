package permission;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.action2.DismissableBottomSheetAction;
import app.event.ParamKey;

/*
 * 파일 정리 권한 안내 바텀시트의 확인 버튼 이벤트를 핸들링
 * 안내 다이얼로그 없이 바로 권한 요청을 진행
 */
class FileCleaningRetryListener extends DismissableBottomSheetAction {

    public final FileCleaningPermissionItem fileCleaningItem;

    public FileCleaningRetryListener(FileCleaningPermissionItem item) {
        this.fileCleaningItem = item;
    }

    @Override
    public void onClickPositiveButton(Event event) {
        super.onClickPositiveButton(event);

        // ShowDialog false asks the next step not to show another guide dialog, since the bottom
        // sheet already explained the request.
        event.params.put(ParamKey.ShowDialog, false);
        event.params.put(ParamKey.PermissionDialogMessageResID, R.string.permission_manual_storage_setting_dialog_message);
        // Goes to the parent doStartAction, not this item's, so the bottom sheet is not shown
        // again.
        FileCleaningPermissionItem.forwardStartAction(fileCleaningItem, event);
    }
}
