/*
 * Shows a warning dialog for one scan record (an installed app or a downloaded file) that was
 * flagged as malicious, and carries out the user's choice about it. setupDialog reads the record
 * id from the dialog bundle, loads the record from ScanRecordRepository, fills the icon, label,
 * malware name and description, records a DOWNLOAD_DETECTED statistic and picks the overflow menu
 * entries. The buttons start an action on that record: cure, exclude, send a report, or a close
 * confirmation. Results of cleaning, SD card permission grants and report sending come back as bus
 * events, which subscribeEvent matches against this record before it updates and persists the
 * record. Every handler reads detectedItem, so setupDialog must run before any of them.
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

import butterknife.BindView;
import butterknife.OnClick;

import utils.FileNameUtils;
import app.util4.VersionChecks;
import app.util4.PackageUtils;
import app.model.HtmlUtils;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import antivirus.history.AppRemovalManager;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.PopupMenu;

import app.scan5.ScanRecordRepository;
import detected.DetectedItem;
import detected.DetectedItemInfo;

import menus.PopupMenuHelper;

import app.glide.AppIconLoader;
import dialogs.BaseDialog;
import app.dialog.DialogInfo;
import app.event.ParamMap;
import app.event.EventType;
import app.event.ParamKey;
import intents.ActionType;
import event.bus.EventTarget;
import event.bus.EventBuses;
import app.di3.TaskRegistry;
import app.dialog3.DialogType;
import app.toast.ToastUtils;
import app.resource.ResourceUtils;
import listeners.MenuItemClickListener;
import listeners.CleanSuccessRunnable;
import app.notify.AppUpdateChecker;
import app.notify.CollectibleChecker;
import virusinfo.VirusNameResolver;
import statistics.DetectionStatistics;
import analytics.FirebaseEvent;
import analytics.AnalyticsEvents;
import app.log.Logger2;
import app.actions.ActionItem;
import app.action.SenderItemType;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class DangerDownloadDialog extends BaseDialog {
    @BindView(R.id.image_view_icon)
    ImageView mAppIcon;

    @BindView(R.id.text_view_message)
    TextView mTopMessage;

    @BindView(R.id.text_view_app_label)
    TextView mAppLabelTextView;

    @BindView(R.id.text_view_virus_name)
    TextView mVirusName;

    @BindView(R.id.text_view_virus_desc)
    TextView mVirusDesc;

    @BindView(R.id.btn_more)
    Button mBtnMore;

    /**
     * Null until setupDialog loads it; setupDialog throws rather than leave it null, so later
     * handlers can dereference it directly.
     */
    public DetectedItem detectedItem;

    /**
     * Labels for the overflow popup. The constructor loads the full array, and setupDialog may
     * replace it with a single entry.
     */
    public String[] menuItems;

    /**
     * Set only by onClickPositiveButton and read by putExtraParams. Once true, later dialog params
     * ask to skip the splash activity.
     */
    public boolean cureRequested;
    /**
     * Bundle key for the long id of the scan record this dialog shows; setupDialog refuses a
     * bundle without it.
     */
    public static final String EXTRA_SCAN_HISTORY_DETECTED_ID = "EXTRA_SCAN_HISTORY_DETECTED_ID";
    /**
     * Bundle key for an optional Intent that excludeDetecting replays after a downloaded file is
     * excluded.
     */
    public static final String EXTRA_INSTALLER_REQUEST_INTENT = "EXTRA_INSTALLER_REQUEST_INTENT";
    public Intent installerRequestIntent;

    @Override
    public final void putExtraParams(ParamMap params) {
        // Params are left unchanged until the cure button has been pressed.
        if (cureRequested) {
            params.put(ParamKey.IsIgnoreSplashActivity, true);
        }
    }

    public DangerDownloadDialog(Context context) {
        super(context);
        // Gives menuItems the full array from the start; setupDialog later chooses between this
        // array and a one-item list.
        menuItems = getContext().getResources().getStringArray(R.array.anti_virus_item_menu);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers with the dialog bus target so that subscribeEvent receives clean-progress, SD
        // card grant and report-result events.
        EventBuses.registerBusStop(EventTarget.toDialog, this);

        // Stretches the window to full width while keeping its height fitted to the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final void setupDialog(DialogInfo dialogEvent) {
        super.setupDialog(dialogEvent);

        Event event = dialogEvent.getEvent();
        Bundle bundle = (Bundle) event.params.get(ParamKey.DialogBundleData);

        // Only a bundle that carries the record id proceeds. A missing bundle or key throws, and
        // so does an id the repository cannot resolve.
        if (bundle != null && bundle.containsKey(EXTRA_SCAN_HISTORY_DETECTED_ID)) {
            bundle.getBoolean(Intent.EXTRA_REPLACING);
            long id = bundle.getLong(EXTRA_SCAN_HISTORY_DETECTED_ID, -1);
            detectedItem = ScanRecordRepository.INSTANCE.get(id);

            if (detectedItem == null) {
                throw new IllegalArgumentException("empty HistoryDetectedItem");
            }
            // Stays null when the caller put no installer intent in the bundle.
            installerRequestIntent = bundle.getParcelable(EXTRA_INSTALLER_REQUEST_INTENT);
        } else {
            throw new IllegalArgumentException();
        }

        String virusDesc = new VirusNameResolver().get(getContext(), detectedItem.malName);

        mTopMessage.setText(HtmlUtils.fromHtml(getContext().getString(R.string.anti_virus_dialog_danger_download)));
        mVirusName.setText(detectedItem.malName);
        mVirusDesc.setText(virusDesc);

        //어플리케이션 아이콘
        if (detectedItem.isInstalledPackage) {
            // For an installed app the icon comes from PackageManager by package name. If the
            // package is gone, the exception is logged and the image view keeps its layout
            // default.
            try {
                Drawable appIcon = getContext().getPackageManager().getApplicationIcon(detectedItem.packName);
                mAppIcon.setImageDrawable(appIcon);
            } catch (PackageManager.NameNotFoundException e) {
                Logger2.exception(e);
            }
        } else {
            // For an APK file the loader reads the icon from targetPath and falls back to the
            // danger drawable when it cannot.
            Drawable defaultAppIcon = ResourceUtils.getDrawable(getContext(), R.drawable.ico_virus_danger_app);
            AppIconLoader.loadApkAppIcon(getContext(), detectedItem.targetPath, mAppIcon, defaultAppIcon);
        }
        //설치된 패키지가 존재하는 경우, ApplicationInfo.
        String packageLabel;

        if (detectedItem.isInstalledPackage) {
            // The package name is the fallback label. It is replaced by the app label when the
            // lookup succeeds, and kept when NameNotFoundException is logged.
            packageLabel = detectedItem.packName;
            try {
                packageLabel = PackageUtils.getLabel(getContext(), detectedItem.packName);
            } catch (PackageManager.NameNotFoundException e) {
                Logger2.exception(e);
            }
        } else {
            // The file name taken from targetPath is the fallback label. If the APK at that path
            // parses into a PackageInfo with applicationInfo, its label is shown instead.
            packageLabel = FileNameUtils.extractFileName(detectedItem.targetPath, true);

            try {
                PackageInfo packageInfo = PackageUtils.getPackageInfo(getContext(), detectedItem.targetPath);
                if (packageInfo != null && packageInfo.applicationInfo != null) {
                    packageLabel = PackageUtils.getLabel(getContext(), packageInfo.applicationInfo, detectedItem.targetPath);
                }
            } catch (PackageManager.NameNotFoundException e) {
                Logger2.exception(e);
            }
        }
        mAppLabelTextView.setText(packageLabel);

        // Runs on every setupDialog call, so each display of the dialog adds one DOWNLOAD_DETECTED
        // entry.
        DetectionStatistics.INSTANCE.addDetectedActionStatisticsModel(detectedItem, DetectionStatistics.StatisticsAction.DOWNLOAD_DETECTED);

        // When CollectibleChecker reports true the full menu array is used. Otherwise the popup
        // offers only the anti_virus_item_menu_array_1 entry.
        if (CollectibleChecker.INSTANCE.isCollectible()) {
            menuItems = getContext().getResources().getStringArray(R.array.anti_virus_item_menu);
        } else {
            menuItems = new String[]{
                    getContext().getResources().getString(R.string.anti_virus_item_menu_array_1),
            };
        }

        // Logs the dialog-viewed analytics event through an action item.
        Bundle param = AnalyticsEvents.INSTANCE.getParam("Rt_DangerApp_Dialog_Viewed");
        new AnalyticsParamAction(param).startAction(new Event(EventType.OnBtnClicked));
    }

    @Override
    public final void onClickNegativeButton() {
        // The negative button opens the report dialog for this record instead of closing the
        // dialog.
        sendReport();
    }

    @OnClick(R.id.btn_more)
    public void onClickMore() {
        // One unchecked popup item is made per label, in menuItems order. The popup is anchored to
        // the more button with zero offsets, and clicks go to MenuItemClickListener, which holds
        // this dialog and the window.
        PopupMenu.PopupMenuItem[] menuItems_ = new PopupMenu.PopupMenuItem[menuItems.length];
        for (int i = 0; i < menuItems.length; i++) {
            menuItems_[i] = new PopupMenu.PopupMenuItem(menuItems[i], false);
        }

        PopupMenu popupMenu = new PopupMenu(getContext(), menuItems_, false);
        ListPopupWindow listPopupWindow = PopupMenuHelper.getMenuPopup(mBtnMore, popupMenu, 0, 0);
        listPopupWindow.setOnItemClickListener(new MenuItemClickListener(this, listPopupWindow));
        listPopupWindow.show();
    }

    @Override
    public final void onExcludeRequested() {
        excludeDetecting();
    }

    @Override
    public final void onCloseRequested() {
        // Closing does not dismiss directly. It asks for a COMMON_REMOVE_OR_CANCEL confirmation,
        // shown in the current activity, and ExitWarningAction receives this dialog to act on the
        // answer.
        ParamMap params = new ParamMap(getClass());
        params.put(ParamKey.DialogId, DialogType.COMMON_REMOVE_OR_CANCEL);
        params.put(ParamKey.CustomDialogTitle, getContext().getString(R.string.dialog_title_plz_complete_threats));
        params.put(ParamKey.CustomDialogMessage, getContext().getString(R.string.anti_virus_exit_warning_message));
        params.put(ParamKey.CustomDialogNegativeButton, getContext().getString(R.string.label_next_time));
        params.put(ParamKey.CustomDialogPositiveButton, getContext().getString(R.string.label_threats));
        params.put(ParamKey.DialogShowInCurrentActivity, true);
        new ExitWarningAction(this).startAction(new Event(EventType.OnBtnClicked, params));
    }

    @Override
    public final void onClickPositiveButton() {
        // Set before the actions start, so any params that putExtraParams fills afterwards already
        // carry IsIgnoreSplashActivity.
        cureRequested = true;
        new DeleteAlyacAction().startAction(new Event(EventType.OnBtnClicked));

        ParamMap params = new ParamMap(getClass());
        params.put(ParamKey.RealTimeAntiVirusIssue, true);
        // Opens the scan progress page with RealTimeAntiVirusIssue set; the cleaning result
        // returns later as an AppFileCleanProgress event.
        ActionType.ShowAntiVirusScanProgressPage.getItem().startAction(new Event(EventType.OnBtnClicked, params));

        Bundle param = AnalyticsEvents.INSTANCE.getParam("Rt_DangerApp_Dialog_Cure_Clicked");
        new AnalyticsParamAction(param).startAction(new Event(EventType.OnBtnClicked));
    }

    /**
     * Records a failed clean on the stored record. Both clean types become 0, failCause becomes 2
     * and updateTime is refreshed, then update persists it. Both failure branches in
     * subscribeEvent call this.
     */
    public final void markCleanFailed() {
        detectedItem.firstCleanType = 0;
        detectedItem.lastCleanType = detectedItem.firstCleanType;
        detectedItem.failCause = 2;
        detectedItem.updateTime = System.currentTimeMillis();
        detectedItem.update();
    }

    @zf0.o(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void subscribeEvent(Event event) {
        // Only two event types are handled here; the report-result check after the switch runs for
        // every event that reaches this method.
        switch (event.type) {
            case AppFileCleanProgress: {
                ParamMap params = event.params;

                // Progress events missing either the path or the result are ignored.
                if (!params.containsKey(ParamKey.AppFileCleanProgressPath) || !params.containsKey(ParamKey.AppFileCleanProgressResult)) {
                    break;
                }
                String packagePath = params.getString(ParamKey.AppFileCleanProgressPath, "");

                // The event path must equal this record's key: packName for installed apps,
                // targetPath for files. For example, an installed record with packName
                // "com.example.app" reacts only to a progress path of exactly "com.example.app",
                // so events for other items fall through.
                if (TextUtils.isEmpty(packagePath)
                        || !packagePath.equals((detectedItem.isInstalledPackage ? detectedItem.packName : detectedItem.targetPath))) {
                    break;
                }

                AppRemovalManager.CleanResult cleanResult = (AppRemovalManager.CleanResult) params.get(ParamKey.AppFileCleanProgressResult);

                // On success firstCleanType becomes 1 and is persisted. The repository moves the
                // item from unclean to clean and the dialog closes, then CleanSuccessRunnable runs
                // 500 ms later on the main looper, since this subscriber runs on MAIN.
                if (cleanResult == AppRemovalManager.CleanResult.Success) {
                    detectedItem.firstCleanType = 1;
                    detectedItem.updateTime = System.currentTimeMillis();
                    detectedItem.update();

                    ScanRecordRepository.INSTANCE.updateFromUnCleanToCleanItem(detectedItem);
                    dismiss();
                    new Handler().postDelayed(new CleanSuccessRunnable(), 500);
                } else if (cleanResult == AppRemovalManager.CleanResult.FailSdcardPermission) {
                    markCleanFailed();
                    if (VersionChecks.isOverLollipop()) {
                        ParamMap eventParams = new ParamMap(getClass());
                        eventParams.put(ParamKey.AppFileCleanPathList, Collections.singletonList(packagePath));

                        Event sdcardPermissionEvent = new Event(EventType.OnBtnClicked, eventParams);
                        ActionType.ShowGrantSDCardPermission.getItem().startAction(sdcardPermissionEvent);
                    } else {
                        ParamMap eventParams = new ParamMap(getClass());
                        eventParams.put(ParamKey.AppFileCleanPathList, Collections.singletonList(packagePath));

                        Event kitkatSdcardEvent = new Event(EventType.OnBtnClicked, eventParams);
                        ActionType.ShowKitkatSdcardDialog.getItem().startAction(kitkatSdcardEvent);
                    }
                } else if (cleanResult == AppRemovalManager.CleanResult.Fail) {
                    markCleanFailed();
                    ToastUtils.showToast(getContext(), R.string.anti_virus_fail_to_delete);
                }
                break;
            }
            case GrantSDCardPermission: {
                ParamMap params = event.params;

                // After permission is granted the uninstaller is retried, but only when the path
                // list is present and the current activity is a DialogActivity that can supply a
                // FragmentManager.
                if (!params.containsKey(ParamKey.AppFileCleanPathList)) {
                    break;
                }

                AppCompatActivity supportCompatActivity = (AppCompatActivity) MainApplication.getInstance().getCurrentActivity();
                FragmentManager fragmentManager = null;
                if (supportCompatActivity != null && supportCompatActivity instanceof DialogActivity) {
                    fragmentManager = supportCompatActivity.getSupportFragmentManager();
                }

                if (fragmentManager == null) {
                    break;
                }

                List<String> pathList = (List<String>) params.get(ParamKey.AppFileCleanPathList);

                // The granted path list becomes the removal request, and the removal manager then
                // starts the uninstall flow.
                AppRemovalManager task = new AppRemovalManager(getContext(), fragmentManager);
                task.setRequestFileList(pathList);
                task.requestStartUninstaller();
                break;
            }
        }

        // The report result is applied only when the reported item's id equals this record's id.
        // On success the REPORT statistic is added and the report button is disabled with its
        // completed text; failure leaves the button as it was.
        if (event.equalSenderItemType(SenderItemType.VirusSendReport)) {
            ParamMap params = event.params;
            DetectedItemInfo item = (DetectedItem) params.get(ParamKey.VirusSendReportItem);
            if (item != null && item.getId() == detectedItem.getId()) {
                boolean success = params.getBoolean(ParamKey.VirusSendReportSuccess, false);
                if (success) {
                    DetectionStatistics.INSTANCE.addDetectedActionStatisticsModel(detectedItem, DetectionStatistics.StatisticsAction.REPORT);

                    sendReportButton.setEnabled(false);
                    sendReportButton.setText(R.string.virus_danger_dialog_send_report_complete);
                }
            }
        }
    }

    public void excludeDetecting() {
        // Exclusion sets firstCleanType to 2 and persists it. The repository entry then moves from
        // unclean to excluded, keyed by the installed flag and packName or targetPath.
        detectedItem.firstCleanType = 2;
        detectedItem.updateTime = System.currentTimeMillis();
        detectedItem.update();

        ScanRecordRepository.INSTANCE.updateFromUnCleanToExclude(detectedItem.isInstalledPackage, detectedItem.isInstalledPackage ? detectedItem.packName : detectedItem.targetPath);

        // These params pass the exclude path and the detection details (malware name, type, score,
        // engine) to the VIRUS_EXCLUDE task.
        ParamMap remediationEventParams = new ParamMap(getClass());
        remediationEventParams.put(ParamKey.AntiVirusExcludeType, 1);
        remediationEventParams.put(ParamKey.AntiVirusExcludePath,
                detectedItem.isInstalledPackage ? detectedItem.packName : detectedItem.targetPath);
        remediationEventParams.put(ParamKey.AntiVirusInfoIsInstalledApp, detectedItem.isInstalledPackage);
        remediationEventParams.put(ParamKey.AntiVirusInfoMalName, detectedItem.malName);
        remediationEventParams.put(ParamKey.AntiVirusInfoMalType, detectedItem.malType);
        remediationEventParams.put(ParamKey.AntiVirusInfoScore, detectedItem.score);
        remediationEventParams.put(ParamKey.AntiVirusInfoEngineName, detectedItem.engineName);

        TaskRegistry.AntiVirus.getTask("VIRUS_EXCLUDE", false).start(remediationEventParams);
        // The EXCLUDE statistic is added before the dialog closes, so the record is counted even
        // though no page is opened.
        DetectionStatistics.INSTANCE.addDetectedActionStatisticsModel(detectedItem, DetectionStatistics.StatisticsAction.EXCLUDE);
        dismiss();

        //파일제외 후 APK보상 실치파일 제외일 경우 설치 팝업창으로 이동
        if (!detectedItem.isInstalledPackage && installerRequestIntent != null) {
            // For an excluded APK file with a pending installer intent, a completion toast is
            // shown and the intent is replayed so the install can continue.
            ToastUtils.showToast(getContext(), R.string.anti_virus_toast_exclude_complete);
            getContext().startActivity(installerRequestIntent);
        } else {
            // Otherwise the exclude page opens, creating the main activity if none exists, unless
            // an app update is needed, in which case nothing more is shown.
            if (!AppUpdateChecker.isNeedAppUpdate()) {
                ParamMap params = new ParamMap(getClass());
                params.put(ParamKey.RequestMainActivity, MainApplication.StartMode.CreateIfMainIsNotExist.name());
                ActionType.ShowAntivirusExcludePage.getItem().startAction(new Event(EventType.OnBtnClicked, params));
            }
        }
    }

    /**
     * The report dialog is opened with this record's id as DialogInfoDBID; its outcome returns to
     * subscribeEvent as a VirusSendReport event.
     */
    public void sendReport() {
        ParamMap params = new ParamMap(getClass());
        params.put(ParamKey.DialogInfoDBID, detectedItem.getId());
        ActionType.ShowVirusSendReportDialog.getItem().startAction(new Event(EventType.OnBtnClicked, params));
    }

    /**
     * Action item started when cure is clicked; getParameter supplies the fixed analytics bundle
     * that AnalyticsEvents returns for its key.
     */
    @FirebaseEvent(label = "N204_GPush_Battery_B_View")
    public class DeleteAlyacAction extends ActionItem {
        @Override
        public Bundle getParameter(Event event, Annotation annotation) {
            return AnalyticsEvents.INSTANCE.getParam("M_Delete_Alyac");
        }
    }
}
