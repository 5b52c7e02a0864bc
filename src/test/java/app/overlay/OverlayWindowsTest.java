package app.overlay;

import android.accessibilityservice.AccessibilityService;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.screen_cover.ScreenCoverAccessibilityService;
import com.dorvira.alyac.screen_cover.ScreenCoverService;
import com.dorvira.alyac.ui.floating.FloatingService;
import com.dorvira.alyac.ui.floating.FloatingViewService;
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import app.core.EventBusHolder;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.noti.content.VallaVikScanNotification;
import app.notification.factory.ScanningFloatingItemFactory;
import app.pages.migration.PageSettingsMigrationTest;
import app.permission2.SecuritySettingsPage;
import app.resources3.AccessibilityServiceHolder;
import board.PublicBoard;
import floating.FloatingServiceLauncher;
import intents.ActionType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's windows over other apps: the permission guide that a settings page floats over the system screen, the
 * privacy-image scan's popup with its content, and the screen cover with its settings panel, toggled while the
 * cover's accessibility service is connected (its overlays).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class OverlayWindowsTest {
    @Test
    public void securitySettingsPageFloatsItsGuide() {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        ShadowSettings.setCanDrawOverlays(true);
        SecuritySettingsPage page = (SecuritySettingsPage) ActionType.ShowSystemSecuritySettingPage.getItem();
        page.showSettingsPage(app, new ParamMap(getClass()));
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedService();

        Robolectric.buildService(FloatingViewService.class, started).create().startCommand(0, 1);
        List<View> windows = windows(app);
        TextView message = windows.get(windows.size() - 1).findViewById(R.id.text_view_floating_message);
        assertEquals(app.getString(R.string.system_setting_security_unspecified_apps), message.getText().toString());
    }

    @Test
    public void scanningPopupShowsItsContent() {
        Application context = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(context);
        ShadowSettings.setCanDrawOverlays(true);
        ParamMap params = new ParamMap(getClass());  // the scan's floating notification, as FloatingNotifier passes it on
        params.put(ParamKey.IsFloating, true);
        params.put(ParamKey.NotificationInfo, new VallaVikScanNotification().get(context, null, null, params));
        Intent started = FloatingServiceLauncher.startService(context, new ScanningFloatingItemFactory().get(context, params));

        Robolectric.buildService(FloatingService.class, started).create().startCommand(0, 1);
        List<View> windows = windows(context);
        View popup = windows.get(windows.size() - 1);
        assertEquals(View.VISIBLE, popup.findViewById(R.id.relative_layout).getVisibility());
        assertEquals(context.getString(R.string.noti_privacy_image_fixed_title),
                ((TextView) popup.findViewById(R.id.text_view_title)).getText().toString());
    }

    private static List<View> windows(Context context) {
        return ((ShadowWindowManagerImpl) Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    @Test
    public void screenCoverShowsWithItsSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        PublicBoard.INSTANCE.initialize(app);  // as MainApplication does at start
        AccessibilityService accessibility = Robolectric.setupService(ScreenCoverAccessibilityService.class);
        java.lang.reflect.Method connected = AccessibilityService.class.getDeclaredMethod("onServiceConnected");
        connected.setAccessible(true);
        connected.invoke(accessibility);  // as the system connects it once the user turns it on

        ActionType.ToggleScreenCover.getItem().startAction(new Event(EventType.OnBtnClicked));
        Intent toggle = shadowOf(app).getNextStartedService();
        Robolectric.buildService(ScreenCoverService.class, toggle).create().startCommand(0, 1);

        assertTrue(AccessibilityServiceHolder.INSTANCE.isShowing());
        List<View> windows = windows(app);
        View cover = windows.get(windows.size() - 2).findViewById(R.id.relative_layout_screen_cover);
        // the service's own overlay, which needs no overlay permission
        assertEquals(WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, ((WindowManager.LayoutParams) cover.getRootView().getLayoutParams()).type);
        assertEquals(View.VISIBLE, cover.findViewById(R.id.relative_layout_setting).getVisibility());
        assertEquals(app.getString(R.string.mode_secret), ((TextView) cover.findViewById(R.id.text_view_mode_secret)).getText().toString());
    }
}
