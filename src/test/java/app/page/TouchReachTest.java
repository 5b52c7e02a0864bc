package app.page;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dorvira.alyac.R;
import com.dorvira.alyac.StartedApp;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.dialog.ContentDialog;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import antivirus.danger.DangerDownloadDialog;
import antivirus.scan.AntiVirusOnAccessScanDetectedItem;
import app.battery4.BatterySettingKey;
import app.core2.AppConfig;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.history.CallHistoryDb;
import app.locker2.LockerBasePage;
import app.model.TimeValue;
import app.prefs.AppSettings;
import app.prefs.BribeRelPref;
import app.prefs.CommonPreferences;
import app.privacy.PrivacyPrefs;
import app.privacy2.VallaVikManager;
import app.qrscan.QShingCameraFragment;
import app.quanevia.QuaneViaGrouping;
import app.security2.SecurityPageFragment;
import app.settings.ActionRegistry;
import app.settings2.MaliciousAppSettingPage;
import app.ui.wifigrade.WifiListFragment;
import app.wifi.WifiNetworkInfo;
import applock.AppLockType;
import applocker2.AppLockManager;
import intents.ActionType;
import uk.DividerItemDecoration;
import wifi2.WifiEnableWaitDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Controls that a finger reaches, each tapped by touch: the PIN set-up shows no app icon; the app-lock list, its
 * rows (each with its app's icon) several to the page, their dividers under the apps' names, locks an app, whose
 * one-line snackbar leaves the next row to take a touch; once that app comes to the front, its lock screen shows its
 * digits on the page, a wrong PIN shows the failure message and the right PIN unlocks it; the pattern set-up shows
 * its instruction and, for a one-dot pattern, its error on the page with the grid; the antivirus report dialog's
 * consent box ticks, enabling send; the Wi-Fi connect dialog shows the typed password once its show-password row is
 * tapped by its word, and with an empty password stays, showing its check-password hint; the smishing trust dialog and
 * a message dialog show only the buttons their code sets; the privacy-image scan's settings page, its header on top,
 * each control scrolled to, takes another period than the stored 30 days, adds a keyword and clears it by its mark,
 * and its start stores the period chosen; the Wi-Fi page's list card, scrolled to, opens the nearby networks, with none near its empty guide; home's
 * header shows no blank cart or protection row, and its QR button opens the QR page; the scan reservation dialog's
 * switch, with its word, turns it on, two days (shown ticked) and a time picked on the page, and its OK stores them. The private storage shows no delete button while
 * empty, and with a photo its selection mode's toggle stays on the page. Its own sandbox: the app starts once a sandbox.
 */
@Config(instrumentedPackages = "app.page.TouchReachTest.ownSandbox")  // a config of its own (no such class)
public class TouchReachTest extends StartedApp {
    @Test
    public void fingersReachTheControls() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (String name : new String[]{"Bank", "Chat", "Mail", "Photos"}) {  // launchable apps
            PackageInfo info = new PackageInfo();
            info.packageName = "com.example." + name.toLowerCase();
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = name;
            shadowOf(app.getPackageManager()).installPackage(info);
            ComponentName main = new ComponentName(info.packageName, info.packageName + ".Main");
            IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
            launcher.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        }
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);  // usage access granted
        ShadowSettings.setCanDrawOverlays(true);  // and drawing over other apps
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);  // and notifications

        Activity setting = next(open("ShowAppLocker"));  // no PIN yet: the PIN setting page
        assertFalse(setting.findViewById(R.id.image_view_app_icon).isShown());  // no app's icon while setting a PIN
        enter(setting, "1234");
        enter(setting, "1234");  // confirmed: the PIN is set, the lock on
        assertTrue(setting.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(setting);  // as Android pauses a finished screen
        Activity manage = next(setting);  // the app-lock list
        runUntil(() -> ShadowDialog.getLatestDialog() != null);  // the list loads in the background
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_negative_button));  // no reset question for now
        RecyclerView rows = manage.findViewById(R.id.recycler_view_app_list);
        runUntil(() -> rows.getChildCount() >= 4);
        int shown = 0;
        for (int i = 0; i < rows.getChildCount(); i++) shown += bottom(rows.getChildAt(i)) <= pageHeight(manage) ? 1 : 0;
        assertTrue(String.valueOf(shown), shown >= 3);  // rows of an icon's size, several to the page
        rows.draw(new Canvas(Bitmap.createBitmap(rows.getWidth(), rows.getHeight(), Bitmap.Config.ARGB_8888)));  // its dividers drawn
        Rect line = ((DividerItemDecoration) rows.getItemDecorationAt(0)).divider.getBounds();  // the last one, over the row before the last
        TextView covered = rows.getChildAt(rows.getChildCount() - 2).findViewById(R.id.text_view_app_name);
        int baseline = bottom(covered) - covered.getHeight() + covered.getBaseline();  // where the app's name stands
        assertTrue(bottom(rows) - rows.getHeight() + line.top >= baseline);  // a line under the name, not over it
        View bank = rows.getChildAt(0);
        assertEquals("Bank", ((TextView) bank.findViewById(R.id.text_view_app_name)).getText().toString());
        tap(bank);  // locks it
        assertTrue(((CheckableImageView) rows.getChildAt(0).findViewById(R.id.image_view_check)).isChecked());
        TextView locked = manage.findViewById(R.id.common_snackbar_text);  // its snackbar: one line
        assertTrue(locked.isShown() && locked.getLineCount() == 1);
        assertFalse(manage.findViewById(R.id.common_big_snackbar_title_text).isShown());
        tap(rows.getChildAt(1));  // the list takes a touch while it shows: Chat is locked too
        assertTrue(((CheckableImageView) rows.getChildAt(1).findViewById(R.id.image_view_check)).isChecked());

        shadowOf(app.getSystemService(UsageStatsManager.class)).addEvent("com.example.bank", System.currentTimeMillis(),
                UsageEvents.Event.ACTIVITY_RESUMED);  // the locked app comes to the front
        Activity locker = next(manage);  // its lock screen
        View zero = locker.findViewById(R.id.text_view_pincode_button_0);
        assertTrue(zero.getHeight() > 0 && bottom(zero) <= pageHeight(locker));  // the last digit row on the page
        enter(locker, "9999");
        TextView error = locker.findViewById(R.id.text_view_app_locker_error);
        assertEquals(app.getString(R.string.app_locker_fail_msg), error.getText().toString());
        assertTrue(error.getHeight() > 0 && bottom(error) <= pageHeight(locker));
        assertFalse(locker.isFinishing());
        enter(locker, "1234");
        assertTrue(locker.isFinishing());  // unlocked
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(locker);  // the list is in front again
        AppLockManager.INSTANCE.showAppLocker(AppLockType.PATTERN, LockerBasePage.BinderType.SETTING, null);  // as the set-up's type menu
        Activity pattern = next(manage);  // the pattern page
        tap(pattern.findViewById(R.id.pattern_lock_view));  // one dot: too short
        TextView patternError = pattern.findViewById(R.id.text_view_app_locker_error);
        assertEquals(app.getString(R.string.app_locker_pattern_fail_min_msg), patternError.getText().toString());
        for (View text : new View[]{patternError, pattern.findViewById(R.id.text_view_app_locker_title)}) {
            assertTrue(text.getHeight() > 0 && bottom(text) <= pageHeight(pattern));  // on the page, with the grid
        }

        AntiVirusOnAccessScanDetectedItem threat = new AntiVirusOnAccessScanDetectedItem();  // as the scan stores one
        threat.malName = "Trojan.Android.Test";
        threat.targetPath = "/sdcard/Download/game.apk";
        threat.isInstalledPackage = false;
        threat.insert();
        ParamMap report = new ParamMap(DangerDownloadDialog.class);  // its report, as the warning's menu asks for it
        report.put(ParamKey.DialogInfoDBID, threat.getId());
        ActionType.ShowVirusSendReportDialog.getItem().startAction(new Event(EventType.OnBtnClicked, report));
        run(200);
        Dialog reportDialog = ShadowDialog.getLatestDialog();
        assertFalse(reportDialog.findViewById(R.id.button_positive_button).isEnabled());
        assertFalse(((TextView) reportDialog.findViewById(R.id.text_view_policy_show)).getText().toString().isEmpty());
        tap(reportDialog.findViewById(R.id.check_box_policy));  // the consent box, beside its words
        assertTrue(((CheckableImageView) reportDialog.findViewById(R.id.check_box_policy)).isChecked());
        assertTrue(reportDialog.findViewById(R.id.button_positive_button).isEnabled());

        WifiNetworkInfo cafe = new WifiNetworkInfo();  // a scanned network that needs a password
        cafe.setSSID("Cafe");
        cafe.setCapabilities("[WPA2-PSK-CCMP][ESS]");
        ParamMap connect = new ParamMap(WifiEnableWaitDialog.class);  // as Wi-Fi, once on, asks for its password
        connect.put(ParamKey.WifiInfo, cafe);
        ActionType.ShowWifiConnectionDialog.getItem().startAction(new Event(EventType.OnBtnClicked, connect));
        run(200);
        Dialog wifi = ShadowDialog.getLatestDialog();
        EditText password = wifi.findViewById(R.id.edit_text_wifi_password);
        password.setText("secret12");
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);  // masked
        TextView showWord = (TextView) ((ViewGroup) wifi.findViewById(R.id.linear_layout_show_password_layout)).getChildAt(1);
        assertFalse(showWord.getText().toString().isEmpty());
        tap(showWord);  // the show-password row, by its word
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);  // shown
        assertTrue(((CheckableImageView) wifi.findViewById(R.id.check_box_show_password)).isChecked());
        TextView checkPassword = wifi.findViewById(R.id.text_view_wifi_check_password);
        assertFalse(checkPassword.isShown());
        password.setText("");
        tap(wifi.findViewById(R.id.button_positive_button));  // an empty WPA password doesn't connect
        assertTrue(wifi.isShowing() && checkPassword.isShown());
        assertEquals(app.getString(R.string.wifi_connection_dialog_check_password), checkPassword.getText().toString());
        wifi.dismiss();
        ParamMap white = new ParamMap();  // a messenger to trust, as the smishing page asks
        white.put(ParamKey.SelvezaWhitePackageName, "com.example.chat");
        ActionType.ShowSelvezaWhiteDialog.getItem().startAction(new Event(EventType.OnBtnClicked, white));
        run(200);
        Dialog trust = ShadowDialog.getLatestDialog();
        assertTrue(trust.findViewById(R.id.button_positive_button).isShown() && trust.findViewById(R.id.button_negative_button).isShown());
        assertFalse(trust.findViewById(R.id.button_neutral_button).isShown());  // no blank third button
        trust.dismiss();
        Dialog message = ContentDialog.showMessage(manage, R.string.label_reserve_scan_progressed_label, R.string.label_not_valid_phone);
        assertFalse(message.findViewById(R.id.text_view_base_custom_dialog_negative_button).isShown()
                || message.findViewById(R.id.text_view_base_custom_dialog_neutral_button).isShown());  // its OK alone
        message.dismiss();

        ShadowEnvironment.addExternalDir("emulated/0");  // the device's shared storage
        Activity prepare = next(open("ShowVallaVikPreparePage"));  // the privacy-image scan's settings
        run(500);
        RadioButton thirty = prepare.findViewById(R.id.radio_period_30_days), ninety = prepare.findViewById(R.id.radio_period_90_days);
        assertTrue(thirty.isChecked() && !ninety.getText().toString().isEmpty());  // the stored 30 days; each with its word
        tap(shown(ninety));
        assertTrue(ninety.isChecked() && !thirty.isChecked());
        for (int button : new int[]{R.id.btn_keyword_add, R.id.btn_clear_all}) {
            assertFalse(((TextView) prepare.findViewById(button)).getText().toString().isEmpty());
        }
        ((EditText) prepare.findViewById(R.id.edit_keyword)).setText("passport");
        tap(shown(prepare.findViewById(R.id.btn_keyword_add)));
        assertEquals("passport", PrivacyPrefs.INSTANCE.getKeyword());
        tap(shown(prepare.findViewById(R.id.btn_clear_keyword)));  // its mark
        assertEquals("", PrivacyPrefs.INSTANCE.getKeyword());
        tap(shown(((RecyclerView) prepare.findViewById(R.id.recycler_view_important)).getChildAt(0)));  // one kind to detect
        View header = prepare.findViewById(R.id.layout_custom_header_bar), content = prepare.findViewById(android.R.id.content);
        assertTrue(header.getHeight() > 0 && bottom(header) - header.getHeight() == bottom(content) - content.getHeight());  // on top, scrolled down
        tap(shown(prepare.findViewById(R.id.btn_start_scan)));
        assertEquals(90, PrivacyPrefs.INSTANCE.getScanPeriodDays());  // the period chosen

        Activity home = open("ShowWifiPage");  // home, the Wi-Fi page over it
        Activity wifiPage = next(home);
        RecyclerView cards = wifiPage.findViewById(R.id.recycler_view);
        cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);  // scrolled down to the list card
        run(100);
        View listCard = null;
        for (int i = 0; i < cards.getChildCount(); i++) {
            View body = cards.getChildAt(i).findViewById(R.id.layout_body);
            if (body != null) listCard = body;  // the list card's
        }
        tap(listCard);
        Fragment wifiList = ((FragmentActivity) next(wifiPage)).getSupportFragmentManager().getFragments().get(0);
        assertTrue(wifiList instanceof WifiListFragment);
        TextView count = ((WifiListFragment) wifiList).countText;
        runUntil(() -> count.getText().length() > 0);  // the list loaded: none nearby
        assertTrue(((WifiListFragment) wifiList).emptyLayout.isShown());  // its empty guide
        assertFalse(home.findViewById(R.id.custom_main_bar_cart).isShown() || home.findViewById(R.id.custom_bar_main_protection).isShown());
        tap(home.findViewById(R.id.custom_main_bar_qrcode));  // home's QR button
        assertTrue(((FragmentActivity) next(home)).getSupportFragmentManager().getFragments().get(0) instanceof QShingCameraFragment);

        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);  // all-files access, for the antivirus
        ActionRegistry.AntiVirusScanReservation.getItem().startAction(new Event(EventType.OnBtnClicked));  // as a settings row starts it
        run(200);
        Dialog reserve = ShadowDialog.getLatestDialog();
        TextView onOff = reserve.findViewById(R.id.right_switch);
        assertFalse(onOff.getText().toString().isEmpty());
        tap(onOff);  // reservation on
        ViewGroup days = (ViewGroup) ((ViewGroup) reserve.findViewById(R.id.linear_layout_weekdays)).getChildAt(0);
        tap(days.getChildAt(2));  // Monday
        tap(days.getChildAt(6));  // and Wednesday
        assertNotEquals(colour(days.getChildAt(2)), colour(days.getChildAt(4)));  // Monday shows ticked, Tuesday not
        TimePicker time = reserve.findViewById(R.id.timePicker);
        assertTrue(time.isShown() && bottom(time) <= reserve.getWindow().getDecorView().getHeight());
        time.setHour(7);  // as its wheels set it
        time.setMinute(30);
        tap(reserve.findViewById(R.id.button_positive_button));  // OK
        assertTrue(CommonPreferences.INSTANCE.getReserveScan());
        assertEquals(Set.of(2, 4), CommonPreferences.INSTANCE.getScanReservedDayOfWeekAsSet());
        assertEquals(new TimeValue(7, 30).getValue(), CommonPreferences.INSTANCE.getScanReservedTime());

        Activity storage = next(open("ShowVallaVikStoragePage"));  // the private storage, empty
        run(500);
        assertFalse(storage.findViewById(R.id.button_delete).isShown());
        for (File dir : Environment.getExternalStorageDirectory().listFiles()) {
            if (VallaVikManager.INSTANCE.isHiddenStorageImageAbsolutePath(dir.getPath())) Files.write(new File(dir, "a.jpg").toPath(), new byte[10]);
        }
        storage = next(open("ShowVallaVikStoragePage"));  // a photo kept there
        run(500);
        tap(storage.findViewById(R.id.text_view_toggle_selection));  // selection mode
        TextView selectOff = storage.findViewById(R.id.text_view_toggle_selection);
        assertTrue(storage.findViewById(R.id.layout_select_all).isShown() && selectOff.isShown() && bottom(selectOff) <= pageHeight(storage));
    }

    /**
     * The sweep of issues 51, 55 and 58, by touch: the home security card shows its update badge, and its tooltip mark shows
     * its message under an arrow at the mark, which a touch hides; the security tab's protection row, off, shows its
     * words and opens its setting page; its clipboard and internet cards show icon and title; the reservation page's
     * ticked day shows ticked; the junk-message auto-delete periods each take a line, and the last one tapped is stored; a row of the push-story
     * group page takes its app into the group (its switch leaves the touch to the row); the FCM test page's id button
     * answers; the battery settings' switches and automatic brightness show their words, and its ringer, silent chosen
     * by its button, is stored and that button shown chosen; a push-story group dragged by its handle below the next is
     * stored there; the history test page's buttons, scrolled to, store their warnings and the terms' revision; the issue
     * test page shows several rows, one of which a touch opens; the battery mode guide closes by its close mark. A sandbox of its own.
     */
    @Test
    @Config(instrumentedPackages = "app.page.TouchReachTest.sweepSandbox")
    public void sweptPagesTakeTouches() throws Exception {
        Activity home = open("ShowAlyacHome");
        View badge = home.findViewById(R.id.iv_home_security_card_update_badge);  // the virus DB never updated
        assertTrue(badge.isShown() && badge.getHeight() > 0);
        View tooltip = home.findViewById(R.id.iv_home_security_card_tooltip_body), mark = home.findViewById(R.id.iv_home_security_card_tooltip);
        assertFalse(tooltip.isShown());
        tap(mark);
        assertTrue(tooltip.isShown() && tooltip.getHeight() > 0);
        View arrow = home.findViewById(R.id.iv_home_security_card_tooltip_arrow);
        int[] arrowAt = new int[2], markAt = new int[2];
        arrow.getLocationInWindow(arrowAt);
        mark.getLocationInWindow(markAt);
        assertTrue(arrow.getHeight() > 0 && arrow.getWidth() <= mark.getWidth() && Math.abs(arrowAt[0] - markAt[0]) < mark.getWidth());  // at the mark
        tap(tooltip);
        assertFalse(tooltip.isShown());
        CommonPreferences.INSTANCE.setPackInstallInfo(false);  // real-time protection off: the security tab's header says so
        Activity tabs = open("ShowAlyacHome");
        Fragment security = ((FragmentActivity) tabs).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SecurityPageFragment).findFirst().get();
        TabLayout bar = tabs.findViewById(R.id.tab_layout);
        for (int i = 0; !security.isResumed(); i++) tap(bar.getTabAt(i).view);  // the tabs, touched until the security one
        run(500);
        tabs.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));  // a frame drawn: the page slid in
        TextView protection = security.requireView().findViewById(R.id.custom_main_bar_protection_off);
        assertTrue(protection.isShown() && protection.length() > 0);
        for (int[] card : new int[][]{{R.id.iv_f_security_clipboard_remove, R.id.tv_f_security_page_clipboard_remove_title},
                {R.id.iv_f_security_internet_remove, R.id.tv_f_security_page_internet_remove_title}}) {  // icon and title
            TextView title = security.requireView().findViewById(card[1]);
            assertTrue(security.requireView().findViewById(card[0]).getHeight() > 0 && title.isShown() && title.length() > 0);
        }
        while (shadowOf(tabs).getNextStartedActivity() != null) { }  // what the start opened before
        tap(protection);
        run(500);
        assertEquals(MaliciousAppSettingPage.class.getName(), shadowOf(tabs).getNextStartedActivity().getStringExtra("SUB_PAGE_FRAGMENT"));

        ViewGroup week = (ViewGroup) ((ViewGroup) openPage("ShowVirusReservSttingPage").findViewById(R.id.linear_layout_weekdays)).getChildAt(0);
        tap(week.getChildAt(0));  // Sunday
        assertNotEquals(colour(week.getChildAt(0)), colour(week.getChildAt(2)));  // shows ticked, Monday not

        ViewGroup periods = openPage("ShowBribeRelAutoDeleteSettingPage").findViewById(R.id.radio_group);
        tap(((ViewGroup) periods.getChildAt(2)).getChildAt(0));  // 30 days, the stored 15 before
        assertEquals(30, BribeRelPref.INSTANCE.getAutoDeleteDays());

        Activity group = openPage("ShowQuaneViaGroupingDetailPage");
        TextView count = group.findViewById(R.id.app_list);
        String none = count.getText().toString();
        tap(((RecyclerView) group.findViewById(R.id.recycler_view)).getChildAt(0));
        assertFalse(none.equals(count.getText().toString()));  // one app in the group now

        Activity fcm = openPage("TestFcmShowPage");
        TextView db = fcm.findViewById(R.id.button_update_security_db);  // the test page's last button
        assertTrue(shown(db).isClickable() && db.length() > 0);
        ShadowToast.reset();
        tap(shown(fcm.findViewById(R.id.button_show_fcm_id)));  // Firebase takes the app's options and answers
        runUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);  // do-not-disturb access
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 1);  // brightness automatic
        Activity battery = openPage("ShowBatterySystemSettingPage");
        TextView wifi = battery.findViewById(R.id.switch_battery_system_setting_wifi), sync = battery.findViewById(R.id.switch_battery_system_setting_auto_sync);
        TextView auto = battery.findViewById(R.id.text_view_battery_system_setting_brightness_auto);
        assertTrue(wifi.length() > 0 && !wifi.getText().toString().equals(sync.getText().toString()) && auto.isShown() && auto.length() > 0);  // their words
        TextView silent = battery.findViewById(R.id.button_ringer_setting_silent), sound = battery.findViewById(R.id.button_ringer_setting_sound);
        assertTrue(silent.length() > 0 && bottom(silent) <= pageHeight(battery) && sound.isSelected());  // the stored ringer: sound
        tap(silent);
        assertEquals(AudioManager.RINGER_MODE_SILENT, BatterySettingKey.RINGER.getCurrentValue(battery));
        assertTrue(silent.isSelected() && !sound.isSelected());
        assertFalse(((GradientDrawable) silent.getBackground().getCurrent()).getColor().equals(((GradientDrawable) sound.getBackground().getCurrent()).getColor()));  // looks chosen

        Activity grouping = openPage("ShowQuaneViaGroupingPage");
        String first = QuaneViaGrouping.Companion.getData(app).get(0).getGroupingName();
        RecyclerView groups = grouping.findViewById(R.id.recycler_view);
        drag(groups.getChildAt(0).findViewById(R.id.group_sort), groups.getChildAt(1).getHeight() * 1.5f);  // by its handle, below the next
        assertEquals(first, QuaneViaGrouping.Companion.getData(app).get(1).getGroupingName());  // the order stored

        Activity history = openPage("TestShowHistoryModifyPage");  // the history test page
        TextView warnings = history.findViewById(R.id.add_selveza_warning_list), terms = history.findViewById(R.id.update_term_of_service);
        assertTrue(warnings.length() > 0 && terms.length() > 0);  // buttons with their words
        tap(shown(warnings));
        assertEquals(23, CallHistoryDb.getTotalDetectedItemCount());  // its smishing warnings stored
        tap(shown(terms));  // its last button: the terms agreed one revision back
        assertEquals((int) AppConfig.INSTANCE.getEulaRevision().invoke() - 1, AppSettings.INSTANCE.getLastAgreementTermOfServiceRevision());
        Activity issues = openPage("TestShowIssuePage");  // the issue test page: several rows at once, a row takes a touch
        RecyclerView rows = issues.findViewById(R.id.recycler_view);
        assertTrue(rows.getChildCount() >= 3 && bottom(rows.getChildAt(2)) <= pageHeight(issues));
        Dialog before = ShadowDialog.getLatestDialog();
        tap(rows.getChildAt(2));
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog() != before);  // its evaluator told
        ActionType.ShowBatteryModeGuideDialog.getItem().startAction(new Event(EventType.OnBtnClicked));
        run(200);
        Dialog guide = ShadowDialog.getLatestDialog();
        tap(guide.findViewById(R.id.image_view_close_button));  // its close mark
        assertFalse(guide.isShowing());
    }

    /** The colour a day of the week picker shows in its state. */
    private static int colour(View day) {
        return ((GradientDrawable) day.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    /** The view, scrolled to on its page, where a finger reaches it. */
    private static View shown(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        assertTrue(view.isShown() && view.getHeight() > 0 && bottom(view) <= view.getRootView().getHeight());
        return view;
    }

    /** A finger put on the view's centre, moved down by dy in steps through its window, then lifted. */
    private static void drag(View view, float dy) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        for (int step = 0; step <= 11; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent touch = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y + dy * Math.min(step, 10) / 10, 0);
            view.getRootView().dispatchTouchEvent(touch);
            touch.recycle();
            run(50);
        }
    }

    /** A PIN tapped digit by digit on the PIN page, which takes it half a second after the fourth. */
    private static void enter(Activity page, String pin) throws InterruptedException {
        int[] digits = {R.id.text_view_pincode_button_0, R.id.text_view_pincode_button_1, R.id.text_view_pincode_button_2,
                R.id.text_view_pincode_button_3, R.id.text_view_pincode_button_4, R.id.text_view_pincode_button_5,
                R.id.text_view_pincode_button_6, R.id.text_view_pincode_button_7, R.id.text_view_pincode_button_8,
                R.id.text_view_pincode_button_9};
        for (char digit : pin.toCharArray()) tap(page.findViewById(digits[digit - '0']));
        run(700);
    }
}
