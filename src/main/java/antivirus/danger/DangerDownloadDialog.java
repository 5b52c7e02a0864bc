package antivirus.danger;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.PopupAdapter;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity.DialogActivity;
import com.safedk.android.utils.Logger;

import java.lang.annotation.Annotation;
import java.util.Objects;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.dialog.DialogInfo;
import app.dialog.SimpleResponseDialog;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.feedback.DetectionReporter;
import app.glide.AppIconLoader;
import app.di3.TaskRegistry;
import app.action.SenderItemType;
import app.actions.ActionItem;
import app.log.Logger2;
import app.model.HtmlUtils;
import app.notify.AppUpdateChecker;
import app.notify.CollectibleChecker;
import app.scan5.ScanRecordRepository;
import app.util4.PackageUtils;
import app.util4.StringUtils;
import app.util4.VersionChecks;
import antivirus.history.AppRemovalManager;
import antivirus.info.VirusNameDescriber;
import antivirus.scan.AntiVirusOnAccessScanDetectedItem;
import antivirus.scan.ThreatRecord;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import event.bus.EventBuses;
import event.bus.EventTarget;
import intents.ActionType;
import app.resource.ResourceUtils;
import org.greenrobot.eventbus.Subscribe;
import app.toast.ToastUtils;
import popup.MenuPopupFactory;

/**
 * Shows one detection record, loaded by id from ScanRecordRepository, and lets the user clean it,
 * exclude it or send a report. Removal and report results arrive later as bus events in
 * subscribeEvent.
 */
public class DangerDownloadDialog extends SimpleResponseDialog {
    public static final String EXTRA_SCAN_HISTORY_DETECTED_ID = "EXTRA_SCAN_HISTORY_DETECTED_ID";
    public static final String EXTRA_INSTALLER_REQUEST_INTENT = "EXTRA_INSTALLER_REQUEST_INTENT";

    public AntiVirusOnAccessScanDetectedItem detectedItem;
    public Intent installerIntent;
    public TextView messageView;
    public ImageView iconView;
    public TextView appLabelView;
    public TextView virusNameView;
    public TextView virusDescView;
    public Button moreButton;
    /**
     * Set only by the positive button and read by onPrepareEvent.
     */
    public boolean cleanRequested;

    public DangerDownloadDialog(Context context) {
        super(context);
    }

    @Override
    public final void onPrepareEvent(ParamMap params) {
        // Until the user chooses to clean, IsIgnoreSplashActivity is left unset on prepared
        // events.
        if (cleanRequested) {
            params.put(ParamKey.IsIgnoreSplashActivity, true);
        }
    }

