/*
 * Shows a warning dialog for an installed app or an APK file that a scan flagged as malicious, and
 * lets the user clean it, exclude it or report it. onDialogData must run first: it loads a
 * DetectedItem from ScanRecordRepository by the id in the passed Bundle, fills the bound views,
 * records a real-time detection statistic and picks the menu labels. The positive button starts an
 * anti-virus page action. excludeDetecting, sendReport and resetCleanState update that same
 * detectedItem. Results of a clean, of an SD card permission grant and of a report arrive on the
 * event bus in subscribeEvent, which works on the same record.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.FragmentManager;

import app.scan5.ScanRecordRepository;

import butterknife.BindView;
import butterknife.OnClick;

import ce.FileNameUtils;
import app.util4.VersionChecks;
import app.util4.PackageUtils;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import antivirus.history.AppRemovalManager;
import antivirus.history.AppRemovalManager.CleanResult;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.PopupMenuAdapter;
import com.safedk.android.utils.Logger;

import fh.DetectedItem;
import fh.DetectedItemInfo;

import fk.PopupMenuHelper;

import app.glide.AppIconLoader;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

import jr.BaseDialog;
import app.dialog.DialogInfo;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import intents.ActionType;
import event.bus.EventTarget;
import ng.BusStopManager;

import oh.TaskGroup;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.dialog3.DialogType;

import app.toast.ToastUtils;

import app.resource.ResourceUtils;

import sr.DelayedDismissRunnable;
import sr.MenuItemClickListener;

import safety.issue.IssueStatus;

import app.notify.AppUpdateChecker;
import app.notify.CollectibleChecker;

import tt.VirusNameResolver;

import permissions.PermissionCheckItem;

import uh.DetectionStatistics;

import analytics.FirebaseEvent;
import analytics.AnalyticsEvents;

import app.log.Logger2;

import app.actions.ActionItem;
import app.actions.SuggestionItem;
import app.model.HtmlUtils;

import app.action.SenderItemType;
public class DangerAppDialog extends BaseDialog {
    /**
     * Bundle key for the long id of the detected record; onDialogData throws if the Bundle lacks
     * this key.
     */
    public final static String EXTRA_SCAN_HISTORY_DETECTED_ID = "EXTRA_SCAN_HISTORY_DETECTED_ID";
    /**
     * Bundle key for an optional Parcelable Intent; excludeDetecting starts it again when a file
     * that is not an installed package is excluded.
     */
    public final static String EXTRA_INSTALLER_REQUEST_INTENT = "EXTRA_INSTALLER_REQUEST_INTENT";

    @BindView(R.id.image_view_icon)
    ImageView mAppIcon;
    @BindView(R.id.text_view_app_label)
    TextView mAppLabelTextView;
    @BindView(R.id.text_view_virus_name)
    TextView mVirusName;
    @BindView(R.id.text_view_virus_desc)
    TextView mVirusDesc;
    @BindView(R.id.text_view_message)
    TextView mTopMessage; // 위험한 앱 / 파일 - 설치 / 업데이트 하려고 합니다.
    @BindView(R.id.btn_more)
    Button mBtnMore;

    /**
     * The constructor fills this with the full menu array; onDialogData then replaces it with the
     * full array when CollectibleChecker reports collectible, or else with a single entry.
     */
    public String[] menuItems;
    /**
     * Set only in onDialogData; later methods use it without null checks, so they depend on
     * onDialogData having succeeded.
     */
    public DetectedItem detectedItem;
    public Intent installerRequestIntent;
    public boolean positiveClicked; // set once the positive button is clicked; the splash activity is then skipped

    public DangerAppDialog(Context context) {
        super(context);
        menuItems = getContext().getResources().getStringArray(R.array.anti_virus_item_menu);
    }

    @Override
    public final void addLaunchParams(ParamMap params) {
        // Adds IsIgnoreSplashActivity only after onClickPositiveButton has set positiveClicked;
        // otherwise params is left as it is.
        if (positiveClicked) {
            params.put(ParamKey.IsIgnoreSplashActivity, true);
        }
    }

    @Override
    public final void onDialogData(DialogInfo event) {
        super.onDialogData(event);

        // The Bundle comes from the event's DialogBundleData entry; a missing Bundle or a missing
        // id key is treated as a caller error and throws.
        Bundle params = (Bundle) event.getEvent().params.get(ParamKey.DialogBundleData);

        if (params == null || !params.containsKey(EXTRA_SCAN_HISTORY_DETECTED_ID)) {
            throw new IllegalArgumentException();
        }

        // Absent EXTRA_REPLACING reads as false, which selects the install message rather than the
        // update message.
        boolean isReplacing = params.getBoolean(Intent.EXTRA_REPLACING);
        // The key is known to be present here, so the -1 default applies only if it holds a
        // non-long value; the lookup result is checked next, not the id.
        long id = params.getLong(EXTRA_SCAN_HISTORY_DETECTED_ID, -1);
        detectedItem = ScanRecordRepository.INSTANCE.get(id);

        if (detectedItem == null) {
            throw new IllegalArgumentException("empty HistoryDetectedItem");
        }

        this.installerRequestIntent = params.getParcelable(EXTRA_INSTALLER_REQUEST_INTENT);

        String virusDesc = new VirusNameResolver().get(getContext(), detectedItem.malName);

        // Installed packages get the install or update message, and anything else gets the file
        // message; each string is parsed as HTML before it is shown.
        if (detectedItem.isInstalledPackage) {
            mTopMessage.setText(HtmlUtils.fromHtml(getContext().getString(
                    isReplacing ? R.string.anti_virus_dialog_danger_update : R.string.anti_virus_dialog_danger_install)));
        } else {
            mTopMessage.setText(HtmlUtils.fromHtml(getContext().getString(R.string.anti_virus_dialog_danger_file)));
        }

        mVirusName.setText(detectedItem.malName);
        mVirusDesc.setText(virusDesc);

        // For an installed app the icon comes from PackageManager; if the package is not found,
        // the exception is logged and the icon view is left unchanged.
        if (detectedItem.isInstalledPackage) {
            try {
                Drawable drawable = getContext().getPackageManager().getApplicationIcon(detectedItem.packName);
                mAppIcon.setImageDrawable(drawable);
            } catch (PackageManager.NameNotFoundException e) {
                Logger2.exception(e);
            }
        } else {
            // For a file, the icon is loaded from the APK at targetPath, with ico_virus_danger_app
            // as the fallback drawable.
            AppIconLoader.loadApkAppIcon(
                    getContext(),
                    detectedItem.targetPath,
                    mAppIcon,
                    ResourceUtils.getDrawable(getContext(), R.drawable.ico_virus_danger_app));
        }

        // The label starts with a fallback and is replaced only on success: for an installed app,
        // the package name gives way to its label; for a file, the name taken from targetPath
        // gives way to the APK label, but only when PackageInfo and its applicationInfo are both
        // non-null.
        String appNameStr;
        if (detectedItem.isInstalledPackage) {
            appNameStr = detectedItem.packName;
            try {
                appNameStr = PackageUtils.getLabel(getContext(), detectedItem.packName);
            } catch (PackageManager.NameNotFoundException e) {
                Logger2.exception(e);
            }
        } else {
            appNameStr = FileNameUtils.extractFileName(detectedItem.targetPath, true);
            try {
                PackageInfo packageInfo = PackageUtils.getPackageInfo(getContext(), detectedItem.targetPath);
                if (packageInfo != null && packageInfo.applicationInfo != null) {
                    appNameStr = PackageUtils.getLabel(getContext(), packageInfo.applicationInfo, detectedItem.targetPath);
                }
            } catch (PackageManager.NameNotFoundException e) {
                Logger2.exception(e);
            }
        }
        mAppLabelTextView.setText(appNameStr);

        // Counted as a real-time detection each time dialog data is delivered.
        DetectionStatistics.INSTANCE.addDetectedActionStatisticsModel(detectedItem, DetectionStatistics.StatisticsAction.REAL_TIME_DETECTED);

        // This choice overrides the constructor's array, so the more popup shows a single entry
        // when collection is not allowed.
        if(CollectibleChecker.INSTANCE.isCollectible()) {
            menuItems = getContext().getResources().getStringArray(R.array.anti_virus_item_menu);
        } else {
            menuItems = new String[] { getContext().getResources().getString(R.string.anti_virus_item_menu_array_1)};
        }

        // Logs the dialog-viewed analytics event through DangerAppParamAction.
        Bundle bundle = AnalyticsEvents.INSTANCE.getParam("Rt_DangerApp_Dialog_Viewed");
        new DangerAppParamAction(bundle).startAction(new Event(EventType.OnBtnClicked));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog registers under EventTarget.toDialog and then widens its window to full width,
        // with the height wrapping its content.
        BusStopManager.registerBusStop(EventTarget.toDialog, this);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final void showExitWarning() {
        ParamMap params = new ParamMap(getClass());
        params.put(ParamKey.DialogId, DialogType.COMMON_REMOVE_OR_CANCEL);
        params.put(ParamKey.CustomDialogTitle, getContext().getString(R.string.dialog_title_plz_complete_threats));
        params.put(ParamKey.CustomDialogMessage, getContext().getString(R.string.anti_virus_exit_warning_message));
        params.put(ParamKey.CustomDialogNegativeButton, getContext().getString(R.string.label_next_time));
        params.put(ParamKey.CustomDialogPositiveButton, getContext().getString(R.string.label_threats));
        params.put(ParamKey.DialogShowInCurrentActivity, true);

        new BlockTypeAction(this).startAction(new Event(EventType.OnBtnClicked, params));
    }

    @Override
    public void dismiss() {
        // Runs the uncleaned-file check before every dismissal, including those from
        // excludeDetecting and from a successful clean.
        DetectionStatistics.INSTANCE.checkUnCleanFile();
        super.dismiss();
    }

    @OnClick(R.id.btn_more)
    public void onClickMore() {
        // One unchecked MenuItem per label, so the popup reflects whichever array onDialogData
        // picked.
        PopupMenuAdapter.MenuItem[] items = new PopupMenuAdapter.MenuItem[menuItems.length];

        for (int i = 0; i < menuItems.length; i++) {
            items[i] = new PopupMenuAdapter.MenuItem(menuItems[i], false);
        }

        PopupMenuAdapter menu = new PopupMenuAdapter(getContext(), items, false);
        // The popup is anchored to the more button with zero offsets; item clicks go to
        // MenuItemClickListener, which gets this dialog and the popup.
        ListPopupWindow listPopupWindow = PopupMenuHelper.getMenuPopup(mBtnMore, menu, 0, 0);
        listPopupWindow.setOnItemClickListener(new MenuItemClickListener(this, listPopupWindow));
        listPopupWindow.show();
    }

    @Override
    public final void onClickPositiveButton() {
        // Set before any action starts so that addLaunchParams sees it.
        positiveClicked = true;
        new DeleteAlyacParamAction().startAction(new Event(EventType.OnBtnClicked));

        SuggestionItem clickedCard;
        ParamMap params = new ParamMap(getClass());

        // A permission issue worse than Normal opens the start page with NeedPagePermission false;
        // otherwise the scan progress page opens, flagged as a real-time issue.
        if (PermissionCheckItem.AntiVirusPermissionDenied.getStatus().moreSeriousThan(IssueStatus.Normal)) {
            clickedCard = ActionType.ShowAntiVirusStartPage.getItem();
            params.put(ParamKey.NeedPagePermission, false);
        } else {
            clickedCard = ActionType.ShowAntiVirusScanProgressPage.getItem();
            params.put(ParamKey.RealTimeAntiVirusIssue, true);
        }

        clickedCard.startAction(new Event(EventType.OnBtnClicked, params));
        // Logs the cure-clicked analytics event.
        Bundle bundle = AnalyticsEvents.INSTANCE.getParam("Rt_DangerApp_Dialog_Cure_Clicked");
        new DangerAppParamAction(bundle).startAction(new Event(EventType.OnBtnClicked));
    }

    /**
     * Marks the record with firstCleanType 2 and saves it, moves uncleaned repository entries
     * keyed by package name or path to excluded, starts the VIRUS_EXCLUDE task with the detection
     * details, logs an EXCLUDE statistic, then dismisses before any navigation.
     */
    public void excludeDetecting() {
        detectedItem.firstCleanType = 2;
        detectedItem.updateTime = System.currentTimeMillis();
        detectedItem.update();

        ScanRecordRepository.INSTANCE.updateFromUnCleanToExclude(
                detectedItem.isInstalledPackage,
                detectedItem.isInstalledPackage ? detectedItem.packName : detectedItem.targetPath);

        DetectedItemInfo info = detectedItem;
        ParamMap excludeParams = new ParamMap(getClass());
        excludeParams.put(ParamKey.AntiVirusExcludeType, 1);
        excludeParams.put(ParamKey.AntiVirusExcludePath, info.isInstalledPackage ? info.packName : info.targetPath);
        excludeParams.put(ParamKey.AntiVirusInfoIsInstalledApp, info.isInstalledPackage);
        excludeParams.put(ParamKey.AntiVirusInfoMalName, info.malName);
        excludeParams.put(ParamKey.AntiVirusInfoMalType, info.malType);
        excludeParams.put(ParamKey.AntiVirusInfoScore, info.score);
        excludeParams.put(ParamKey.AntiVirusInfoEngineName, info.engineName);
        TaskGroup.AntiVirus.getTask("VIRUS_EXCLUDE", false).start(excludeParams);

        DetectionStatistics.INSTANCE.addDetectedActionStatisticsModel(detectedItem, DetectionStatistics.StatisticsAction.EXCLUDE);

        dismiss();

        // a file held back from installation resumes the installer request
        if (!detectedItem.isInstalledPackage && installerRequestIntent != null) {
            ToastUtils.showToast(getContext(), R.string.anti_virus_toast_exclude_complete);
            startActivitySafely(getContext(), installerRequestIntent);
        } else {
            // Without a pending installer intent, the exclude page opens only when no app update
            // is needed, and the main activity is created if it does not exist.
            if (!AppUpdateChecker.isNeedAppUpdate()) {
                ParamMap params = new ParamMap(getClass());
                params.put(ParamKey.RequestMainActivity, MainApplication.MainActivityRequestMode.CreateIfMainIsNotExist.name());
                ActionType.ShowAntivirusExcludePage.getItem().startAction(new Event(EventType.OnBtnClicked, params));
            }
        }
    }

    /**
     * Passes the record id to the report dialog; a successful report comes back as a
     * VirusSendReport event handled in subscribeEvent.
     */
    public void sendReport() {
        ParamMap extras = new ParamMap(getClass());
        extras.put(ParamKey.DialogInfoDBID, detectedItem.getId());
        ActionType.ShowVirusSendReportDialog.getItem().startAction(new Event(EventType.OnBtnClicked, extras));
    }

    /**
     * Sets both clean types to 0 and failCause to 2, then saves; both failure branches of
     * subscribeEvent call it.
     */
    public final void resetCleanState() {
        detectedItem.firstCleanType = 0;
        detectedItem.lastCleanType = 0;
        detectedItem.failCause = 2;
        detectedItem.updateTime = System.currentTimeMillis();
        detectedItem.update();
    }

    @FirebaseEvent(label = "N204_GPush_Battery_B_View")
    public class DeleteAlyacParamAction extends ActionItem {
        @Override
        public Bundle getParameter(Event event, Annotation analytics) {
            return AnalyticsEvents.INSTANCE.getParam("M_Delete_Alyac");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeEvent(Event event) {
        switch (event.type) {
            case AppFileCleanProgress: {
                ParamMap params = event.params;

                // An event missing the path or the result, or carrying an empty path, is ignored.
                if (!params.containsKey(ParamKey.AppFileCleanProgressPath)) {
                    break;
                }

                if (!params.containsKey(ParamKey.AppFileCleanProgressResult)) {
                    break;
                }

                String requestId = params.getString(ParamKey.AppFileCleanProgressPath, "");

                if (TextUtils.isEmpty(requestId)) {
                    break;
                }

                // 지금 처리중이던 데이터 인지 체크.
                if (!requestId.equals(detectedItem.isInstalledPackage ? detectedItem.packName : detectedItem.targetPath)) {
                    break;
                }

                // A null result, or one other than Success, FailSdcardPermission or Fail, falls
                // through with no change.
                CleanResult result = (CleanResult) params.get(ParamKey.AppFileCleanProgressResult);

                // Success marks the record cleaned (firstCleanType 1) and updates the repository,
                // then dismisses and posts DelayedDismissRunnable 500 ms later.
                if (result == CleanResult.Success) {
                    detectedItem.firstCleanType = 1;
                    detectedItem.updateTime = System.currentTimeMillis();
                    detectedItem.update();

                    ScanRecordRepository.INSTANCE.updateFromUnCleanToCleanItem(detectedItem);

                    dismiss();
                    new Handler().postDelayed(new DelayedDismissRunnable(), 500);
                    break;
                }

                // An SD card permission failure resets the state and asks for permission on this
                // one path: the grant page on Lollipop and above, the KitKat dialog on older
                // versions.
                if (result == CleanResult.FailSdcardPermission) {
                    resetCleanState();

                    if (VersionChecks.isOverLollipop()) {
                        ParamMap newParams = new ParamMap(getClass());
                        newParams.put(ParamKey.AppFileCleanPathList, Collections.singletonList(requestId));
                        ActionType.ShowGrantSDCardPermission.getItem().startAction(new Event(EventType.OnBtnClicked, newParams));
                    } else {
                        ParamMap newParams = new ParamMap(getClass());
                        newParams.put(ParamKey.AppFileCleanPathList, Collections.singletonList(requestId));
                        ActionType.ShowKitkatSdcardDialog.getItem().startAction(new Event(EventType.OnBtnClicked, newParams));
                    }

                    break;
                }

                if (result == CleanResult.Fail) {
                    resetCleanState();

                    ToastUtils.showToast(getContext(), R.string.anti_virus_fail_to_delete);
                    break;
                }

                break;
            }
            case GrantSDCardPermission: {
                ParamMap params = event.params;

                if (!params.containsKey(ParamKey.AppFileCleanPathList)) {
                    break;
                }

                // The removal restarts only when the current activity is a DialogActivity;
                // otherwise the fragment manager stays null and the event is dropped.
                AppCompatActivity currentActivity = (AppCompatActivity) MainApplication.getInstance().getCurrentActivity();
                FragmentManager supportFragmentManager =
                        currentActivity == null || !(currentActivity instanceof DialogActivity) ? null : currentActivity.getSupportFragmentManager();

                if (supportFragmentManager == null) {
                    break;
                }

                List<String> list = (List<String>) params.get(ParamKey.AppFileCleanPathList);
                // Restarts removal of the granted paths using that activity's fragment manager.
                AppRemovalManager sdCardCleanTask = new AppRemovalManager(getContext(), supportFragmentManager);
                sdCardCleanTask.setRequestFileList(list);
                sdCardCleanTask.requestStartUninstaller();
                break;
            }
            default:
                break;
        }

        // A successful report for the same record id logs a REPORT statistic and disables the
        // secondary button with a completed label, so the same record cannot be reported twice
        // from this dialog.
        if (event.equalSenderItemType(SenderItemType.VirusSendReport)) {
            ParamMap params = event.params;
            DetectedItemInfo item = (DetectedItem) params.get(ParamKey.VirusSendReportItem);

            if (item != null && item.getId() == detectedItem.getId()
                    && params.getBoolean(ParamKey.VirusSendReportSuccess, false)) {
                DetectionStatistics.INSTANCE.addDetectedActionStatisticsModel(detectedItem, DetectionStatistics.StatisticsAction.REPORT);
                secondaryButton.setEnabled(false);
                secondaryButton.setText(R.string.virus_danger_dialog_send_report_complete);
            }
        }
    }

    // starts the activity, ignoring a null intent
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
