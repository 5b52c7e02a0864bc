package app.dbupdate;

import android.app.Application;
import android.content.Intent;

import com.dorvira.alyac.update.update_local.UpdateService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import app.prefs.AppSettings;
import app.prefs.base.PreferenceDelegator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Junk-file DB update: the daily run asks the update service again only once 20 hours have passed since the last update. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheFileDbUpdateGateTest {
    @Test
    public void cacheFileDbUpdateWaitsTwentyHours() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceDelegator.INSTANCE.init(app);
        DailyUpdateManager.INSTANCE.mContext = app;
        long now = System.currentTimeMillis();

        AppSettings.INSTANCE.setLastFileCleanDBUpdateTime(now - TimeUnit.HOURS.toMillis(19));
        DailyUpdateManager.INSTANCE.updateCacheFileDB(true);
        assertNull(shadowOf(app).getNextStartedService());

        AppSettings.INSTANCE.setLastFileCleanDBUpdateTime(now - TimeUnit.HOURS.toMillis(21));
        DailyUpdateManager.INSTANCE.updateCacheFileDB(true);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), started.getComponent().getClassName());
        assertEquals("ACTION_UPDATE_CACHE_FILE_DB", started.getAction());
        assertTrue(started.getBooleanExtra("EXTRA_USE_MOBILE_DATA", false));
    }
}
