/*
 * Shows a warning dialog for one real-time detection, loaded by id from ScanRecordRepository out
 * of the event bundle in bindInfo, which also fills the message, icon, app label and malware name
 * and description. The more button opens a popup whose entries MenuItemClickListener2 routes to
 * excludeDetecting or sendReport. The positive button sends the user to an antivirus page, and
 * closing opens a confirmation dialog handled by DangerDialogListener. Once onCreate registers
 * this dialog on the event bus, subscribeEvent reacts to clean results for this item's path and to
 * report results for its id. All of these read detectedItem, so bindInfo must run first.
 */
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.FragmentManager;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.PopupAdapter;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity.DialogActivity;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import antivirus.history.AppRemovalManager;
import antivirus.info.VirusNameDescriber;
import antivirus.scan.AntiVirusOnAccessScanDetectedItem;
import app.dialog.DialogInfo;
import app.dialog.SimpleResponseDialog;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.ActionItem;
import app.actions.SuggestionItem;
import app.action.SenderItemType;
import app.dialog3.DialogType;
import app.di3.TaskRegistry;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.feedback.DetectionReporter;
import app.glide.AppIconLoader;
import app.log.Logger2;
import app.model.HtmlUtils;
import app.notify.AppUpdateChecker;
import app.notify.CollectibleChecker;
import popup.MenuPopupFactory;
import app.resource.ResourceUtils;
import app.scan5.ScanRecordRepository;
import app.toast.ToastUtils;
import app.util4.PackageUtils;
import app.util4.StringUtils;
import app.util4.VersionChecks;
import event.bus.EventBuses;
import event.bus.EventTarget;
import intents.ActionType;
import permissions.PermissionCheckItem;
import safety.issue.IssueStatus;

public class DangerAppDialog extends SimpleResponseDialog {
    /**
     * Bundle key holding the detection record id; bindInfo throws if the bundle lacks it.
     */
    public static final String EXTRA_SCAN_HISTORY_DETECTED_ID = "EXTRA_SCAN_HISTORY_DETECTED_ID";
    /**
     * Optional bundle key for an installer intent that excludeDetecting relaunches for a detected
     * file.
     */
    public static final String EXTRA_INSTALLER_REQUEST_INTENT = "EXTRA_INSTALLER_REQUEST_INTENT";
    /**
     * Set by the positive button so that onPrepareEvent adds the ignore-splash flag to events
     * prepared afterwards.
     */
    public boolean isSplashIgnored;

    /**
     * Null until bindInfo loads it, and the menu, exclude, report and event handlers all
     * dereference it.
     */
    public AntiVirusOnAccessScanDetectedItem detectedItem;
    /**
     * Defaults to the full menu; bindInfo replaces it, and MenuItemClickListener2 matches entries
     * by their text.
     */
    public String[] menuItems = getContext().getResources().getStringArray(R.array.anti_virus_item_menu);

    public TextView messageView;
    public ImageView iconView;
    public TextView appLabelView;
    public TextView virusNameView;
    public TextView virusDescView;
    public Button moreButton;

    /**
     * Null when the bundle has no installer intent.
     */
    public Intent installerIntent;

    public DangerAppDialog(Context context) {
        super(context);
    }

    @Override
    public final void onPrepareEvent(ParamMap params) {
        if (isSplashIgnored)
            params.put(ParamKey.IsIgnoreSplashActivity, true);
    }

