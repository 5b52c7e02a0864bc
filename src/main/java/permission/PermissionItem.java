/*
 * Base for the permission request items. doStartAction checks the required permissions against the
 * current activity, then either shows a retry dialog, opens app settings, or makes a runtime
 * request. Results come back through onEvent, either as a runtime permissions result or as an
 * activity result from settings, and both are matched by getRequestCode. onPermissionsResult
 * counts denials, runs the success hook, marks pages for refresh and posts FinishPermission. Every
 * item shares one preferences file and FAIL_COUNT key, and shouldOpenSettings reads that count.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import app.actions.SuggestionItem;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.home.ComponentHolder;
import app.home.SelectedPageTracker;
import app.readiness.ReadinessChecker;
import app.util4.PackageUtils;
import app.util4.PermissionUtils;
import app.action.items.PermissionOverlayItem;
import event.bus.EventBuses;
import event.bus.EventTarget;
import intents.PermissionGrantHook;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.MainActivity;

/*
 * 베이스가 되는 추상 클래스로 하위에서 권한에 따른 동작을 처리하기 위해 상속된다
 * 의존성 주입과 접근 권한 부여 이후의 처리를 실행하는 내부 로직도 포함되어 있음
 * 하위 클래스는 필요권한, request code 정도만 override 선언한다
 */
public abstract class PermissionItem extends SuggestionItem implements PermissionGrantHook {
    /**
     * PermissionItemMembersInjector writes this field. onEvent uses it to recheck permissions
     * after returning from settings.
     */
    public Context context;

    /**
     * The file name and key are the same for every subclass, so a denial of one item adds to the
     * count that every other item's shouldOpenSettings reads.
     */
    public final SharedPreferences prefs;

    public PermissionItem() {
        // Injection runs first, so context is set before the constructor returns. prefs comes from
        // the application instance, not the injected context.
        ComponentHolder.Companion.getComponent().inject(this);
        prefs = MainApplication.getInstance().getSharedPreferences("PermissionItem", Context.MODE_PRIVATE);
    }

    @Override
    public final boolean isSpecialItem() {
        return true;
    }

    /**
     * This is the default overlay group that openAppSettings shows. Subclasses override it for
     * phone or location.
     */
    public PermissionOverlayItem.PermissionOverlayType getPermissionGroup() {
        return PermissionOverlayItem.PermissionOverlayType.STORAGE;
    }

    /**
     * 권한 체크 콜백 이벤트 처리를 위한 메서드
     */
    public final void onPermissionsResult(int[] grantResults) {
        // isSuccess reflects the grant array, which comes either from the system or from the live
        // recheck in onEvent.
        boolean isSuccess = PermissionUtils.verifyPermissions(grantResults);
        //권한 거부시 업데이트
        if (!isSuccess) {
            // Each failed result adds one, and this class has no reset. For example, two denials
            // in a row give 2, which meets shouldOpenSettings' threshold.
            prefs.edit().putInt("FAIL_COUNT", prefs.getInt("FAIL_COUNT", 0) + 1).apply();
        }
        // isPermissionGrantSuccess defaults to true, so the hook runs on every full grant unless a
        // subclass overrides it.
        if (isPermissionGrantSuccess() && isSuccess) {
            onHookPermissionAfterSuccess();
        }
        //권한 요청이 끝나면 새로고침을 해야 할게 있어요
        SelectedPageTracker.INSTANCE.setRefreshNeeded(true);

        // Listeners can tell which item finished from the request code and the outcome from
        // IsSuccess.
        ParamMap param = new ParamMap(this.getClass());
        param.put(ParamKey.IsSuccess, isSuccess);
        param.put(ParamKey.RequestPermissionsResultRequestCode, getRequestCode());
        EventBuses.postTo(EventType.FinishPermission, param, EventTarget.toPageFragments);
        // The same map is posted to page fragments and then to the controller.
        EventBuses.postTo(EventType.FinishPermission, param, EventTarget.toController);
    }

