/*
 * Base for runtime-permission suggestions. doStartAction checks the permissions from
 * getPermissions and, if any are missing, requests them, opens the app's settings screen, or shows
 * a dialog leading there, depending on isPermanentlyDenied and the ShowDialog param. Results come
 * back to onEvent as a permission result or as an activity result from the settings screen, both
 * matched by getRequestCode. handlePermissionResult then counts denials in shared preferences,
 * runs the success hook and broadcasts FinishPermission. The Context is injected in the
 * constructor before preferences are opened.
 */
package app.action2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.actions.SuggestionItem;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.home.ComponentHolder;
import app.home.SelectedPageTracker;
import app.action.items.PermissionOverlayItem;
import app.util4.PackageUtils;
import app.util4.PermissionUtils;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.MainActivity;

import event.bus.EventBuses;
import event.bus.EventTarget;

import intents.PermissionGrantHook;

import app.readiness.ReadinessChecker;

public abstract class PermissionAction extends SuggestionItem implements PermissionGrantHook {
    /**
     * Set by PermissionActionMembersInjector during the constructor's inject call; onEvent uses it
     * to recheck permissions after the settings screen returns.
     */
    public Context context;
    /**
     * Holds FAIL_COUNT, the running number of denied results, which isPermanentlyDenied compares
     * against 2.
     */
    public final SharedPreferences preferences;

    public abstract String[] getPermissions();

    public abstract int getRequestCode();

    public PermissionAction() {
        ComponentHolder.Companion.getComponent().inject(this);
        this.preferences = MainApplication.getInstance().getSharedPreferences("PermissionItem", Context.MODE_PRIVATE);
    }

    @Override
    public final boolean isSpecialItem() {
        return true;
    }

    @Override
    public void onHookPermissionAfterSuccess() {
    }

    @Override
    public boolean isPermissionGrantSuccess() {
        return true;
    }

    public final void handlePermissionResult(int[] grantResults) {
        boolean verifyPermissions = PermissionUtils.verifyPermissions(grantResults);
        if (!verifyPermissions) {
            // Count denials so repeated refusals lead to the settings screen instead
            SharedPreferences sharedPreferences = this.preferences;
            // Example: the first denial stores 1 and the second stores 2, the threshold at which
            // isPermanentlyDenied can start returning true.
            sharedPreferences.edit().putInt("FAIL_COUNT", sharedPreferences.getInt("FAIL_COUNT", 0) + 1).apply();
        }
        // The hook runs only when the subclass's isPermissionGrantSuccess (true by default) and
        // the actual grant results both agree.
        if (isPermissionGrantSuccess() && verifyPermissions) {
            onHookPermissionAfterSuccess();
        }
        // Runs on success and failure alike: the selected page is marked for refresh, and
        // FinishPermission with the success flag and request code goes to both page fragments and
        // the controller.
        SelectedPageTracker.INSTANCE.setRefreshNeeded(true);
        EventType eventType = EventType.FinishPermission;
        ParamMap paramMap = new ParamMap(getClass());
        paramMap.put(ParamKey.IsSuccess, Boolean.valueOf(verifyPermissions));
        paramMap.put(ParamKey.RequestPermissionsResultRequestCode, Integer.valueOf(getRequestCode()));
        EventBuses.postTo(eventType, paramMap, EventTarget.toPageFragments);
        EventBuses.postTo(eventType, paramMap, EventTarget.toController);
    }

    /**
     * Opens the installed-app details screen with this request code so the OnActivityResult comes
     * back here. A non-main activity is finished once ReadinessChecker reports ready, and the
     * STORAGE overlay page is shown whatever permissions this action covers.
     */
    public final void openAppSettings(Activity activity) {
        PackageUtils.showInstalledAppDetailsForResult(activity, activity.getPackageName(), getRequestCode());
        if (!(activity instanceof MainActivity) && ReadinessChecker.readyToUse()) {
            activity.finish();
        }
        PermissionOverlayItem.PermissionOverlayType.Companion.showPage(PermissionOverlayItem.PermissionOverlayType.STORAGE);
    }