    @Override
    public final void bindInfo(DialogInfo info) {
        View bodyView = this.bodyView;
        messageView = (TextView) bodyView.findViewById(R.id.text_view_message);
        iconView = (ImageView) bodyView.findViewById(R.id.image_view_icon);
        appLabelView = (TextView) bodyView.findViewById(R.id.text_view_app_label);
        virusNameView = (TextView) bodyView.findViewById(R.id.text_view_virus_name);
        virusDescView = (TextView) bodyView.findViewById(R.id.text_view_virus_desc);

        moreButton = (Button) bodyView.findViewById(R.id.btn_more);
        moreButton.setOnClickListener(new MoreClickListener(this));

        super.bindInfo(info);

        Event event = info.getEvent();
        Bundle data = (Bundle) event.params.get(ParamKey.DialogBundleData);

        if (data == null || !data.containsKey(EXTRA_SCAN_HISTORY_DETECTED_ID))
            throw new IllegalArgumentException();

        // Reads false when the flag is absent, which selects the install message over the update
        // message.
        boolean isUpdatePackage = data.getBoolean(Intent.EXTRA_REPLACING);

        // The -1 default is never used because the key's presence was checked above; an id with no
        // stored record is rejected just below.
        final long detectedId = data.getLong(EXTRA_SCAN_HISTORY_DETECTED_ID, -1);
        detectedItem = ScanRecordRepository.INSTANCE.get(detectedId);

        if (detectedItem == null)
            throw new IllegalArgumentException("empty HistoryDetectedItem");

        installerIntent = (Intent) data.getParcelable(EXTRA_INSTALLER_REQUEST_INTENT);

        VirusNameDescriber v = new VirusNameDescriber();
        String virusDesc = v.get(getContext(), detectedItem.malName);

        if (detectedItem.isInstalledPackage) {
            int resId = isUpdatePackage ? R.string.anti_virus_dialog_danger_update : R.string.anti_virus_dialog_danger_install;

            messageView.setText(HtmlUtils.fromHtml(getContext().getString(resId)));
        } else {
            messageView.setText(HtmlUtils.fromHtml(getContext().getString(R.string.anti_virus_dialog_danger_file)));
        }

        virusNameView.setText(detectedItem.malName);
        virusDescView.setText(virusDesc);

        // An installed app takes its icon from the package manager, and if the package is gone the
        // icon is left unchanged and only the exception is logged. A file's icon is loaded from
        // the APK at targetPath, with the danger drawable as fallback.
        if (detectedItem.isInstalledPackage) {
            try {
                Drawable drawable = getContext().getPackageManager().getApplicationIcon(detectedItem.packName);
                iconView.setImageDrawable(drawable);

            } catch (PackageManager.NameNotFoundException e) {
                Logger2.exception(e);
            }
        } else {
            int replaceId = R.drawable.ico_virus_danger_app;
            AppIconLoader.loadApkAppIcon(getContext(), detectedItem.targetPath, iconView, ResourceUtils.getDrawable(getContext(), replaceId));
        }

        String appName;
        // Label fallback chain: installed apps start from the package name and switch to the label
        // if it resolves. Files start from the file name and switch to the archive's label only
        // when package info with application info can be read.
        if (detectedItem.isInstalledPackage) {
            appName = detectedItem.packName;
            try {
                appName = PackageUtils.getLabel(getContext(), detectedItem.packName);
            } catch (PackageManager.NameNotFoundException e) {
                Logger2.exception(e);
            }
        } else {
            appName = StringUtils.extractFileName(detectedItem.targetPath, true);
            try {
                PackageInfo info2 = PackageUtils.getPackageInfo(getContext(), detectedItem.targetPath);

                if (info2 != null && info2.applicationInfo != null)
                    appName = PackageUtils.getLabel(getContext(), info2.applicationInfo, detectedItem.targetPath);
            } catch (PackageManager.NameNotFoundException e) {
                Logger2.exception(e);
            }
        }
        appLabelView.setText(appName);

        // Counted as a real-time detection each time the dialog is bound.
        DetectionReporter.INSTANCE.addDetectedActionStatisticsModel(detectedItem, DetectionReporter.UserAction.REAL_TIME_DETECTED);

        // When collection is not allowed, the menu holds only the first string, which
        // MenuItemClickListener2 maps to exclude, so the report option is hidden.
        if (CollectibleChecker.INSTANCE.isCollectible()) {
            menuItems = getContext().getResources().getStringArray(R.array.anti_virus_item_menu);
        } else {
            menuItems = new String[]{
                    getContext().getResources().getString(R.string.anti_virus_item_menu_array_1),
            };
        }

        // Sends the dialog-viewed analytics bundle through RealTimeParamAction.
        Bundle params = AnalyticsEvents.INSTANCE.getParam("Rt_DangerApp_Dialog_Viewed");
        new RealTimeParamAction(params).startAction(new Event(EventType.OnBtnClicked));
    }

