package com.dorvira.alyac.eternal_service;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import app.notification2.ForegroundNotificationManager;
import app.pages.migration.PageSettingsMigrationTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Keep-alive: the hourly check broadcast, with the ongoing notification handed over but not showing (the
 * service was killed), schedules the next check an hour ahead and starts the eternal service again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class KeepAliveRestartTest {
    @Test
    public void checkBroadcastReschedulesAndRestartsTheService() {
        Application app = RuntimeEnvironment.getApplication();
        ForegroundNotificationManager foreground = ForegroundNotificationManager.INSTANCE;
        // as AppNotifier.notify hands over the ongoing shortcut notification; the service is then killed
        foreground.setDefaultOnGoingNotificationAndRestart(app, new Notification.Builder(app, "ongoing").build());
        while (shadowOf(app).getNextStartedService() != null) { }
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        long now = System.currentTimeMillis();

        new EternalCheckReceiver().onReceive(app, new Intent("ETERNAL_CHECK_ACTION"));

        ShadowAlarmManager.ScheduledAlarm next = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(next);
        assertTrue(Math.abs(next.getTriggerAtMs() - (now + 3_600_000L)) < 60_000L);
        assertEquals(EternalCheckReceiver.class.getName(),
                shadowOf(next.operation).getSavedIntent().getComponent().getClassName());
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(EternalService.class.getName(), started.getComponent().getClassName());
        foreground.setDefaultOnGoingNotificationAndRestart(app, null);
    }
}
