package com.dorvira.alyac.trigger.monitorable;

import android.app.Application;

import androidx.work.Data;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.bd.android.shared.CustomWorkManagerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.UUID;

import app.pages.migration.PageSettingsMigrationTest;

import static org.junit.Assert.assertEquals;

/**
 * Daily work: a trigger prepared for an action, whose daily work then runs at its time, calls back its listener
 * once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class DailyAlarmWorkTest {
    @Test
    public void dailyWorkCallsTheListener() {
        Application app = RuntimeEnvironment.getApplication();
        if (!WorkManager.isInitialized()) new CustomWorkManagerInitializer().create(app);
        int[] calls = {0};
        DailyAlarmWorkManagerTrigger trigger = new DailyAlarmWorkManagerTrigger(app);
        trigger.prepare("com.example.DAILY", () -> calls[0]++);
        trigger.setDailyAlarm(9, 0, "daily");
        Data input = new Data.Builder().putString("daily_action_key", "com.example.DAILY")
                .putString("daily_action_unique_id", "daily").putInt("daily_action_hour", 9).putInt("daily_action_minute", 0).build();
        new DailyAlarmWorkManagerTrigger.DailyPeriodicWorkManager(app, new WorkerParameters(UUID.randomUUID(), input,
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null,
                WorkerFactory.getDefaultWorkerFactory(), null, null)).doWork();  // the work that setDailyAlarm queued, at its time
        ShadowLooper.idleMainLooper();

        assertEquals(1, calls[0]);
        trigger.release();
    }
}
