package app.page;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.StartedApp;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.memory_saver.ValreLixAccessibilityService;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.user_interface.extentions.controller.smshing.notification.NotiSelvezaScanService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.IntSupplier;

import antivirus.danger.SelvezaDetectedDialog;
import antivirus.scan.AntiVirusOnAccessScanDetectedItem;
import app.alrito.NotiSelvezaDetectedModel;
import app.brirazo.SelvezaMenu;
import app.dialog3.DialogType;
import antivirus.scan.ScanResultModel;
import antivirus.scan3.AntivirusCompleteFragment;
import app.beltalor.BeltaLorCompleteFragment;
import app.beltalor.BeltaLorFragment;
import app.beltalor.JunkFileCleanerManager;
import app.cleaner.ThumbnailGroup;
import app.cleaner.UnusedApkGroup;
import app.fishing.detect.FishingScanCompleteFragment;
import app.notification2.ForegroundNotificationManager;
import app.notification3.PromotedIssueNotifier;
import app.prefs.AppSettings;
import app.prefs.BatteryModePrefs;
import app.scan5.ScanSummaryRepository;
import app.settings2.VirusSendReportFragment;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.scan3.ButtonUpdateType;
import draleno.DraleNoDetectionFragment;
import event.bus.EventBuses;
import event.bus.EventTarget;
import intents.ActionType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs through their pages, the whole app running as in the start (it starts once a sandbox, hence one test, in
 * its own sandbox): a first start agrees to the terms by tapping and reaches the permission page, whose rows show
 * their titles; the phishing-app scan, with rules that the config server delivers, detects a side-loaded SMS
 * stealer and shows it on its detection list; excluded there, the app leaves the list, the complete page counts the
 * two apps installed, and the exclusion list, which takes the page below its header, shows it; the settings list
 * fills its page; the quick-launch bar's ongoing notification (that EternalService posts) inflates with its
 * shortcuts, as its settings page previews them with its channel-settings button; a smishing message's warning
 * and report dialogs show their icons,
 * and the report's consent box ticks by touch, enabling send; the smishing history's row shows its "more" mark,
 * whose tap opens its menu;
 * the antivirus full scan's complete page shows the scan record's app total; the file cleaning deletes the junk
 * groups it finds (of the .apk group, whose box shows its state, the one file ticked in the group's expanded rows on its
 * result list, whose arrow unfolds and folds the file's details) and reports each group's size; a detection's
 * report page shows its consent box, which its shown words
 * tick by touch, enabling the send button; the app lock's PIN page shows its digits, and a tapped digit checks the
 * first dot; the battery saving mode, set to run by itself, scrolls to its "ignore brightness" row, which a tap ticks
 * and stores, keeps its restore level's default on showing, and stores each auto-sync and ringer entry picked on their
 * popups; the sleep mode's auto-run switch, tapped, shows its times, whose start opens its time dialog; the
 * ordinary scan-range dialog offers no "don't show again", and its scan-files switch, tapped off and on, disables and
 * enables the extension choices, which show their words; the first-scan range dialog shows its tip, its box ticks by
 * touch and its scan button, tapped, stops the dialog from showing at scans; the range sheet shows no label or "don't
 * show again" that it never set, while the storage deletion's warning sheet shows its "don't show again" with its
 * word; the memory saver, both permissions
 * granted, shows no permission buttons, and two apps ticked there run through its overlay (each app's force stop and
 * its confirmation clicked on the settings' screens) to its completed page, which lists them.
 */
@Config(instrumentedPackages = "app.page.JobPagesTest.ownSandbox")  // a config of its own: its own sandbox (no such class)
public class JobPagesTest extends StartedApp {
    private static final int[] SHORTCUT_LABELS = {R.id.AA_button_shortcut_1, R.id.AA_button_shortcut_2,
            R.id.AA_button_shortcut_3, R.id.AA_button_shortcut_4, R.id.AA_button_shortcut_5};

    @Test
    public void jobsReachTheirPages() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).setInstallSourceInfo(context.getPackageName(), null, null);  // installed from a file
        ShadowEnvironment.addExternalDir("emulated/0");  // the device's shared storage
        sideLoadSmsStealer(context);
        File rules = File.createTempFile("remote-config", ".json");
        // the phishing-app rules, as the config server answers a fetch: an SMS stealer's permissions
        JSONObject engine = new JSONObject().put("engine", "SmsStealer").put("description", "Reads messages")
                .put("description_short", "SMS").put("ratio", 80).put("permissions", new JSONArray(List.of("android.permission.READ_SMS",
                        "android.permission.READ_CONTACTS", "android.permission.READ_PHONE_STATE", "ACCESSIBILITY_SERVICE", "DEVICE_ADMIN")));
        Files.writeString(rules.toPath(), new JSONObject().put("entries",
                new JSONObject().put("fishing_app_engine_list", new JSONArray().put(engine).toString())).toString());
        System.setProperty("alyac.remoteconfig.url", rules.toURI().toString());  // the app fetches them once resumed
        try {
            jobs(context);
        } finally {
            System.clearProperty("alyac.remoteconfig.url");
        }
    }

    private void jobs(Context context) throws Exception {
        Activity terms = next(open("ShowFirstTermsOfServicePage"));
        for (int row : new int[]{R.id.checkbox_all_agree_outbox, R.id.check_box_usage_outbox, R.id.check_box_information_notice_outbox}) {
            View shown = terms.findViewById(row);
            assertTrue(shown.getHeight() > 0);
            assertFalse(((TextView) ((ViewGroup) shown).getChildAt(1)).getText().toString().isEmpty());
        }
        View next = terms.findViewById(R.id.button_next);
        assertFalse(next.isEnabled());
        terms.findViewById(R.id.checkbox_all_agree_outbox).performClick();
        assertTrue(next.isEnabled());
        next.performClick();
        Activity permissions = next(terms);
        TextView firstPermission = ((RecyclerView) permissions.findViewById(R.id.recycler_view)).getChildAt(1).findViewById(R.id.text_view_title);
        assertEquals(context.getString(R.string.label_permission_storage_title), firstPermission.getText().toString());
        assertTrue(firstPermission.getHeight() > 0);

        FragmentActivity scan = (FragmentActivity) next(open("ShowDraleNoProgressPage"));
        Fragment shown = shown(scan, DraleNoDetectionFragment.class);  // the detection list
        RecyclerView detections = shown.requireView().findViewById(R.id.recycler_view);
        runUntil(() -> detections.getChildCount() > 1);  // the list loads in the background
        View row = detections.getChildAt(1);
        assertTrue(row.isShown());
        assertEquals("Parcel Tracker", ((TextView) row.findViewById(R.id.text_view_fishing_app_name)).getText().toString());
        View exclude = row.findViewById(R.id.fl_f_fishing_app_exclusion);
        assertTrue(exclude.getHeight() > 0);  // a button with its word
        exclude.performClick();
        run(200);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive_button).performClick();  // exclude it
        shown = shown(scan, FishingScanCompleteFragment.class);
        TextView counted = shown.requireView().findViewById(R.id.textview_report_item);
        String total = context.getString(R.string.report_fishing_app_issue_info_total_app, 2);
        runUntil(() -> total.equals(counted.getText().toString()));  // the page lists its counts one after another
        assertEquals(total, counted.getText().toString());

        Activity excluded = next(open("ShowDraleNoExcludeListPage"));
        runUntil(() -> ((RecyclerView) excluded.findViewById(R.id.recycler_view)).getChildCount() > 1);  // the list loads in the background
        assertTrue(excluded.findViewById(R.id.layout_frame_body).getHeight() > pageHeight(excluded) / 2);
        View excludedRow = ((RecyclerView) excluded.findViewById(R.id.recycler_view)).getChildAt(1);
        assertEquals("Parcel Tracker", ((TextView) excludedRow.findViewById(R.id.text_view_fishing_app_name)).getText().toString());

        Activity settings = next(open("ShowCommonPreferencePage"));
        assertTrue(settings.findViewById(R.id.layout_custom_header_bar).getHeight() < pageHeight(settings) / 4);
        RecyclerView rows = settings.findViewById(R.id.recycler_view);
        assertTrue(rows.getHeight() > pageHeight(settings) / 2);
        assertTrue(rows.getChildCount() > 2);  // rows, not one

        Activity quickBar = next(open("ShowQuickLaunchBarSettingGroupPage"));
        runUntil(() -> {  // the card refreshes its buttons in the background
            View card = quickBar.findViewById(R.id.base_layout);
            return card != null && ((TextView) card.findViewById(SHORTCUT_LABELS[4])).length() > 0;
        });
        assertTrue(quickBar.findViewById(R.id.button_oreo_channel_setting).isShown());  // the way to the bar's channel settings
        // the request that PromotedIssueNotifier posts for the bar once the app is ready to use (here the repackage
        // check, in force, holds it back)
        ParamMap request = new ParamMap(PromotedIssueNotifier.class);
        request.put(ParamKey.NotificationContentType, ButtonUpdateType.AllButtonsUpdate);
        request.put(ParamKey.NotificationId, app.scan3.EventType.ONGOING_SHORTCUT);
        EventBuses.postTo(EventType.RequestNotifyNotification, request, EventTarget.toNotification);
        run(200);
        Notification bar = ForegroundNotificationManager.INSTANCE.getDefaultOnGoingNotification();  // EternalService posts it
        assertNotNull(bar);
        View inflated = bar.contentView.apply(context, new FrameLayout(context));  // as the status bar inflates it
        assertNotNull(((ImageView) inflated.findViewById(R.id.AA_button_shortcut_img_1)).getDrawable());
        View preview = quickBar.findViewById(R.id.base_layout);
        for (int label : SHORTCUT_LABELS) {
            String text = ((TextView) inflated.findViewById(label)).getText().toString();
            assertFalse(text.isEmpty());
            assertEquals(text, ((TextView) preview.findViewById(label)).getText().toString());
        }

        NotiSelvezaDetectedModel smishing = new NotiSelvezaDetectedModel();  // as the notification scan stores one
        smishing.time = 1_700_000_000_000L;
        smishing.content = "Your parcel is held: http://short.example/x";
        smishing.packageName = "com.example.messenger";
        smishing.level = NotiSelvezaDetectedModel.LEVEL_DANGER;
        smishing.reportStatus = NotiSelvezaDetectedModel.REPORT_NOT_REQUEST;
        smishing.reportId = 0L;
        smishing.reportDate = 0L;
        smishing.save();
        Bundle detected = new Bundle();
        detected.putLong(SelvezaDetectedDialog.EXTRA_SCAN_DETECTED_ID, smishing.id);
        ParamMap warning = new ParamMap(NotiSelvezaScanService.class);  // its warning, as the scan requests it
        warning.put(ParamKey.DialogId, DialogType.SMISING_NOTI_WARNING);
        warning.put(ParamKey.DialogBundleData, detected);
        EventBuses.postTo(EventType.RequestActivityDialog, warning, EventTarget.toDialogCenter);
        next(quickBar);
        run(200);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.image_view_warning_icon).getHeight() > 0);
        ParamMap report = new ParamMap(SelvezaMenu.class);  // its report, as the warning's menu opens it
        report.put(ParamKey.DialogInfoDBID, smishing.id);
        ActionType.ShowNotiSelvezaSendReportDialog.getItem().startAction(new Event(EventType.OnBtnClicked, report));
        run(200);
        Dialog reportDialog = ShadowDialog.getLatestDialog();
        assertTrue(reportDialog.findViewById(R.id.image_view_icon).getHeight() > 0);
        assertFalse(reportDialog.findViewById(R.id.button_positive_button).isEnabled());
        tap(reportDialog.findViewById(R.id.check_box_policy));  // the consent box ticks by touch, enabling send
        assertTrue(reportDialog.findViewById(R.id.button_positive_button).isEnabled());
        Activity history = next(open("ShowNotiSelvezaPage"));  // the smishing history lists the message
        RecyclerView messages = history.findViewById(R.id.recycler_view_history);
        runUntil(() -> messages.getChildCount() > 0);
        View more = null;
        for (int i = 0; i < messages.getChildCount() && more == null; i++) more = messages.getChildAt(i).findViewById(R.id.btn_more);
        assertEquals(R.drawable.btn_list_more, shadowOf(more.getBackground()).getCreatedFromResId());  // its mark
        tap(more);
        assertTrue(shadowOf((Application) context).getLatestPopupWindow().isShowing());  // its menu

        AppSettings.INSTANCE.setAlreadyShownVirusRangeBottomSheet(true);  // the scan range once chosen
        PackageInfo notes = new PackageInfo();  // one more app to scan
        notes.packageName = "com.example.notes";
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = notes.packageName;
        shadowOf(context.getPackageManager()).installPackage(notes);
        Fragment scanned = shown((FragmentActivity) next(open("ShowAntiVirusScanProgressPage")), AntivirusCompleteFragment.class);
        ScanResultModel record = ScanSummaryRepository.INSTANCE.getLastScannedModel(false, true);
        assertTrue(record.appCount > 0);
        assertEquals(context.getString(R.string.report_antivirus_issue_info_total_app, record.appCount),
                ((TextView) scanned.requireView().findViewById(R.id.textview_report_item)).getText().toString());

        // junk on the shared storage: the cleaning deletes the checked groups, and the result page offers the .apk
        File storage = Environment.getExternalStorageDirectory();
        String[] junk = {"DCIM/.thumbnails/1001.jpg", "Download/app.log", "Download/cache.tmp", "Download/game.apk"};
        for (int i = 0; i < junk.length; i++) {
            new File(storage, junk[i]).getParentFile().mkdirs();
            Files.write(new File(storage, junk[i]).toPath(), new byte[1000 * (i + 1)]);
        }
        new File(storage, "Empty/inner").mkdirs();
        Files.write(new File(storage, "Download/copy.apk").toPath(), new byte[4000]);  // another .apk, as large
        FragmentActivity clean = (FragmentActivity) next(open("ShowFileCleaningProgressPage"));
        shown(clean, BeltaLorFragment.class);
        View apkGroup = (View) clean.findViewById(R.id.check_box_all_check).getParent();
        assertEquals(context.getString(R.string.scan_file_merged_header_title_unused_apk),
                ((TextView) apkGroup.findViewById(R.id.text_view_title)).getText().toString());
        ImageView groupBox = apkGroup.findViewById(R.id.check_box_all_check);
        Drawable unticked = groupBox.getDrawable().getCurrent();
        groupBox.performClick();
        assertNotSame(unticked, groupBox.getDrawable().getCurrent());  // a ticked box looks ticked
        tap(groupBox);  // unticked: none of its files
        tap(apkGroup);  // its files show below it
        View apk = ((RecyclerView) clean.findViewById(R.id.recycler_view)).getChildAt(1);
        View arrow = apk.findViewById(R.id.image_expand_more_view), details = apk.findViewById(R.id.linear_more_view);
        arrow.requestRectangleOnScreen(new Rect(0, 0, arrow.getWidth(), arrow.getHeight()), true);  // scrolled to
        tap(arrow);  // its arrow unfolds the file's details
        assertTrue(details.isShown() && apk.findViewById(R.id.text_more_view_apk_name).isShown());
        tap(arrow);  // and folds them
        assertFalse(details.isShown());
        View box = apk.findViewById(R.id.check_box);
        box.requestRectangleOnScreen(new Rect(0, 0, box.getWidth(), box.getHeight()), true);
        junk[3] = "Download/" + ((TextView) apk.findViewById(R.id.text_more_view_apk_name)).getText();  // the first, in the folder's order
        tap(box);  // that file alone
        clean.findViewById(R.id.primary_process_button).performClick();
        shown(clean, BeltaLorCompleteFragment.class);
        for (String name : junk) assertFalse(name, new File(storage, name).exists());
        assertTrue(new File(storage, junk[3].endsWith("game.apk") ? "Download/copy.apk" : "Download/game.apk").exists());  // the other stays
        assertFalse(new File(storage, "Empty").exists());
        Map<String, Long> cleaned = JunkFileCleanerManager.INSTANCE.getResultGroupNameNSizeMap();
        assertEquals(Long.valueOf(4000), cleaned.get(UnusedApkGroup.class.getName()));
        assertEquals(Long.valueOf(1000), cleaned.get(ThumbnailGroup.class.getName()));
        assertEquals(5, cleaned.size());  // the log, temp and empty-folder groups too, each a line on the page

        AntiVirusOnAccessScanDetectedItem threat = new AntiVirusOnAccessScanDetectedItem();  // as the scan stores one
        threat.malName = "Trojan.Android.Test";
        threat.targetPath = new File(storage, "Download/game2.apk").getPath();
        threat.isInstalledPackage = false;
        threat.insert();
        Bundle reported = new Bundle();  // its report, as the result list's report button asks for it
        reported.putLong(ParamKey.DialogInfoDBID.name(), threat.getId());
        ParamMap toReport = new ParamMap(AntivirusCompleteFragment.class);
        toReport.put(ParamKey.IntentExtra, reported);
        ActionType.ShowSendReportSttingPage.getItem().startAction(new Event(EventType.OnBtnClicked, toReport));
        Fragment reportPage = shown((FragmentActivity) next(clean), VirusSendReportFragment.class);
        CheckableImageView consent = reportPage.requireView().findViewById(R.id.check_box_policy);
        View send = reportPage.requireView().findViewById(R.id.btnSendReport);
        Drawable unagreed = consent.getDrawable().getCurrent();
        assertTrue(consent.getHeight() > 0);
        assertFalse(send.isEnabled());
        TextView words = reportPage.requireView().findViewById(R.id.text_view_policy_show);
        assertFalse(words.getText().toString().isEmpty());
        tap(words);  // the consent's words tick it
        assertTrue(consent.isChecked());
        assertNotSame(unagreed, consent.getDrawable().getCurrent());
        assertTrue(send.isEnabled());

        Activity locker = next(open("ShowAppLocker"));  // the app lock's PIN page
        View seven = locker.findViewById(R.id.text_view_pincode_button_7);
        assertTrue(seven.getHeight() > 0);  // a digit with its word
        seven.performClick();
        assertTrue(((CheckableImageView) locker.findViewById(R.id.image_view_pincode_1)).isChecked());
        assertTrue(locker.findViewById(R.id.image_view_pincode_1).getHeight() > 0);

        shadowOf(context.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);  // for the modes' ringer
        BatteryModePrefs.INSTANCE.setSavingModeEnabled(true);  // the saving mode runs by itself, its settings shown
        Activity saving = next(open("ShowBatterySavingModePage"));
        View ignore = saving.findViewById(R.id.linear_layout_brightness_ignore);
        ignore.requestRectangleOnScreen(new Rect(0, 0, ignore.getWidth(), ignore.getHeight()), true);  // scrolled to
        assertTrue(ignore.isShown() && bottom(ignore) <= pageHeight(saving));
        tap(ignore);
        assertTrue(((CheckableImageView) saving.findViewById(R.id.check_box_brightness_ignore)).isChecked());
        assertEquals(-100, BatteryModePrefs.INSTANCE.getSavingModeBrightness());  // brightness left as it is
        assertEquals(40, BatteryModePrefs.INSTANCE.getSavingModeRestoreValue());  // the restore level's default, kept on showing
        pick(saving, R.id.spinner_battery_mode_preference_auto_sync, BatteryModePrefs.INSTANCE::getSavingModeAutoSync, 1, 0, -100);
        pick(saving, R.id.spinner_battery_mode_preference_ringer, BatteryModePrefs.INSTANCE::getSavingModeRingerMode, 2, 1, 0, -100);
        Activity sleep = next(open("ShowBatterySleepModePage"));
        View autoRun = sleep.findViewById(R.id.switch_mode_auto_run);
        assertTrue(autoRun.isShown() && autoRun.getHeight() > 0);
        tap(autoRun);
        assertTrue(BatteryModePrefs.INSTANCE.getSleepModeEnabled());
        View startTime = sleep.findViewById(R.id.frame_layout_apply_time);
        assertTrue(startTime.isShown() && startTime.getHeight() > 0);
        tap(startTime);
        run(200);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.time_picker_layout));  // its time dialog

        ActionType.ShowAntiVirusScanRangeDialog.getItem().startAction(new Event(EventType.OnBtnClicked));  // as its settings row opens it
        run(200);
        Dialog range = ShadowDialog.getLatestDialog();
        assertFalse(range.findViewById(R.id.image_view_show_dont_again).isShown());
        CompoundButton scanFiles = range.findViewById(R.id.switch_scan_files), apkOnly = range.findViewById(R.id.radio_button_extension_apk);
        assertTrue(apkOnly.isShown() && apkOnly.getWidth() > 0 && !apkOnly.getText().toString().isEmpty());
        for (int i = 0; i < 2; i++) {  // off and on again: the extension choices follow the switch
            tap(scanFiles);
            assertEquals(scanFiles.isChecked(), apkOnly.isEnabled());
        }
        tap(apkOnly);
        assertTrue(apkOnly.isChecked() && !((CompoundButton) range.findViewById(R.id.radio_button_extension_all)).isChecked());
        range.dismiss();
        ActionType.ShowAntiVirusScanFirstRangeDialog.getItem().startAction(new Event(EventType.OnBtnClicked));  // as a shortcut opens it
        run(200);
        Dialog firstRange = ShadowDialog.getLatestDialog();
        TextView tip = firstRange.findViewById(R.id.text_view_tip), scanNow = firstRange.findViewById(R.id.button_scan);
        assertTrue(tip.isShown() && !tip.getText().toString().isEmpty() && !scanNow.getText().toString().isEmpty());
        tap(firstRange.findViewById(R.id.image_view_show_dont_again));  // the box itself
        assertTrue(((CheckableImageView) firstRange.findViewById(R.id.image_view_show_dont_again)).isChecked());
        tap(scanNow);  // its only confirm
        assertFalse(AppSettings.INSTANCE.getShowVirusRangeDialogAtScan());
        ActionType.ShowRangeSettingBottomSheet.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(JobPagesTest.class)));
        run(200);  // the range sheet, as the scan-range setting row opens it
        Dialog rangeSheet = ShadowDialog.getLatestDialog();
        CompoundButton scanFilesBox = rangeSheet.findViewById(R.id.check_box_scan_files), apkChoice = rangeSheet.findViewById(R.id.radio_button_extension_apk);
        assertTrue(apkChoice.isShown() && !apkChoice.getText().toString().isEmpty());
        tap(scanFilesBox);  // files off: the extension choices with it
        assertEquals(scanFilesBox.isChecked(), apkChoice.isEnabled());
        assertFalse(rangeSheet.findViewById(R.id.text_view_custom_bottom_sheet_label).isShown()
                || rangeSheet.findViewById(R.id.linear_layout_show_dont_again).isShown());  // no blank line it never set
        rangeSheet.dismiss();
        ActionType.ShowStorageInfoDeleteWarningDialog.getItem().startAction(new Event(EventType.OnBtnClicked));  // as storage deletion warns
        run(200);
        TextView dontShow = ShadowDialog.getLatestDialog().findViewById(R.id.text_view_show_dont_again);
        assertTrue(dontShow.isShown() && !dontShow.getText().toString().isEmpty());  // its "don't show again", with its word

        ShadowSettings.setCanDrawOverlays(true);  // the memory saver's two permissions granted
        ResolveInfo saverService = new ResolveInfo();
        saverService.serviceInfo = new ServiceInfo();
        saverService.serviceInfo.packageName = context.getPackageName();
        saverService.serviceInfo.name = ValreLixAccessibilityService.class.getName();
        AccessibilityServiceInfo saverAccessibility = new AccessibilityServiceInfo();
        saverAccessibility.setResolveInfo(saverService);
        shadowOf(context.getSystemService(AccessibilityManager.class)).setEnabledAccessibilityServiceList(List.of(saverAccessibility));
        for (String app : new String[]{"com.example.alpha", "com.example.beta"}) installLaunchable(context, app);  // two apps to stop
        Activity saver = next(open("ShowValreLixPage"));
        assertTrue(saver.findViewById(R.id.ll_applist).isShown());
        assertFalse(saver.findViewById(R.id.btn_permission_overlay).isShown() || saver.findViewById(R.id.btn_permission_accessibility).isShown());
        AccessibilityService saverConnected = Robolectric.setupService(ValreLixAccessibilityService.class);
        Method connected = AccessibilityService.class.getDeclaredMethod("onServiceConnected");
        connected.setAccessible(true);
        connected.invoke(saverConnected);  // as the system connects the turned-on service
        RecyclerView apps = saver.findViewById(R.id.recycler_view_app_list);
        apps.scrollToPosition(apps.getAdapter().getItemCount() - 1);  // scrolled down to the apps, below the memory and count rows
        run(100);
        for (int i = 0; i < apps.getChildCount(); i++) {
            View appBox = apps.getChildAt(i).findViewById(R.id.app_checkbox);
            if (appBox != null) tap(appBox);  // each app ticked
        }
        tap(saver.findViewById(R.id.button_memory_save));
        AccessibilityNodeInfo forceStop = AccessibilityNodeInfo.obtain();  // the settings' button, on each app's page and its confirmation
        forceStop.setText("Force stop");
        forceStop.setClickable(true);
        shadowOf(saverConnected).setRootInActiveWindow(forceStop);
        for (int i = 0; i < 300 && !saver.isFinishing(); i++) {
            saverConnected.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED));
            run(200);
        }
        assertEquals(4, shadowOf(forceStop).getPerformedActions().size());  // force stop and its confirmation, for each app
        Activity completed = next(saver);
        RecyclerView stopped = completed.findViewById(R.id.completed_recycler_view);
        assertEquals(2, stopped.getChildCount());
    }

    /** Picks each of the spinner's entries by touch on its popup's row, and checks the value that the mode stores. */
    private static void pick(Activity page, int spinnerId, IntSupplier stored, int... values) throws Exception {
        Spinner spinner = page.findViewById(spinnerId);
        spinner.requestRectangleOnScreen(new Rect(0, 0, spinner.getWidth(), spinner.getHeight()), true);
        for (int i = 0; i < spinner.getCount(); i++) {
            tap(spinner);
            List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(page.getSystemService(Context.WINDOW_SERVICE))).getViews();
            ArrayList<View> rows = new ArrayList<>();
            windows.get(windows.size() - 1).findViewsWithText(rows, spinner.getAdapter().getItem(i).toString(), View.FIND_VIEWS_WITH_TEXT);
            tap(rows.get(0));
            run(500);  // the popup's row clicks once its pressed state has shown
            assertEquals(values[i], stored.getAsInt());
        }
    }

    /** An installed app that the launcher lists. */
    private static void installLaunchable(Context context, String packageName) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = packageName;
        shadowOf(context.getPackageManager()).installPackage(app);
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    /** A side-loaded app with SMS, contacts and phone permissions, an accessibility service and device admin. */
    private static void sideLoadSmsStealer(Context context) {
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.parcel";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        app.applicationInfo.nonLocalizedLabel = "Parcel Tracker";
        app.requestedPermissions = new String[]{"android.permission.READ_SMS", "android.permission.READ_CONTACTS", "android.permission.READ_PHONE_STATE"};
        app.firstInstallTime = 1_700_000_123_000L;  // not at midnight, the install time that the scan takes for preinstalled
        shadowOf(context.getPackageManager()).installPackage(app);
        shadowOf(context.getPackageManager()).setInstallSourceInfo(app.packageName, null, null);
        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = app.packageName;
        service.serviceInfo.name = app.packageName + ".ReaderService";
        AccessibilityServiceInfo accessibility = new AccessibilityServiceInfo();
        accessibility.setResolveInfo(service);
        shadowOf(context.getSystemService(AccessibilityManager.class)).setEnabledAccessibilityServiceList(List.of(accessibility));
        shadowOf(context.getSystemService(DevicePolicyManager.class)).setActiveAdmin(new ComponentName(app.packageName, app.packageName + ".Admin"));
    }

    /** The page that the activity's body shows once it is of this class (within a minute). */
    private static Fragment shown(FragmentActivity activity, Class<? extends Fragment> page) throws Exception {
        Fragment shown = null;
        for (int i = 0; i < 600 && !page.isInstance(shown); i++) {
            run(100);
            shown = activity.getSupportFragmentManager().findFragmentById(R.id.layout_body);
        }
        assertTrue(String.valueOf(shown), page.isInstance(shown));
        return shown;
    }
}
