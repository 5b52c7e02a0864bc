/*
 * Asks the user for access to an SD card folder through the system folder picker. doStartAction
 * posts the SD-card bottom sheet and remembers which list the caller passed, either detected
 * antivirus items or app cleanup paths. The positive button opens OPEN_DOCUMENT_TREE with request
 * code 7001 and starts a floating hint service. When OnActivityResult arrives for 7001 or 7002,
 * onEvent stops the hint and, on success, takes a persistable permission on the chosen URI and
 * posts GrantSDCardPermission carrying the remembered list. The fields carry state between these
 * calls, so doStartAction must run before the result arrives for the list to be forwarded.
 */
package app.action2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.actions.ItemProvider;
import app.dialog3.BottomSheetType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.home.ComponentHolder;
import app.util4.UriPermissionUtil;
import floating.FloatingSettings;
import intents.ActionType;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.floating.FloatingViewService;
import com.safedk.android.utils.Logger;

import event.bus.EventBuses;
import event.bus.EventTarget;

import java.util.List;

public class SdCardPermissionAction extends BottomSheetAction {
    /**
     * Injected by SdCardPermissionActionMembersInjector in the constructor; used to stop the hint
     * service and to take the URI permission.
     */
    public Context context;
    /**
     * After doStartAction at most one of detectedItemModels and appFileCleanPaths is non-null; the
     * detected models win when both keys are present.
     */
    public List detectedItemModels;
    public List appFileCleanPaths;
    /**
     * Non-null only while the floating hint is running; the result handler clears it after
     * stopping the service.
     */
    public Intent floatingServiceIntent;

    public SdCardPermissionAction() {
        ComponentHolder.Companion.getComponent().inject(this);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowGrantSDCardPermissionBottomSheet;
    }

    @Override
    public void onClickPositiveButton(Event event) {
        Activity currentActivity = MainApplication.getInstance().getCurrentActivity();
        if (currentActivity != null) {
            // onEvent matches 7001 here, and it handles 7002 the same way, though 7002 is not
            // started in this class.
            startActivityForResult(currentActivity, new Intent("android.intent.action.OPEN_DOCUMENT_TREE"), 7001);
            FloatingSettings defaultMessageSetting = FloatingSettings.getDefaultMessageSetting(R.string.dialog_grant_sdcard_floating_message);
            if (defaultMessageSetting != null) {
                // 80 is Gravity.BOTTOM, so the hint sits at the bottom of the screen, raised by
                // the dimension-based bottom margin.
                defaultMessageSetting.windowLayoutGravity = 80;
                defaultMessageSetting.layoutBottomMargin = (int) currentActivity.getResources().getDimension(R.dimen.floating_grant_sdcard_bottom_margin);
                this.floatingServiceIntent = new Intent(currentActivity.getApplicationContext(), FloatingViewService.class);
                this.floatingServiceIntent.putExtra("floating_view_data", defaultMessageSetting);
                currentActivity.startService(this.floatingServiceIntent);
            }
        }
    }

    @Override
    public void onClickNegativeButton(Event event) {
    }

    @Override
    public final void doStartAction(Event event) {
        // Only OnBtnClicked events start the flow; any other event type is ignored.
        if (event.type == EventType.OnBtnClicked) {
            ParamMap paramMap = event.params;
            // A missing params map is replaced with a fresh one so the sheet can still be
            // requested.
            if (paramMap == null) {
                paramMap = new ParamMap(getClass());
            }
            // The sender is set so the response carries one; onEvent drops events without a
            // sender.
            paramMap.setSender(getClass());
            paramMap.put(ParamKey.BottomSheetId, BottomSheetType.SDCARD_PERMISSION_BOTTOM_SHEET);
            paramMap.put(ParamKey.DialogShowInCurrentActivity, Boolean.TRUE);
            // Both lists are cleared first so a list from an earlier run is not forwarded with
            // this one.
            this.detectedItemModels = null;
            this.appFileCleanPaths = null;
            if (paramMap.containsKey(ParamKey.AntiVirusScanDetectedItemModelList)) {
                this.detectedItemModels = (List) paramMap.get(ParamKey.AntiVirusScanDetectedItemModelList);
            } else if (paramMap.containsKey(ParamKey.AppFileCleanPathList)) {
                this.appFileCleanPaths = (List) paramMap.get(ParamKey.AppFileCleanPathList);
            }
            paramMap.put(ParamKey.CustomBottomSheetDialogMessageResID, Integer.valueOf(R.string.bottom_dialog_grant_sdcard_content));
            EventBuses.postTo(EventType.RequestBottomSheet, paramMap, EventTarget.toBottomSheetCenter);
        }
    }

    /**
     * Takes the persistable URI permission and then posts GrantSDCardPermission with whichever
     * remembered list is set, or with neither if both are null.
     */
    public final void grantUriPermission(Uri uri) {
        UriPermissionUtil.takePersistableUriPermission(this.context, uri);
        ParamMap paramMap = new ParamMap(getClass());
        if (this.detectedItemModels != null) {
            paramMap.put(ParamKey.AntiVirusScanDetectedItemModelList, this.detectedItemModels);
        } else if (this.appFileCleanPaths != null) {
            paramMap.put(ParamKey.AppFileCleanPathList, this.appFileCleanPaths);
        }
        EventBuses.postTo(EventType.GrantSDCardPermission, paramMap, EventTarget.toProgressFragments, EventTarget.toDialog);
    }

    @Override
    public void onEvent(Event event) {
        // The base onEvent runs first to dispatch bottom-sheet button responses; the
        // activity-result handling below applies only to events that have a sender.
        if (event.hasSender()) {
            super.onEvent(event);
            if (event.type == EventType.OnActivityResult) {
                int requestCode = event.params.getInt(ParamKey.ActivityRequestCode, 0);
                int resultCode = event.params.getInt(ParamKey.ActivityResultCode);
                Intent intent = (Intent) event.params.get(ParamKey.ActivityResultData);
                if (requestCode == 7001) {
                    if (this.floatingServiceIntent != null) {
                        this.context.stopService(this.floatingServiceIntent);
                        this.floatingServiceIntent = null;
                    }
                    // -1 is Activity.RESULT_OK; a cancelled picker or missing data intent only
                    // stops the hint and grants nothing.
                    if (resultCode == -1 && intent != null) {
                        grantUriPermission(intent.getData());
                    }
                } else if (requestCode == 7002) {
                    if (this.floatingServiceIntent != null) {
                        this.context.stopService(this.floatingServiceIntent);
                        this.floatingServiceIntent = null;
                    }
                    if (resultCode == -1 && intent != null) {
                        grantUriPermission(intent.getData());
                    }
                }
            }
        }
    }

    /**
     * Writes a fixed trace message to the log, then starts the activity for a result; a null
     * intent is skipped.
     */
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