    @Override
    public final void onCloseClicked() {
        ParamMap params = new ParamMap(getClass());
        params.put(ParamKey.DialogId, DialogType.COMMON_REMOVE_OR_CANCEL);
        params.put(ParamKey.CustomDialogTitle, getContext().getString(R.string.dialog_title_plz_complete_threats));
        params.put(ParamKey.CustomDialogMessage, getContext().getString(R.string.anti_virus_exit_warning_message));
        params.put(ParamKey.CustomDialogNegativeButton, getContext().getString(R.string.label_next_time));
        params.put(ParamKey.CustomDialogPositiveButton, getContext().getString(R.string.label_threats));
        params.put(ParamKey.DialogShowInCurrentActivity, true);
        DangerDialogListener btnAction = new DangerDialogListener(this);

        btnAction.startAction(new Event(EventType.OnBtnClicked, params));
    }

    @Override
    public void dismiss() {
        DetectionReporter.INSTANCE.checkUnCleanFile();
        super.dismiss();
    }

    public void excludeDetecting() {
        // Order matters: the record is stored as excluded, the repository moves it from unclean to
        // excluded, and the exclude task gets the item's details before the dialog closes and
        // navigation starts.
        detectedItem.firstCleanType = 2;
        detectedItem.updateTime = System.currentTimeMillis();
        detectedItem.update();

        ScanRecordRepository.INSTANCE.updateFromUnCleanToExclude(detectedItem.isInstalledPackage,
                detectedItem.isInstalledPackage ? detectedItem.packName : detectedItem.targetPath);

        ParamMap params = new ParamMap(getClass());
        params.put(ParamKey.AntiVirusExcludeType, 1);

        AntiVirusOnAccessScanDetectedItem item = detectedItem;
        params.put(ParamKey.AntiVirusExcludePath, item.isInstalledPackage ? item.packName : item.targetPath);
        params.put(ParamKey.AntiVirusInfoIsInstalledApp, item.isInstalledPackage);
        params.put(ParamKey.AntiVirusInfoMalName, item.malName);
        params.put(ParamKey.AntiVirusInfoMalType, item.malType);
        params.put(ParamKey.AntiVirusInfoScore, item.score);
        params.put(ParamKey.AntiVirusInfoEngineName, item.engineName);

        TaskRegistry.AntiVirus.getTask("VIRUS_EXCLUDE", false).start(params);

        DetectionReporter.INSTANCE.addDetectedActionStatisticsModel(detectedItem, DetectionReporter.UserAction.EXCLUDE);
        dismiss();

        // A detected file with an installer intent gets a toast and the installer is started
        // again. Otherwise the exclude page opens, creating the main activity if none exists, but
        // only when no app update is needed. If an update is needed, nothing further happens.
        if (!detectedItem.isInstalledPackage && installerIntent != null) {
            ToastUtils.showToast(getContext(), R.string.anti_virus_toast_exclude_complete);
            getContext().startActivity(installerIntent);
        } else if (!AppUpdateChecker.isNeedAppUpdate()) {
            params = new ParamMap(getClass());
            params.put(ParamKey.RequestMainActivity, MainApplication.StackCreationPolicy.CreateIfMainIsNotExist.name());
            SuggestionItem actionItem = ActionType.ShowAntivirusExcludePage.getItem();
            actionItem.startAction(new Event(EventType.OnBtnClicked, params));
        }
    }

