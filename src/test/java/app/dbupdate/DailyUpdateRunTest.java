package app.dbupdate;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.analytics3.AppInitializer;
import app.core.EventBusHolder;
import app.core2.AppConfig;
import app.fishing.init.FishingInitializer;
import app.license3.LicenseManager;
import app.notify.TermsAgreementChecker;
import app.pages.migration.PageSettingsMigrationTest;
import app.prefs.AppSettings;
import app.prefs.CommonPreferences;
import app.readiness.ReadinessChecker;
import board.PublicBoard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Daily run: the DB updater, started as the task registry starts it, sets a daily repeating alarm; when it fires,
 * with DB auto-update on and no network (the security DB check waits for one), the daily run starts the update
 * service for the configure XML and for each local DB, and runs the daily statistics (set up by the analytics module)
 * to their end. NativeKey, whose native library the tree lacks, is instrumented (as in ActionByNameTest); that also
 * gives this test a sandbox of its own, which it needs: the alarm's receiver is registered once per process, with the
 * first context.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class, instrumentedPackages = {"com.dorvira.alyac.common_utils.utils.NativeKey"})
public class DailyUpdateRunTest {
    @Test
    public void dailyAlarmStartsTheUpdates() {
        Application application = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(application);
        FlowManager.init(new FlowConfig.Builder(application).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        PublicBoard.INSTANCE.initialize(application);
        ReadinessChecker.initTermOfServiceChecker(new TermsAgreementChecker(application));
        AppSettings.INSTANCE.setLastAgreementTermOfServiceRevision((Integer) AppConfig.INSTANCE.getEulaRevision().invoke());
        AppSettings.INSTANCE.setFinishFirstProcess(true);
        AppSettings.INSTANCE.setLastAppStaticSendTime(-1);  // statistics not sent yet
        CommonPreferences.INSTANCE.setP_dbAutoUpdate(true);
        shadowOf((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        FishingInitializer.INSTANCE.initialize();
        AppInitializer.INSTANCE.initialize();  // the analytics module's start (ModuleType.Analytics): statistics set up
        DailyUpdateManager.INSTANCE.initialize();
        LicenseManager.INSTANCE.initialize();

        AlarmManager alarms = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm daily = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            if (alarm.operation != null && "ACTION_INEXACT_ALARM_SCHEDULER_TIME".equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                daily = alarm;
            }
        }
        assertNotNull(daily);
        assertEquals(TimeUnit.DAYS.toMillis(1), daily.getIntervalMs());
        while (shadowOf(application).getNextStartedService() != null) { }

        application.sendBroadcast(shadowOf(daily.operation).getSavedIntent());
        ShadowLooper.idleMainLooper();

        Set<String> started = new HashSet<>();
        for (Intent service; (service = shadowOf(application).getNextStartedService()) != null; ) started.add(service.getAction());
        assertTrue(started.toString(), started.contains("ACTION_UPDATE_CONFIGURE_XML"));
        assertTrue(started.toString(), started.contains("ACTION_UPDATE_CLEAN_MEMORY_DB"));
        assertTrue(started.toString(), started.contains("ACTION_UPDATE_CACHE_FILE_DB"));
        assertTrue(started.toString(), started.contains("ACTION_UPDATE_APP_LOCKER_WHITE"));
        assertTrue(AppSettings.INSTANCE.getLastAppStaticSendTime() > 0);  // the statistics send ran through
    }
}
