package app.notification3;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.bd.android.shared.CustomWorkManagerInitializer;
import com.dorvira.alyac.module_manager.controllers.nontification.PromotedNotificationScheduler;
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import app.analytics2.AppNotifier;
import app.core.EventBusHolder;
import app.core2.AppConfig;
import app.fishing.init.FishingInitializer;
import app.notification.NotificationCenter;
import app.notify.TermsAgreementChecker;
import app.pages.migration.PageSettingsMigrationTest;
import app.prefs.AppSettings;
import app.readiness.ReadinessChecker;
import board.PublicBoard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Promoted issues: the daily heartbeat reserves one promoted-notify work; that work, run on a fresh install
 * whose user agreed to the terms and to promoted notices, picks an open issue, records it in the promoted
 * history and posts its notification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class PromotedIssueNotifyTest {
    @Test
    public void heartbeatReservesTheNotifyWhichPostsAnIssue() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        PublicBoard.INSTANCE.initialize(app);
        ReadinessChecker.initTermOfServiceChecker(new TermsAgreementChecker(app));
        AppSettings settings = AppSettings.INSTANCE;
        settings.setLastAgreementTermOfServiceRevision((Integer) AppConfig.INSTANCE.getEulaRevision().invoke());
        settings.setFinishFirstProcess(true);
        settings.setFloatingAlarm(false);
        settings.setPromotedIssueNotice(true);
        settings.setPromotedIssueHistory("");
        settings.setPromotedIssueTestMode(true);  // the notify then runs at any hour
        if (!WorkManager.isInitialized()) new CustomWorkManagerInitializer().create(app);  // the start-up provider's
        FishingInitializer.INSTANCE.initialize();  // the issues' context, as the UiIssues module sets it
        AppNotifier.INSTANCE.initialize();
        NotificationCenter.INSTANCE.initialize();

        new PromotedNotificationScheduler.PromotedHeartbeatWorker(app, params()).doWork();
        List<WorkInfo> reserved = WorkManager.getInstance(app).getWorkInfosForUniqueWork("promotedNotificationNotify").get();
        assertEquals(1, reserved.size());

        new PromotedNotificationScheduler.PromotedNotifyWorker(app, params()).doWork();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 3000 && shadowOf(notifications).size() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        String history = settings.getPromotedIssueHistory();
        settings.setPromotedIssueTestMode(false);
        assertNotEquals("", history);
        assertNotEquals("-", history);
        assertTrue(shadowOf(notifications).size() > 0);
    }

    private static WorkerParameters params() {
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null,
                WorkerFactory.getDefaultWorkerFactory(), null, null);
    }
}