    public final void markCleanFailed() {
        // Resets both clean types to 0, records failCause 2 and persists the record. It is called
        // for both failure results in subscribeEvent.
        detectedItem.firstCleanType = detectedItem.lastCleanType = 0;
        detectedItem.failCause = 2;
        detectedItem.updateTime = System.currentTimeMillis();
        detectedItem.update();
    }

    public void onClickMore() {
        // Each menu string becomes a popup item, and the popup is anchored to the more button with
        // zero offsets.
        PopupAdapter.PopupItem[] menuItemArr = new PopupAdapter.PopupItem[menuItems.length];
        for (int i = 0; i < menuItems.length; i++) {
            menuItemArr[i] = new PopupAdapter.PopupItem(menuItems[i], false);
        }

        PopupAdapter adapter = new PopupAdapter(getContext(), menuItemArr, false);

        ListPopupWindow menuPopup = MenuPopupFactory.getMenuPopup(moreButton, adapter, 0, 0);
        menuPopup.setOnItemClickListener(new MenuItemClickListener2(this, menuPopup));
        menuPopup.show();
    }

    @FirebaseEvent(label = "N204_GPush_Battery_B_View")
    public class BatteryViewAction extends ActionItem {
        @Override
        public Bundle getParameter(Event event, Annotation annotation) {
            return AnalyticsEvents.INSTANCE.getParam("M_Delete_Alyac");
        }
    }

