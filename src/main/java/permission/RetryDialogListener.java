package permission;

import android.app.Activity;

import com.dorvira.alyac.event.Event;

import app.dialog.action.BaseRequestDialog;
import app.event.EventType;
import app.event.ParamMap;
import event.bus.EventTarget;
import event.bus.EventBuses;

/*
 * 권한 안내 다이얼로그의 Retry 버튼 클릭 시 앱 설정 화면으로 이동
 * 메인/기능 페이지 프래그먼트는 권한부여 결과를 확인하기 위해 새로고침 돌입
 */
class RetryDialogListener extends BaseRequestDialog {

    /**
     * Kept so the Retry button can open this item's app settings page with the item's own request
     * code.
     */
    public final PermissionItem permissionItem;
    public final Activity activity;

    public RetryDialogListener(PermissionItem permissionItem, Activity activity) {
        this.permissionItem = permissionItem;
        this.activity = activity;
    }

    @Override
    public void onClickPositiveButton(Event event) {
        super.onClickPositiveButton(event);
        // Retry
        permissionItem.openAppSettings(activity);
    }

    /**
     * Page fragments refresh on every dismiss, whether or not Retry was pressed, so they re-check
     * permissions.
     */
    @Override
    public void onDismiss(Event event) {
        super.onDismiss(event);
        //권한 요청이 끝나면 새로고침 돌입
        EventBuses.postTo(EventType.RefreshPageFragment, new ParamMap(this.getClass()), EventTarget.toPageFragments);
    }
}
