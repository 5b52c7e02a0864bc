/*
 * Shows a dialog asking the user to grant access to an SD card folder, opens the system folder
 * picker when the positive button is pressed, and persists the chosen tree URI. doStartAction
 * remembers which pending work raised the request: antivirus detected items or app file clean
 * paths. persistSdCardUri later forwards that same list with a GrantSDCardPermission event so the
 * progress screens can continue. While the picker is open a floating hint service runs, and the
 * activity-result path stops it before looking at the result.
 */
package app.dialog.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.floating.FloatingViewService;
import com.safedk.android.utils.Logger;

import app.actions.ItemProvider;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.home.ComponentHolder;
import app.util4.UriPermissionUtil;
import event.bus.EventBuses;
import event.bus.EventTarget;
import floating.FloatingSettings;
import intents.ActionType;

import java.util.List;

public class GrantSdCardAction extends BaseDialogHandler {

    /**
     * Passed to the picker and matched again in onEvent to recognise its result.
     */
    private static final int REQUEST_GRANT_SDCARD_URI_PERMISSION = 7001;

    public Context context;

    /**
     * Set only when openDocumentTree starts the floating hint; nulled after stopService so a
     * second result does not stop it again.
     */
    public Intent floatingServiceIntent;

    /**
     * Both lists are reset on each start, and at most one of them is filled, with antivirus items
     * taking priority.
     */
    public List antiVirusDetectedItems;
    public List appFileCleanPaths;

    public GrantSdCardAction() {
        ComponentHolder.Companion.getComponent().inject(this);
    }

    @Override
    public final void doStartAction(Event event) {
        if (event.type != EventType.OnBtnClicked) return;

        // Reuses the caller's params when present, so keys such as the pending lists travel along
        // with the dialog request.
        ParamMap params = event.params != null ? event.params : new ParamMap(getClass());
        params.setSender(getClass());
        params.put(ParamKey.DialogId, DialogType.ANTIVIRUS_GRANT_SDCARD);
        params.put(ParamKey.DialogShowInCurrentActivity, true);

        // Clearing first keeps a list from an earlier request from being forwarded with this one.
        antiVirusDetectedItems = null;
        appFileCleanPaths = null;

        if (params.containsKey(ParamKey.AntiVirusScanDetectedItemModelList)) {
            antiVirusDetectedItems = (List) params.get(ParamKey.AntiVirusScanDetectedItemModelList);
        } else if (params.containsKey(ParamKey.AppFileCleanPathList)) {
            appFileCleanPaths = (List) params.get(ParamKey.AppFileCleanPathList);
        }

        params.put(ParamKey.CustomDialogMessageResID, R.string.dialog_grant_sdcard_content);
        EventBuses.postTo(EventType.RequestDialog, params, EventTarget.toDialogCenter);
    }

    @Override
    public void onClickPositiveButton(Event event) {
        // SD 카드 권한 부여
        openDocumentTree();
    }

    @Override
    public void onClickNegativeButton(Event event) {

    }

    @Override
    public void onClickNeturalButton(Event event) {

    }

    @Override
    public void onClickCloseButton(Event event) {
        ParamMap params = new ParamMap();
        params.put(ParamKey.DialogId, DialogType.COMMON_REMOVE_OR_CANCEL);
        params.put(ParamKey.CustomDialogMessageResID, R.string.dialog_grant_sdcard_retry_content);
        params.put(ParamKey.CustomDialogNegativeButtonResID, R.string.dialog_grant_sdcard_negative_button_label);
        params.put(ParamKey.CustomDialogPositiveButtonResID, R.string.dialog_grant_sdcard_positive_button_label);

        // Builds a retry dialog with its own message and button labels and starts it through a
        // DialogPositiveButtonDelegate built around this handler.
        new DialogPositiveButtonDelegate(this).startAction(new Event(EventType.OnBtnClicked, params));
    }

    @Override
    public void onEvent(Event event) {
        // Events without a sender are dropped before the base handler sees them, activity results
        // included.
        if (!event.hasSender()) return;

        super.onEvent(event);

        if (event.type != EventType.OnActivityResult) return;
        // A missing request code defaults to 0, which matches neither branch, so the result is
        // ignored.
        int requestCode = event.params.getInt(ParamKey.ActivityRequestCode, 0);
        int resultCode = event.params.getInt(ParamKey.ActivityResultCode);
        Intent data = (Intent) event.params.get(ParamKey.ActivityResultData);

        if (requestCode == REQUEST_GRANT_SDCARD_URI_PERMISSION) {
            // The hint is stopped whatever the result code, before a cancelled picker returns
            // early.
            if (floatingServiceIntent != null) {
                context.stopService(floatingServiceIntent);
                floatingServiceIntent = null;
            }
            // On cancel nothing is persisted and the pending lists stay as they were.
            if (resultCode != Activity.RESULT_OK) return;
            if (data != null) {
                Uri uri = data.getData();
                persistSdCardUri(uri);
            }
        } else if (requestCode == 7002) {
            if (floatingServiceIntent != null) {
                context.stopService(floatingServiceIntent);
                floatingServiceIntent = null;
            }
            if (resultCode != Activity.RESULT_OK) return;
            if (data != null) {
                Uri uri = data.getData();
                persistSdCardUri(uri);
            }
        }
    }

    public final void persistSdCardUri(Uri uri) {
        // The permission is taken before the event goes out, so receivers can already use the URI.
        UriPermissionUtil.takePersistableUriPermission(context, uri);

        ParamMap paramMap = new ParamMap(getClass());
        if (antiVirusDetectedItems != null) {
            // 백신 스캔 진행 중 권한부여
            paramMap.put(ParamKey.AntiVirusScanDetectedItemModelList, antiVirusDetectedItems);
        } else if (appFileCleanPaths != null) {
            // APP File Clean 진행 중 권한부여
            paramMap.put(ParamKey.AppFileCleanPathList, appFileCleanPaths);
        }
        // Posted even when neither list is set, in which case the map carries only the sender.
        EventBuses.postTo(EventType.GrantSDCardPermission, paramMap, EventTarget.toProgressFragments, EventTarget.toDialog);
    }

    public final void openDocumentTree() {
        MainApplication instance = MainApplication.getInstance();
        Activity activity = instance.getCurrentActivity();
        // With no current activity neither the picker nor the floating hint is started.
        if (activity == null) return;
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        startActivityForResultLogged(activity, intent, REQUEST_GRANT_SDCARD_URI_PERMISSION);
        // The hint is set up after the picker is launched, and only when default settings for its
        // message exist.
        FloatingSettings settings = FloatingSettings.getDefaultMessageSetting(R.string.dialog_grant_sdcard_floating_message);
        if (settings != null) {
            settings.windowLayoutGravity = Gravity.BOTTOM;
            settings.layoutBottomMargin = (int) activity.getResources().getDimension(R.dimen.floating_grant_sdcard_bottom_margin);
            floatingServiceIntent = new Intent(activity.getApplicationContext(), FloatingViewService.class);
            // The settings object travels to the service as an extra under this key.
            floatingServiceIntent.putExtra("floating_view_data", settings);
            activity.startService(floatingServiceIntent);
        }
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowGrantSDCardPermission;
    }

    // Logs the call and starts the activity unless the intent is null
    public static void startActivityForResultLogged(Activity activity, Intent intent, int requestCode) {
        // Logging comes before the null check, so calls that start nothing are logged too.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