    @Override
    public final void onClickPositiveButton() {
        // Set before the actions start so that onPrepareEvent marks the events they prepare.
        isSplashIgnored = true;
        BatteryViewAction battActionItem = new BatteryViewAction();
        battActionItem.startAction(new Event(EventType.OnBtnClicked));

        ParamMap params = new ParamMap(getClass());
        SuggestionItem actionItem;
        // If the antivirus permission issue is worse than Normal, the start page opens without
        // requesting page permission. Otherwise the scan progress page opens flagged as a
        // real-time issue.
        if (PermissionCheckItem.AntiVirusPermissionDenied.getStatus().moreSeriousThan(IssueStatus.Normal)) {
            actionItem = ActionType.ShowAntiVirusStartPage.getItem();
            params.put(ParamKey.NeedPagePermission, false);
        } else {
            actionItem = ActionType.ShowAntiVirusScanProgressPage.getItem();
            params.put(ParamKey.RealTimeAntiVirusIssue, true);
        }

        actionItem.startAction(new Event(EventType.OnBtnClicked, params));

        Bundle bundle = AnalyticsEvents.INSTANCE.getParam("Rt_DangerApp_Dialog_Cure_Clicked");
        new RealTimeParamAction(bundle).startAction(new Event(EventType.OnBtnClicked));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this registration subscribeEvent would receive no clean or report events. The
        // window then spans the full width and wraps its height.
        EventBuses.registerBusStop(EventTarget.toDialog, this);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void sendReport() {
        ParamMap params = new ParamMap(getClass());
        // Passes the record's database id; the outcome returns through subscribeEvent as a
        // VirusSendReport event.
        params.put(ParamKey.DialogInfoDBID, detectedItem.getId());

        SuggestionItem actionItem = ActionType.ShowVirusSendReportDialog.getItem();
        actionItem.startAction(new Event(EventType.OnBtnClicked, params));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeEvent(Event event) {
        switch (event.type) {
            case AppFileCleanProgress:
                // Both the path and the result must be present. An empty path or one that belongs
                // to another item is ignored, so with an installed app only an event carrying
                // exactly its package name gets through.
                if (event.params.containsKey(ParamKey.AppFileCleanProgressPath) &&
                        event.params.containsKey(ParamKey.AppFileCleanProgressResult)) {

                    String clearPath = event.params.getString(ParamKey.AppFileCleanProgressPath, "");

                    if (TextUtils.isEmpty(clearPath))
                        break;

                    String detectedItemPath = detectedItem.isInstalledPackage ? detectedItem.packName : detectedItem.targetPath;
                    if (!clearPath.equals(detectedItemPath))
                        break;

                    AppRemovalManager.CleanResult result = (AppRemovalManager.CleanResult) event.params.get(ParamKey.AppFileCleanProgressResult);

                    // On success the record is marked clean (firstCleanType 1) and moved to clean
                    // in the repository. The dialog then closes, and the evaluation prompt is
                    // posted 500 ms later.
                    if (result == AppRemovalManager.CleanResult.Success) {
                        detectedItem.firstCleanType = 1;
                        detectedItem.updateTime = System.currentTimeMillis();
                        detectedItem.update();
                        ScanRecordRepository.INSTANCE.updateFromUnCleanToCleanItem(detectedItem);

                        dismiss();

                        new Handler().postDelayed(new AppEvaluationRunnable2(), 500);
                        break;
                    }

                    // If the SD card permission is missing, the record is marked failed. Lollipop
                    // and later start the grant-permission flow, and older versions show the
                    // KitKat SD card dialog, each with a one-path list.
                    if (result == AppRemovalManager.CleanResult.FailSdcardPermission) {

                        markCleanFailed();

                        if (VersionChecks.isOverLollipop()) {
                            ParamMap params = new ParamMap(getClass());
                            List<String> list = Collections.singletonList(clearPath);
                            params.put(ParamKey.AppFileCleanPathList, list);
                            SuggestionItem actionItem = ActionType.ShowGrantSDCardPermission.getItem();
                            actionItem.startAction(new Event(EventType.OnBtnClicked, params));

                        } else {
                            ParamMap params = new ParamMap(getClass());
                            List<String> list = Collections.singletonList(clearPath);
                            params.put(ParamKey.AppFileCleanPathList, list);
                            SuggestionItem actionItem = ActionType.ShowKitkatSdcardDialog.getItem();
                            actionItem.startAction(new Event(EventType.OnBtnClicked, params));
                        }

                    } else if (result == AppRemovalManager.CleanResult.Fail) {
                        markCleanFailed();
                        ToastUtils.showToast(getContext(), R.string.anti_virus_fail_to_delete);
                    }
                }
                break;

            case GrantSDCardPermission: {
                // Uninstall is retried only if the event carries a path list and the current
                // activity is a DialogActivity, whose fragment manager hosts the removal flow.
                if (!event.params.containsKey(ParamKey.AppFileCleanPathList))
                    break;

                AppCompatActivity activity = (AppCompatActivity) MainApplication.getInstance().getCurrentActivity();

                FragmentManager fragmentManager = (activity != null && activity instanceof DialogActivity ?
                        activity.getSupportFragmentManager() : null);

                if (fragmentManager == null)
                    break;

                List<String> list = (List<String>) event.params.get(ParamKey.AppFileCleanPathList);

                AppRemovalManager dialogBox = new AppRemovalManager(getContext(), fragmentManager);
                dialogBox.setRequestFileList(list);
                dialogBox.requestStartUninstaller();
                break;
            }
        }

        // A report result counts only if it is for this item's id and its success flag is true.
        // The statistic is then recorded, and the negative button is disabled and relabelled as
        // complete.
        if (event.equalSenderItemType(SenderItemType.VirusSendReport)) {
            ParamMap params = event.params;

            final AntiVirusOnAccessScanDetectedItem newItem = (AntiVirusOnAccessScanDetectedItem) params.get(ParamKey.VirusSendReportItem);

            if (newItem != null && newItem.getId() == detectedItem.getId() && event.params.getBoolean(ParamKey.VirusSendReportSuccess, false)) {
                DetectionReporter.INSTANCE.addDetectedActionStatisticsModel(detectedItem, DetectionReporter.UserAction.REPORT);

                negativeButton.setEnabled(false);
                negativeButton.setText(R.string.virus_danger_dialog_send_report_complete);
            }
        }
    }
}
