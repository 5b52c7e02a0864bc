package app.notification.filter;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;

import com.dorvira.alyac.user_interface.extentions.controller.smshing.notification.NotiSelvezaScanService;
import com.dorvira.alyac.engine.notification.NotificationChangeListenerService;
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.EventBusHolder;
import app.core2.AppConfig;
import app.notify.TermsAgreementChecker;
import app.pages.migration.PageSettingsMigrationTest;
import app.prefs.AppSettings;
import app.quavotor.SelvezaManager;
import app.readiness.ReadinessChecker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Notification URLs: a notification holding a URL, posted by an app that is not on the smishing whitelist, goes
 * from the notification listener through NotificationFilterManager to NotiSelvezaScanService, which is started
 * with that notification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class, instrumentedPackages = {
        "com.dorvira.alyac.common_utils.v1x_common.AYCSourceWrapper", "com.dorvira.alyac.engine.sms.Selveza"})  // native, not in the tree
public class NotificationUrlScanTest {
    @Test
    public void notificationWithUrlIsHandedToTheSmishingScan() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        ReadinessChecker.initTermOfServiceChecker(new TermsAgreementChecker(app));
        AppSettings.INSTANCE.setLastAgreementTermOfServiceRevision((Integer) AppConfig.INSTANCE.getEulaRevision().invoke());
        AppSettings.INSTANCE.setFinishFirstProcess(true);
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");  // a device's id
        AppConfig.INSTANCE.initialize();
        if (EventBusHolder.event.isRegistered(SelvezaManager.INSTANCE)) {  // initialized by another test of this JVM
            EventBusHolder.event.unregister(SelvezaManager.INSTANCE);
        }
        SelvezaManager.INSTANCE.initialize();
        if (!EventBusHolder.event.isRegistered(NotificationFilterManager.INSTANCE)) {
            NotificationFilterManager.INSTANCE.initialize(); // once a process, as MainApplication does
        }
        NotificationChangeListenerService listener = Robolectric.setupService(NotificationChangeListenerService.class);
        try {
            Notification n = new Notification.Builder(app, "chat").setContentTitle("Parcel")
                    .setContentText("Address problem, confirm here: http://parcel-check.example/confirm")
                    .setSmallIcon(android.R.drawable.ic_dialog_info).build();
            listener.onNotificationPosted(new StatusBarNotification("com.example.chat", "com.example.chat", 7, null, 10001, 0, n,
                    Process.myUserHandle(), null, System.currentTimeMillis()));

            Intent started = null;
            for (int i = 0; i < 1200 && started == null; i++) {  // the checks run on background threads
                Thread.sleep(50);
                started = shadowOf(app).getNextStartedService();
            }
            assertNotNull("no smishing scan started", started);
            assertEquals(NotiSelvezaScanService.class.getName(), started.getComponent().getClassName());
            assertTrue(started.hasExtra("EXTRA_NOTIFICATION_MODEL"));
        } finally {
            EventBusHolder.event.unregister(SelvezaManager.INSTANCE);
        }
    }
}
