package com.dorvira.alyac.ui.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.AYOptimizationService;
import com.dorvira.alyac.R;
import com.dorvira.alyac.StartedApp;
import com.dorvira.alyac.ui.theme.WidgetThemeManager;
import com.dorvira.alyac.user_interface.AlyacWidget;
import com.dorvira.alyac.user_interface.MainActivity;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.prefs.BatteryModePrefs;
import intents.ActionType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home-screen widgets placed as a launcher places them (bound with their size in dp, then enabled and updated
 * through their receivers), each drawn at its size on a page and each tap area touched: a one-line and a two-line
 * status widget at both their sizes, whose scan area opens the scan page, memory area starts the memory clean,
 * option area opens the option page (before the app's first start, the launch screen; after it, the page, where a black
 * theme and a transparency are chosen, accepted, stored and drawn) and info icon the main page, and the two-line one's
 * battery modes apply and restore (the sleep mode, refused without Do-Not-Disturb access, says nothing) and its
 * battery-mode area opens the mode page; and the QR widget, which opens the QR camera.
 * Its own sandbox: the app starts once a sandbox.
 */
@Config(instrumentedPackages = "com.dorvira.alyac.ui.widget.PlacedWidgetsTest.ownSandbox")  // a config of its own
public class PlacedWidgetsTest extends StartedApp {
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity page;
    private int ids;

