package app.battery4;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.media.AudioManager;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.battery.setting.BatterySetting;
import app.core.EventBusHolder;
import app.modes.ModeManager;
import app.prefs.BatteryModePrefs;
import app.prefs.base.PreferenceDelegator;
import app.trigger.BatteryMonitor;
import healthcheck.BatteryTemperatureCheck;
import safety.issue.IssueStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Battery modes: toggling saving mode writes its settings; switching to sleep mode while saving is on undoes saving
 * mode's changes, and toggling sleep mode off puts every setting back as it was before the first mode. The battery
 * temperature issue warns only above its 35 degree threshold.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BatteryModeToggleTest {
    @Test
    public void modeTogglesApplyTheirSettingsAndRestoreTheDeviceState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceDelegator.INSTANCE.init(app);
        EventBusHolder.setApplicationContext(app);
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
        ContentResolver resolver = app.getContentResolver();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        BatterySetting.BRIGHTNESS.setValue(app, 80);
        Settings.System.putLong(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 60_000L);
        ContentResolver.setMasterSyncAutomatically(true);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        BatteryModePrefs.INSTANCE.setSavingModeScreenOffTimeOut(15_000);
        ModeManager.INSTANCE.clear();
        ModeManager.INSTANCE.initialize(app);
        BatteryModeInitializer.INSTANCE.initialize();
        BatteryFeatureManager manager = BatteryFeatureManager.INSTANCE;

        manager.toggleSavingMode();
        assertTrue(manager.isAppliedSavingMode());
        assertEquals(30, BatterySetting.BRIGHTNESS.getValue(app));
        assertEquals(15_000L, Settings.System.getLong(resolver, Settings.System.SCREEN_OFF_TIMEOUT));
        assertFalse(ContentResolver.getMasterSyncAutomatically());

        // Switching to sleep mode first puts back what saving mode changed, then writes its own settings.
        manager.toggleSleepMode();
        assertTrue(manager.isAppliedSleepMode());
        assertFalse(manager.isAppliedSavingMode());
        assertEquals(20, BatterySetting.BRIGHTNESS.getValue(app));
        assertEquals(60_000L, Settings.System.getLong(resolver, Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());

        manager.toggleSleepMode();
        assertFalse(manager.isAppliedSleepMode());
        assertEquals(80, BatterySetting.BRIGHTNESS.getValue(app));
        assertEquals(60_000L, Settings.System.getLong(resolver, Settings.System.SCREEN_OFF_TIMEOUT));
        assertTrue(ContentResolver.getMasterSyncAutomatically());
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
    }

    @Test
    public void batteryTemperatureWarnsOnlyWhenHot() {
        Application app = RuntimeEnvironment.getApplication();
        BatteryMonitor monitor = BatteryMonitor.getInstance();
        monitor.receiver.onReceive(app, new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 250));
        assertEquals(IssueStatus.Normal, new BatteryTemperatureCheck().evaluateStatus(app));
        monitor.receiver.onReceive(app, new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 450));
        assertEquals(IssueStatus.Warning, new BatteryTemperatureCheck().evaluateStatus(app));
    }
}