    @Override
    public final void bindInfo(DialogInfo info) {
        View contentView = bodyView;
        messageView = contentView.findViewById(R.id.text_view_message);
        iconView = contentView.findViewById(R.id.image_view_icon);
        appLabelView = contentView.findViewById(R.id.text_view_app_label);
        virusNameView = contentView.findViewById(R.id.text_view_virus_name);
        virusDescView = contentView.findViewById(R.id.text_view_virus_desc);
        moreButton = contentView.findViewById(R.id.btn_more);

        moreButton.setOnClickListener(v -> onClickMore());

        super.bindInfo(info);
        // The bundle must carry the history id. A missing bundle or key throws instead of showing
        // an empty dialog.
        final Bundle bundle = (Bundle) info.getEvent().params.get(ParamKey.DialogBundleData);
        if (bundle == null || !bundle.containsKey(EXTRA_SCAN_HISTORY_DETECTED_ID)) {
            throw new IllegalArgumentException();
        }

        bundle.getBoolean(Intent.EXTRA_REPLACING);
        // The key was checked above, so the -1 default applies only if the stored value is not a
        // long.
        long historyId = bundle.getLong(EXTRA_SCAN_HISTORY_DETECTED_ID, -1);

        // An id with no stored record aborts binding with an exception.
        detectedItem = ScanRecordRepository.INSTANCE.get(historyId);
        if (detectedItem == null)
            throw new IllegalArgumentException("empty HistoryDetectedItem");

        // Optional. Null means excludeDetecting has no installer intent to start and opens the
        // exclude page instead.
        installerIntent = bundle.getParcelable(EXTRA_INSTALLER_REQUEST_INTENT);

        VirusNameDescriber virusDescribe = new VirusNameDescriber();
        String virusDesc = virusDescribe.get(getContext(), detectedItem.malName);

        messageView.setText(HtmlUtils.fromHtml(getContext().getString(R.string.anti_virus_dialog_danger_download)));
        virusNameView.setText(detectedItem.malName);
        virusDescView.setText(virusDesc);

        // Installed apps are looked up by package name. Files are looked up by APK path, with the
        // danger icon as the fallback.
        if (detectedItem.isInstalledPackage) {
            try {
                Drawable icon = getContext().getPackageManager().getApplicationIcon(detectedItem.packName);
                iconView.setImageDrawable(icon);
            } catch (PackageManager.NameNotFoundException e) {
                // On lookup failure the icon view keeps whatever the layout set.
                Logger2.exception(e);
            }
        } else {
            AppIconLoader.loadApkAppIcon(getContext(), detectedItem.targetPath, iconView, ResourceUtils.getDrawable(getContext(), R.drawable.ico_virus_danger_app));
        }

        // Fallback label: the package name for installed apps, otherwise the APK's file name. It
        // is replaced below when a real label can be read.
        String label = detectedItem.isInstalledPackage ? detectedItem.packName : StringUtils.extractFileName(detectedItem.targetPath, true);

        if (detectedItem.isInstalledPackage) {
            try {
                label = PackageUtils.getLabel(getContext(), detectedItem.packName);
            } catch (PackageManager.NameNotFoundException e) {
                Logger2.exception(e);
            }
        } else {
            try {
                PackageInfo packageInfo = PackageUtils.getPackageInfo(getContext(), detectedItem.targetPath);
                // A path that yields no package info leaves the file-name label in place.
                if (packageInfo != null && packageInfo.applicationInfo != null) {
                    label = PackageUtils.getLabel(getContext(), packageInfo.applicationInfo, detectedItem.targetPath);
                }
            } catch (PackageManager.NameNotFoundException e) {
                Logger2.exception(e);
            }
        }

        appLabelView.setText(label);

        // Counted as DOWNLOAD_DETECTED on every bind, installed packages included.
        DetectionReporter.INSTANCE.addDetectedActionStatisticsModel(detectedItem, DetectionReporter.UserAction.DOWNLOAD_DETECTED);

        // The full menu is used only when collectible. Otherwise the menu has a single entry, so
        // onClickMore shows one row.
        if (CollectibleChecker.INSTANCE.isCollectible()) {
            menuItems = getContext().getResources().getStringArray(R.array.anti_virus_item_menu);
        } else {
            menuItems = new String[]{getContext().getResources().getString(R.string.anti_virus_item_menu_array_1)};
        }

        Bundle param = AnalyticsEvents.INSTANCE.getParam("Rt_DangerApp_Dialog_Viewed");
        new RealTimeParamAction(param).startAction(new Event(EventType.OnBtnClicked));
    }

    @Override
    public final void onCloseClicked() {
        // Closing does not dismiss directly. It asks for confirmation through a remove-or-cancel
        // dialog in the current activity, handled by DangerDialogListener.
        ParamMap params = new ParamMap(getClass());
        params.put(ParamKey.DialogId, DialogType.COMMON_REMOVE_OR_CANCEL);     // 내용 : 삭제와 취소
        params.put(ParamKey.CustomDialogTitle, getContext().getString(R.string.dialog_title_plz_complete_threats));
        params.put(ParamKey.CustomDialogMessage, getContext().getString(R.string.anti_virus_exit_warning_message));
        params.put(ParamKey.CustomDialogNegativeButton, getContext().getString(R.string.label_next_time));
        params.put(ParamKey.CustomDialogPositiveButton, getContext().getString(R.string.label_threats));
        params.put(ParamKey.DialogShowInCurrentActivity, true);

        new DangerDialogListener(this).startAction(new Event(EventType.OnBtnClicked, params));
    }

    @Override
    public final void onNeutralClicked() {
        excludeDetecting();
    }

    @Override
    public final void onClickNegativeButton() {
        sendReport();
    }