    @Test
    public void placedWidgetsTakeTouches() throws Exception {
        page = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(AppWidgetManager.getInstance(app)).setAllowedToBindAppWidgets(true);
        // width, height (dp) and the size that the option page is given for the layout taken at that width
        int[][] sizes = {{110, 70, WidgetOptionActivity.SIZE_SMALL}, {320, 110, WidgetOptionActivity.SIZE_XLARGE},
                {250, 140, WidgetOptionActivity.SIZE_SMALL}, {320, 180, WidgetOptionActivity.SIZE_LARGE}};
        for (int i = 0; i < sizes.length; i++) {
            View widget = place(i < 2 ? Widget1LineType.class : Widget2LineType.class, i % 2 == 0, sizes[i][0], sizes[i][1]);
            assertTrue(((TextView) widget.findViewById(R.id.scan_info)).getText().length() > 0);
            Intent scan = touch(widget.findViewById(R.id.scan_area));
            assertEquals(ActionType.ShowAntiVirusScanProgressPage.name(), scan.getStringExtra("non_activity_action_name"));
            touch(widget.findViewById(R.id.memory_clean_area));
            Intent clean = shadowOf(app).getNextStartedService();
            assertEquals(AYOptimizationService.class.getName(), clean.getComponent().getClassName());
            assertEquals("com.dorvira.alyac.ui.premium.AYCompositeWidget.ACTION_TASK_KILL", clean.getAction());
            Intent option = touch(widget.findViewById(R.id.widget_option_section));
            assertEquals(WidgetOptionActivity.class.getName(), option.getComponent().getClassName());
            if (i == 0) {  // before the first start the option page opens the launch screen and closes
                Activity launching = Robolectric.buildActivity(WidgetOptionActivity.class, option).setup().get();
                assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(),
                        shadowOf(launching).getNextStartedActivity().getComponent());
                assertTrue(launching.isFinishing());
            }
            assertEquals(sizes[i][2], app.getSharedPreferences("ALYacWidget", 0).getInt("WIDGET_EACH_SIZE", 0));
            assertEquals(MainActivity.class.getName(), touch(widget.findViewById(R.id.widget_top_info_icon_section)).getComponent().getClassName());
            if (i < 2) continue;
            if (i == 2) {  // the first start finished, the option page shows: black and a transparency, accepted
                firstStart();
                Activity options = Robolectric.buildActivity(WidgetOptionActivity.class, option).setup().get();
                assertFalse(options.isFinishing());
                RadioButton black = options.findViewById(R.id.radio_black_theme), white = options.findViewById(R.id.radio_white_theme);
                TextView accept = options.findViewById(R.id.widget_option_accept);
                assertTrue(black.length() > 0 && white.length() > 0 && accept.length() > 0);  // each with its word
                tap(black);
                SeekBar transparency = options.findViewById(R.id.WidgetOptionTransparentSeekBar);
                tap(transparency);
                int alpha = 255 - transparency.getProgress();
                assertTrue(alpha < 255 && black.isChecked() && !white.isChecked());  // one theme choice
                tap(accept);
                SharedPreferences stored = app.getSharedPreferences("ALYacWidget", 0);
                assertEquals(WidgetThemeManager.THEME_BLACK, stored.getInt("WidgetTheme_" + ids, 0));
                assertEquals(alpha, stored.getInt("WidgetAlpha_" + ids, 255));
                ImageView background = widget.findViewById(R.id.widget_bg);  // the widget redrawn with them
                assertEquals(alpha, background.getImageAlpha());
                assertEquals(R.drawable.widget_theme_bg_black, shadowOf(background.getDrawable()).getCreatedFromResId());
            }
            // the two-line widget's modes (saving, charging, sleep): a touch applies one (stored, its icon redrawn on), one more restores it
            shadowOf(app.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);  // for the sleep mode's ringer
            int[][] modes = {{R.id.save_section, R.id.save_icon}, {R.id.charging_section, R.id.charging_icon}, {R.id.sleep_section, R.id.sleep_icon}};
            for (int m = 0; m < 3; m++) {
                touch(widget.findViewById(modes[m][0]));
                assertEquals(m, BatteryModePrefs.INSTANCE.getCurrentApplied());
                assertEquals(WidgetThemeManager.getInstance().getDrawableId(4 + 2 * m),
                        shadowOf(((ImageView) widget.findViewById(modes[m][1])).getDrawable()).getCreatedFromResId());
            }
            touch(widget.findViewById(R.id.sleep_section));
            assertEquals(-1, BatteryModePrefs.INSTANCE.getCurrentApplied());
            // without Do-Not-Disturb access the sleep mode stays off, and no toast says it is on
            shadowOf(app.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(false);
            ShadowToast.reset();
            touch(widget.findViewById(R.id.sleep_section));
            assertEquals(-1, BatteryModePrefs.INSTANCE.getCurrentApplied());
            assertNull(ShadowToast.getTextOfLatestToast());
            assertEquals(ActionType.ShowBatteryModePage.name(), touch(widget.findViewById(R.id.mdm_setting_section)).getStringExtra("non_activity_action_name"));
        }
        // threats found by a scan two days ago, still unresolved: the one-line widget says so
        AYApp.getInstance().getSettings().getLastScanTime().set(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        AYApp.getInstance().getSettings().getUnresolvedThreatCount().set(2);
        View warned = place(Widget1LineType.class, false, 110, 70);
        assertEquals(app.getString(R.string.widget_find_warning), ((TextView) warned.findViewById(R.id.scan_info)).getText().toString());
        AYApp.getInstance().getSettings().getQuickScanDate().set(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);  // the two-line one too
        View warned2 = place(Widget2LineType.class, false, 320, 180);
        assertEquals(app.getString(R.string.widget_find_warning), ((TextView) warned2.findViewById(R.id.scan_info)).getText().toString());
        // a scan a year ago to the day, nothing left: a new scan is asked for, not "scanned today"
        Calendar yearAgo = Calendar.getInstance();
        yearAgo.add(Calendar.YEAR, -1);
        AYApp.getInstance().getSettings().getQuickScanDate().set(yearAgo.getTimeInMillis());
        AYApp.getInstance().getSettings().getUnresolvedThreatCount().set(0);
        View stale = place(Widget2LineType.class, false, 320, 180);
        assertEquals(app.getString(R.string.widget_need_scan), ((TextView) stale.findViewById(R.id.scan_info)).getText().toString());
        View qr = place(AlyacWidget.class, true, 250, 70);
        assertEquals(Uri.parse(AlyacWidget.QSHING_DEEPLINK_URI), touch(qr.findViewById(R.id.ll_widget_root)).getData());
    }

    /** The app's first start as a user finishes it: all terms agreed, then the permission page, which moves on once they are granted. */
    private void firstStart() throws Exception {
        Activity terms = next(open("ShowFirstTermsOfServicePage"));
        tap(terms.findViewById(R.id.checkbox_all_agree_outbox));
        tap(terms.findViewById(R.id.button_next));
        ShadowEnvironment.addExternalDir("emulated/0");  // the device's shared storage, all-files access granted
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        next(terms);
        run(200);
    }

    /** The widget placed at that size (dp, density 1), its first instance enabling its provider, shown on the page. */
    private View place(Class<? extends AppWidgetProvider> provider, boolean first, int width, int height) throws Exception {
        Bundle size = new Bundle();
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, width);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, height);
        AppWidgetManager.getInstance(app).bindAppWidgetIdIfAllowed(++ids, new ComponentName(app, provider), size);
        // the launcher's broadcasts, to this provider alone (Robolectric would hand APPWIDGET_UPDATE to every provider)
        if (first) provider.newInstance().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        provider.newInstance().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{ids}));
        ShadowLooper.idleMainLooper();
        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(ids);
        FrameLayout frame = new FrameLayout(page);
        frame.addView(widget, new FrameLayout.LayoutParams(width, height));
        page.setContentView(frame);
        ShadowLooper.idleMainLooper();
        return widget;
    }

    /** The activity that a touch on the area starts (and the services it starts, kept for getNextStartedService). */
    private Intent touch(View area) {
        shadowOf(app).clearNextStartedActivities();
        shadowOf(app).clearStartedServices();
        tap(area);
        return shadowOf(app).getNextStartedActivity();
    }
}