    @Override
    public void doStartAction(com.dorvira.alyac.event.Event event) {
        // With no current activity, nothing is checked or requested.
        Activity activity = MainApplication.getInstance().getCurrentActivity();
        if (activity == null) return;

        // 권한체크 해서 없을 때만 진행함
        if (!PermissionUtils.hasSelfPermission(activity, getRequiredPermissions())) {
            // 설정 화면 이동이 필요하면 안내 다이얼로그 표시
            if (shouldOpenSettings() && event.params.getBoolean(ParamKey.ShowDialog, true)) {
                // If the subclass put no message, the generic manual setting message is used.
                int permissionDialogMessageResID = event.params.getInt(ParamKey.PermissionDialogMessageResID, R.string.permission_manual_setting_dialog_message);

                ParamMap params = new ParamMap(getClass());
                params.put(ParamKey.DialogId, DialogType.CUSTOM_MESSAGE_DIALOG);
                params.put(ParamKey.CustomDialogTitleResID, R.string.permission_normal_dialog_title);
                params.put(ParamKey.CustomDialogMessageResID, permissionDialogMessageResID);
                params.put(ParamKey.CustomDialogPositiveButtonResID, R.string.permission_normal_retry_button);
                // When the app is not ready to use, the dialog is marked to show in the current
                // activity.
                if (!ReadinessChecker.readyToUse()) {
                    params.put(ParamKey.DialogShowInCurrentActivity, true);
                }

                // The listener opens app settings on retry and refreshes pages on dismiss.
                RetryDialogListener listener = new RetryDialogListener(this, activity);
                listener.startAction(new com.dorvira.alyac.event.Event(EventType.OnBtnClicked, params));
            } else if (shouldOpenSettings() && event.params.containsKey(ParamKey.ShowDialog) && !event.params.getBoolean(ParamKey.ShowDialog)) {
                // This is reached only when ShowDialog was explicitly put as false, because a
                // missing key makes the check above default to true. For example, if settings are
                // needed and there is no key, the dialog is shown; if the key is false, settings
                // open directly; if settings are not needed, a runtime request is made.
                openAppSettings(activity);
            } else {
                // The activity is fetched again and checked for null before the request.
                activity = MainApplication.getInstance().getCurrentActivity();
                if (activity != null) {
                    // The request code carries through to onRequestPermissionsResult, which
                    // onEvent matches.
                    activity.requestPermissions(getRequiredPermissions(), getRequestCode());
                }
            }
        }
    }

    /**
     * 권한페이지로 이동
     */
    public final void openAppSettings(Activity activity) {
        // The settings page starts for a result under this item's request code, so returning from
        // it arrives at onEvent as OnActivityResult.
        PackageUtils.showInstalledAppDetailsForResult(activity, activity.getPackageName(), getRequestCode());
        // When the app is ready to use, an activity other than MainActivity is closed after
        // launching settings.
        if (!(activity instanceof MainActivity) && ReadinessChecker.readyToUse()) {
            activity.finish();
        }

        // Shows the overlay page for this item's group alongside the settings page.
        PermissionOverlayItem.PermissionOverlayType.Companion.showPage(getPermissionGroup());
    }

    /**
     * 권한 체크 2번 이상 실패했고 다시 묻지 않음 상태인 경우 settings 로 이동 가능
     */
    public boolean shouldOpenSettings() {
        Activity activity = MainApplication.getInstance().getCurrentActivity();
        // All four conditions must hold: there is an activity, the permissions are missing, no
        // rationale is due, and at least two denials are recorded. For example, FAIL_COUNT 1 gives
        // false even when no rationale is due.
        return activity != null && !PermissionUtils.hasSelfPermission(activity, getRequiredPermissions()) &&
                !PermissionUtils.shouldShowRequestPermissionRationale(activity, getRequiredPermissions()) && prefs.getInt("FAIL_COUNT", 0) >= 2;
    }

    @Override
    public boolean isPermissionGrantSuccess() {
        // The default of true makes onPermissionsResult depend only on the grant array.
        return true;
    }

    /**
     * (permission)권한 요청 결과 콜백 요청 수신
     */
    @Override
    public void onEvent(Event event) {
        // The request code defaults to 0 when it is missing, so an event without the key does not
        // match any item here.
        if (event.type == EventType.onRequestPermissionsResult && event.params.getInt(ParamKey.RequestPermissionsResultRequestCode, 0) == getRequestCode()) {
            // 런타임 권한 요청 결과
            String[] permission = (String[]) event.params.get(ParamKey.RequestPermissionsResultPermissions);
            int[] grantResults = (int[]) event.params.get(ParamKey.RequestPermissionsResultGrantResults);
            // Uses the grant array as the system delivered it.
            onPermissionsResult(grantResults);

        } else if (event.type == EventType.OnActivityResult && (event.params.getInt(ParamKey.ActivityRequestCode, 0) == getRequestCode())) {
            // 설정 화면에서 돌아온 경우 권한 상태를 직접 확인
            String[] permissions = getRequiredPermissions();
            // Returning from settings gives no grant array, so one is built from the live
            // permission state, one entry per required permission.
            int[] grantResults = new int[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                grantResults[i] = PermissionUtils.hasSelfPermission(context, permissions[i]) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            }

            // This shares the same counting and posting as a runtime result, so a denial in
            // settings also raises FAIL_COUNT.
            onPermissionsResult(grantResults);
        }
    }

    /**
     * This is empty by default. Subclasses put post-grant work here.
     */
    @Override
    public void onHookPermissionAfterSuccess() {
    }

    /**
     * The array is checked against the activity, requested, and rechecked after settings.
     */
    public abstract String[] getRequiredPermissions();

    /**
     * Must be distinct enough for onEvent to tell this item's results apart, since matching uses
     * this value only.
     */
    public abstract int getRequestCode();
}
