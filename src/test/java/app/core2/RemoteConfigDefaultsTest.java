package app.core2;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.pages.migration.PageSettingsMigrationTest;
import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Remote config: after AppConfig.initialize (the app's XML defaults), the fetch that each resume starts cannot
 * reach the config server; its callback reports "nothing new" and the settings keep reading the defaults.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class RemoteConfigDefaultsTest {
    @Test
    public void failedFetchKeepsTheDefaults() {
        AppConfig config = AppConfig.INSTANCE;
        config.initialize();
        String policy = config.getFullAdPolicy();
        long splash = config.getSplashDuration();
        boolean coupang = config.getCoupangMemory();

        List<Boolean> updated = Collections.synchronizedList(new ArrayList<>());
        config.updateFirebaseRemoteConfig(changed -> {
            updated.add(changed);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList(false), updated);
        assertEquals(policy, config.getFullAdPolicy());
        assertEquals(splash, config.getSplashDuration());
        assertEquals(coupang, config.getCoupangMemory());
        assertFalse(config.getDraleNoEventOnOff());
    }
}
