package app.fishing3;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.core.EventBusHolder;
import app.fishing.detect.DetectedAppViewModel;
import app.pages.migration.PageSettingsMigrationTest;
import app.prefs.DraleNoPrefs;
import app.trigger.PackageRemovedMonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Phishing-app exclusions: an app excluded on the detail page (toggleDraleNoTarget), saved as the exclude-list
 * page saves it when left, is still excluded at the next start, other apps are not; once the app is uninstalled,
 * the package-removed broadcast takes it off the stored list, and its detail page, reloaded, shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class DraleNoExcludeTest {
    private static final String APP = "com.example.fake.delivery";

    @Test
    public void exclusionIsKeptUntilTheAppIsRemoved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        DraleNoPrefs.INSTANCE.setDraleNoTargetList("");
        DraleNoManager manager = DraleNoManager.INSTANCE;
        PackageRemovedMonitor removed = PackageRemovedMonitor.getInstance();
        try {
            manager.initialize();
            manager.toggleDraleNoTarget(APP);
            manager.saveTargetApps();

            EventBusHolder.event.unregister(manager);
            manager.initialize();  // the next start reads the stored list
            assertTrue(manager.isDraleNoExcluded(APP));
            assertFalse(manager.isDraleNoExcluded("com.example.other"));

            removed.prepare();  // as the app prepares its monitors at start
            app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + APP)));
            for (int i = 0; i < 3000 && manager.isDraleNoExcluded(APP); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            assertFalse(manager.isDraleNoExcluded(APP));
            assertEquals("", DraleNoPrefs.INSTANCE.getDraleNoTargetList());
        } finally {
            if (removed.prepared.get()) removed.release();
            EventBusHolder.event.unregister(manager);
        }
    }

    @Test
    public void detailOfARemovedAppShowsNothing() {
        DetectedAppViewModel model = new DetectedAppViewModel();
        model.getDetectedApp(RuntimeEnvironment.getApplication(), APP);  // the detail page reloads once its clean removed the app
        assertNull(model.getDetectedApp().getValue());
    }
}
