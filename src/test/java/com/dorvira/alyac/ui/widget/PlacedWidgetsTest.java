package com.dorvira.alyac.ui.widget;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvira.alyac.AYOptimizationService;
import com.dorvira.alyac.R;
import com.dorvira.alyac.StartedApp;
import com.dorvira.alyac.ui.theme.WidgetThemeManager;
import com.dorvira.alyac.user_interface.AlyacWidget;
import com.dorvira.alyac.user_interface.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.prefs.BatteryModePrefs;
import intents.ActionType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home-screen widgets placed as a launcher places them (bound with their size in dp, then enabled and updated
 * through their receivers), each drawn at its size on a page and each tap area touched: a one-line and a two-line
 * status widget at both their sizes, whose scan area opens the scan page, memory area starts the memory clean,
 * option area opens the option page and info icon the main page, and the two-line one's battery modes apply and restore
 * and its battery-mode area opens the mode page; and the QR widget, which opens the QR camera.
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
            assertEquals(WidgetOptionActivity.class.getName(), touch(widget.findViewById(R.id.widget_option_section)).getComponent().getClassName());
            assertEquals(sizes[i][2], app.getSharedPreferences("ALYacWidget", 0).getInt("WIDGET_EACH_SIZE", 0));
            assertEquals(MainActivity.class.getName(), touch(widget.findViewById(R.id.widget_top_info_icon_section)).getComponent().getClassName());
            if (i < 2) continue;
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
            assertEquals(ActionType.ShowBatteryModePage.name(), touch(widget.findViewById(R.id.mdm_setting_section)).getStringExtra("non_activity_action_name"));
        }
        View qr = place(AlyacWidget.class, true, 250, 70);
        assertEquals(Uri.parse(AlyacWidget.QSHING_DEEPLINK_URI), touch(qr.findViewById(R.id.ll_widget_root)).getData());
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