    @Override
    public final void doStartAction(Event event) {
        Activity currentActivity = MainApplication.getInstance().getCurrentActivity();
        // Nothing happens when there is no current activity or every permission is already held.
        if (currentActivity != null && !PermissionUtils.hasSelfPermission(currentActivity, getPermissions())) {
            // Three outcomes: if not permanently denied, the permissions are requested; if
            // permanently denied with ShowDialog explicitly false, settings open directly; if
            // permanently denied with ShowDialog absent or true, the settings dialog below is
            // shown.
            if (!isPermanentlyDenied() || !event.params.getBoolean(ParamKey.ShowDialog, true)) {
                if (!isPermanentlyDenied() || !event.params.containsKey(ParamKey.ShowDialog) || event.params.getBoolean(ParamKey.ShowDialog)) {
                    // The current activity is read again before requesting; if it has become null,
                    // nothing is requested.
                    Activity currentActivity2 = MainApplication.getInstance().getCurrentActivity();
                    if (currentActivity2 != null) {
                        currentActivity2.requestPermissions(getPermissions(), getRequestCode());
                        return;
                    }
                    return;
                }
                openAppSettings(currentActivity);
                return;
            }
            // Callers can override the dialog message through PermissionDialogMessageResID;
            // otherwise the generic manual-setting text is used.
            int messageResId = event.params.getInt(ParamKey.PermissionDialogMessageResID, R.string.permission_manual_setting_dialog_message);
            ParamMap paramMap = new ParamMap(getClass());
            paramMap.put(ParamKey.DialogId, DialogType.CUSTOM_MESSAGE_DIALOG);
            paramMap.put(ParamKey.CustomDialogTitleResID, Integer.valueOf(R.string.permission_normal_dialog_title));
            paramMap.put(ParamKey.CustomDialogMessageResID, Integer.valueOf(messageResId));
            paramMap.put(ParamKey.CustomDialogPositiveButtonResID, Integer.valueOf(R.string.permission_normal_retry_button));
            // Until the app reports ready, the dialog is told to show in the current activity.
            if (!ReadinessChecker.readyToUse()) {
                paramMap.put(ParamKey.DialogShowInCurrentActivity, Boolean.TRUE);
            }
            new OpenSettingsDialogAction(this, currentActivity).startAction(new Event(EventType.OnBtnClicked, paramMap));
        }
    }

    // True when the permission is still missing, no rationale may be shown and it was denied at least twice
    public final boolean isPermanentlyDenied() {
        Activity currentActivity = MainApplication.getInstance().getCurrentActivity();
        // Example: the permission is missing, no rationale is to be shown and FAIL_COUNT is 1, so
        // the result is false and the next start requests again. A second denial raises the count
        // to 2 and sends later starts down the settings route. A null current activity also gives
        // false.
        if (!(currentActivity == null || PermissionUtils.hasSelfPermission(currentActivity, getPermissions()) || PermissionUtils.shouldShowRequestPermissionRationale(currentActivity, getPermissions()) || this.preferences.getInt("FAIL_COUNT", 0) < 2)) {
            return true;
        }
        return false;
    }

    @Override
    public void onEvent(Event event) {
        // Both branches match on getRequestCode so several subclasses can share the same event
        // stream; a missing request code reads as 0.
        if (event.type == EventType.onRequestPermissionsResult && event.params.getInt(ParamKey.RequestPermissionsResultRequestCode, 0) == getRequestCode()) {
            String[] requestedPermissions = (String[]) event.params.get(ParamKey.RequestPermissionsResultPermissions);
            int[] grantResults = (int[]) event.params.get(ParamKey.RequestPermissionsResultGrantResults);
            handlePermissionResult(grantResults);
        } else if (event.type == EventType.OnActivityResult && event.params.getInt(ParamKey.ActivityRequestCode, 0) == getRequestCode()) {
            // Returning from settings gives no grant array, so one is rebuilt by rechecking each
            // permission with the injected context. Each entry is 0 for granted and -1 for denied,
            // the PackageManager PERMISSION_GRANTED and PERMISSION_DENIED values that
            // verifyPermissions receives.
            String[] permissions = getPermissions();
            int[] results = new int[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                results[i] = PermissionUtils.hasSelfPermission(this.context, permissions[i]) ? 0 : -1;
            }
            handlePermissionResult(results);
        }
    }
}
