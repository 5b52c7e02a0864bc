package app.dbupdate;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.EventBusHolder;
import app.core2.AppConfig;
import app.event.EventType;
import app.notify.AppUpdateChecker;
import app.pages.migration.PageSettingsMigrationTest;
import app.prefs.AppSettings;
import event.bus.EventBuses;
import event.bus.EventTarget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Forced update check: when the remote config changes, the daily update manager checks it for a newer app
 * version; the remote config here (the app's XML defaults, no server) names none, so an update stored by an
 * earlier check is cleared and the splash no longer asks for an update (AppUpdateChecker.isNeedAppUpdate).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class ForceUpdateCheckTest {
    @Test
    public void remoteConfigWithoutNewerVersionClearsTheStoredUpdate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        AppConfig.INSTANCE.initialize();
        if (EventBusHolder.event.isRegistered(DailyUpdateManager.INSTANCE)) {  // initialized by another test of this JVM
            EventBusHolder.event.unregister(DailyUpdateManager.INSTANCE);
        }
        DailyUpdateManager.INSTANCE.initialize();
        AppSettings.INSTANCE.setProductUpdateVersion("9.9.9");  // left by an earlier check
        AppSettings.INSTANCE.setProductUpdateImprovements("faster scans");
        assertTrue(AppUpdateChecker.isNeedAppUpdate());

        try {
            // as the remote config fetch reports its completion (TaskCallbackHolder)
            EventBuses.postTo(EventType.RemoteConfigChanged, EventTarget.toController);
            for (long end = System.currentTimeMillis() + 60000; (AppUpdateChecker.isNeedAppUpdate() || !AppSettings.INSTANCE.getProductUpdateImprovements().isEmpty())
                    && System.currentTimeMillis() < end; ) {
                Thread.sleep(20);
            }
        } finally {
            EventBusHolder.event.unregister(DailyUpdateManager.INSTANCE);
        }

        assertFalse(AppUpdateChecker.isNeedAppUpdate());
        assertEquals("", AppSettings.INSTANCE.getProductUpdateImprovements());
    }
}