    @Override
    public final void onClickPositiveButton() {
        // Set first so onPrepareEvent adds the splash flag from here on.
        this.cleanRequested = true;

        new DeleteParamProvider().startAction(new Event(EventType.OnBtnClicked));

        ParamMap params = new ParamMap(getClass());
        params.put(ParamKey.RealTimeAntiVirusIssue, true);
        ActionType.ShowAntiVirusScanProgressPage.getItem().startAction(new Event(EventType.OnBtnClicked, params));

        Bundle param = AnalyticsEvents.INSTANCE.getParam("Rt_DangerApp_Dialog_Cure_Clicked");
        new RealTimeParamAction(param).startAction(new Event(EventType.OnBtnClicked));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering on the toDialog bus is what lets subscribeEvent receive removal and report
        // results.
        EventBuses.registerBusStop(EventTarget.toDialog, this);
        // Full width, height wrapped to content.
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Order matters. The record is saved as excluded (firstCleanType 2) before the repository
     * moves matching uncleaned entries to excluded. Then the exclude task starts, and only then
     * does the dialog close.
     */
    public void excludeDetecting() {
        detectedItem.firstCleanType = 2;
        detectedItem.updateTime = System.currentTimeMillis();
        detectedItem.update();

        // Installed apps are keyed by package name and files by path. This is the same key
        // subscribeEvent matches progress paths against.
        ScanRecordRepository.INSTANCE.updateFromUnCleanToExclude(detectedItem.isInstalledPackage, detectedItem.isInstalledPackage ? detectedItem.packName : detectedItem.targetPath);

        ThreatRecord newExcludeRule = detectedItem;
        ParamMap params = new ParamMap(getClass());
        params.put(ParamKey.AntiVirusExcludeType, 1);
        params.put(ParamKey.AntiVirusExcludePath, newExcludeRule.isInstalledPackage ? newExcludeRule.packName : newExcludeRule.targetPath);

        params.put(ParamKey.AntiVirusInfoIsInstalledApp, newExcludeRule.isInstalledPackage);
        params.put(ParamKey.AntiVirusInfoMalName, newExcludeRule.malName);
        params.put(ParamKey.AntiVirusInfoMalType, newExcludeRule.malType);
        params.put(ParamKey.AntiVirusInfoScore, newExcludeRule.score);
        params.put(ParamKey.AntiVirusInfoEngineName, newExcludeRule.engineName);
        TaskRegistry.AntiVirus.getTask("VIRUS_EXCLUDE", false).start(params);

        DetectionReporter.INSTANCE.addDetectedActionStatisticsModel(detectedItem, DetectionReporter.UserAction.EXCLUDE);

        this.dismiss();
        // Installed apps, or files without an installer intent, open the exclude page unless an
        // app update is pending. A downloaded file with an intent shows a toast and starts that
        // intent.
        if (detectedItem.isInstalledPackage || installerIntent == null) {
            if (!AppUpdateChecker.isNeedAppUpdate()) {
                ParamMap mainPageParams = new ParamMap(getClass());
                mainPageParams.put(ParamKey.RequestMainActivity, MainApplication.StackCreationPolicy.CreateIfMainIsNotExist.name());
                ActionType.ShowAntivirusExcludePage.getItem().startAction(new Event(EventType.OnBtnClicked, mainPageParams));
            }
        } else {
            ToastUtils.showToast(getContext(), R.string.anti_virus_toast_exclude_complete);
            startActivityLogged(getContext(), installerIntent);
        }
    }

    /**
     * Filled at construction from the full array; bindInfo replaces it depending on
     * CollectibleChecker.
     */
    public String[] menuItems = getContext().getResources().getStringArray(R.array.anti_virus_item_menu);

    public final void markCleanFailed() {
        // lastCleanType copies firstCleanType, so both end up 0, with failCause 2 and a fresh
        // updateTime.
        detectedItem.firstCleanType = 0;
        detectedItem.lastCleanType = detectedItem.firstCleanType;
        detectedItem.failCause = 2;
        detectedItem.updateTime = System.currentTimeMillis();
        detectedItem.update();
    }

    public void onClickMore() {
        // One popup row per menu entry, none preselected.
        PopupAdapter.PopupItem[] items = new PopupAdapter.PopupItem[menuItems.length];
        for (int i = 0; i < menuItems.length; i++) {
            items[i] = new PopupAdapter.PopupItem(menuItems[i], false);
        }
        PopupAdapter adapter = new PopupAdapter(getContext(), items, false);
        ListPopupWindow popupWindow = MenuPopupFactory.getMenuPopup(moreButton, adapter, 0, 0);
        popupWindow.setOnItemClickListener((parent, view, position, id) -> {
            // Matched by text, as in MenuItemClickListener2; other entries do nothing.
            if (Objects.equals(menuItems[position], getContext().getString(R.string.anti_virus_item_menu_array_1))) {
                excludeDetecting();
            } else if (Objects.equals(menuItems[position], getContext().getString(R.string.anti_virus_item_menu_array_2))) {
                sendReport();
            }
            popupWindow.dismiss();
        });
        popupWindow.show();
    }

    public void sendReport() {
        ParamMap params = new ParamMap(getClass());
        // The report dialog gets this record's database id. Its result returns as a
        // VirusSendReport event handled in subscribeEvent.
        params.put(ParamKey.DialogInfoDBID, detectedItem.getId());
        ActionType.ShowVirusSendReportDialog.getItem().startAction(new Event(EventType.OnBtnClicked, params));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeEvent(Event event) {
        switch (event.type) {
            case GrantSDCardPermission: {
                // Result of the SD-card grant flow. Without a path list there is nothing to
                // remove.
                if (!event.params.containsKey(ParamKey.AppFileCleanPathList))
                    break;
                FragmentManager fragmentManager = null;
                FragmentActivity activity = (AppCompatActivity) MainApplication.getInstance().getCurrentActivity();
                // Removal needs the fragment manager of a DialogActivity in front. Otherwise the
                // event is ignored.
                if (activity != null && activity instanceof DialogActivity) {
                    fragmentManager = activity.getSupportFragmentManager();
                }
                if (fragmentManager == null) {
                    break;
                }

                List<String> tmp = (List<String>) event.params.get(ParamKey.AppFileCleanPathList);
                AppRemovalManager appRemovalManager = new AppRemovalManager(getContext(), fragmentManager);
                appRemovalManager.setRequestFileList(tmp);
                appRemovalManager.requestStartUninstaller();
            }
            break;
            case AppFileCleanProgress: {
                ParamMap params = event.params;
                // Progress for other files is ignored: both keys must be present and the path must
                // equal this record's key.
                if (!params.containsKey(ParamKey.AppFileCleanProgressPath) || !params.containsKey(ParamKey.AppFileCleanProgressResult)) {
                    break;
                }
                String cleanPath = params.getString(ParamKey.AppFileCleanProgressPath, "");
                if (TextUtils.isEmpty(cleanPath)) {
                    break;
                }
                if (!cleanPath.equals(detectedItem.isInstalledPackage ? detectedItem.packName : detectedItem.targetPath)) {
                    break;
                }
                // Any result other than the three handled below leaves the record unchanged.
                AppRemovalManager.CleanResult cleanResult = (AppRemovalManager.CleanResult) params.get(ParamKey.AppFileCleanProgressResult);
                // Success saves firstCleanType 1 and moves the entry to cleaned. It then closes
                // the dialog and runs AppEvaluationRunnable2 500 ms later.
                if (cleanResult == AppRemovalManager.CleanResult.Success) {
                    detectedItem.firstCleanType = 1;
                    detectedItem.updateTime = System.currentTimeMillis();
                    detectedItem.update();

                    ScanRecordRepository.INSTANCE.updateFromUnCleanToCleanItem(detectedItem);

                    this.dismiss();
                    new Handler().postDelayed(new AppEvaluationRunnable2(), 500);
                } else if (cleanResult == AppRemovalManager.CleanResult.FailSdcardPermission) {
                    markCleanFailed();

                    if (VersionChecks.isOverLollipop()) {
                        ParamMap extras = new ParamMap(getClass());
                        extras.put(ParamKey.AppFileCleanPathList, Collections.singletonList(cleanPath));
                        ActionType.ShowGrantSDCardPermission.getItem().startAction(new Event(EventType.OnBtnClicked, extras));
                    } else {
                        ParamMap extras = new ParamMap(getClass());
                        extras.put(ParamKey.AppFileCleanPathList, Collections.singletonList(cleanPath));
                        ActionType.ShowKitkatSdcardDialog.getItem().startAction(new Event(EventType.OnBtnClicked, extras));
                    }
                } else if (cleanResult == AppRemovalManager.CleanResult.Fail) {
                    markCleanFailed();
                    ToastUtils.showToast(getContext(), R.string.anti_virus_fail_to_delete);
                }
            }
            break;
            default:
                break;
        }

        // Checked for every event, independent of the switch above.
        if (event.equalSenderItemType(SenderItemType.VirusSendReport)) {
            ParamMap params = event.params;
            final AntiVirusOnAccessScanDetectedItem paramDetectedItem = (AntiVirusOnAccessScanDetectedItem) params.get(ParamKey.VirusSendReportItem);
            // Only reports for this record count. A successful one disables the report button so
            // it cannot be sent twice.
            if (paramDetectedItem != null && paramDetectedItem.getId() == detectedItem.getId()) {
                boolean paramSuccess = params.getBoolean(ParamKey.VirusSendReportSuccess, false);
                if (paramSuccess) {

                    DetectionReporter.INSTANCE.addDetectedActionStatisticsModel(detectedItem, DetectionReporter.UserAction.REPORT);

                    negativeButton.setEnabled(false);
                    negativeButton.setText(R.string.virus_danger_dialog_send_report_complete);
                }
            }
        }
    }

    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is skipped without starting anything.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @FirebaseEvent(label = "N204_GPush_Battery_B_View")
    public class DeleteParamProvider extends ActionItem {
        @Override
        public Bundle getParameter(Event event, Annotation firebaseAnnotation) {
            return AnalyticsEvents.INSTANCE.getParam("M_Delete_Alyac");
        }
    }
}
