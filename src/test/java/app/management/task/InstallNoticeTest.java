package app.management.task;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.dorvira.alyac.R;
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.analytics2.AppNotifier;
import app.core.EventBusHolder;
import app.core2.AppConfig;
import app.database.LocalInfo;
import app.fishing.init.FishingInitializer;
import app.notification.NotificationCenter;
import app.notify.TermsAgreementChecker;
import app.pages.migration.PageSettingsMigrationTest;
import app.prefs.AppSettings;
import app.prefs.CommonPreferences;
import app.readiness.ReadinessChecker;
import board.PublicBoard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Install notice: a newly installed app whose stored user score is in the HIGH grade gets the install notice
 * (requestInstalledNotification, as the package-added handler calls it); an app with a lower score gets none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class InstallNoticeTest {
    @Test
    public void onlyAHighScoredNewAppIsAnnounced() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(application);
        FlowManager.init(new FlowConfig.Builder(application).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        PublicBoard.INSTANCE.initialize(application);  // as MainApplication does at start
        ReadinessChecker.initTermOfServiceChecker(new TermsAgreementChecker(application));
        AppSettings.INSTANCE.setLastAgreementTermOfServiceRevision((Integer) AppConfig.INSTANCE.getEulaRevision().invoke());
        AppSettings.INSTANCE.setFinishFirstProcess(true);
        AppSettings.INSTANCE.setFloatingAlarm(false);
        CommonPreferences.INSTANCE.setNewInstalledVirusScan(true);
        CommonPreferences.INSTANCE.setShortcutsNotification(false);  // no ongoing shortcut notification beside the notice
        ShadowEnvironment.addExternalDir("emulated/0");  // the device's shared storage, as in AppStart
        FishingInitializer.INSTANCE.initialize();  // issue items get the context, as ModuleType.UiIssues does at start
        AppNotifier.INSTANCE.initialize();
        NotificationCenter.INSTANCE.initialize();
        InstalledAppManager manager = InstalledAppManager.INSTANCE;
        EventBusHolder.event.unregister(manager);  // an earlier test of this JVM may have initialized it
        manager.initialize();
        NotificationManager notifications = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            install(application, "com.example.plain", 5);
            manager.requestInstalledNotification("com.example.plain", false);
            waitForNotices(notifications, 1);
            assertEquals(0, shadowOf(notifications).size());

            install(application, "com.example.liked", 9);
            manager.requestInstalledNotification("com.example.liked", false);
            waitForNotices(notifications, 1);
            assertEquals(1, shadowOf(notifications).size());
            Notification notice = shadowOf(notifications).getAllNotifications().get(0);
            assertEquals(application.getString(R.string.anti_virus_installed_whitelist_text),
                    notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        } finally {
            EventBusHolder.event.unregister(manager);  // for the next test that initializes it
        }
    }

    private static void install(Application application, String packageName, int userScore) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(application.getPackageManager()).installPackage(info);
        LocalInfo local = new LocalInfo(packageName);
        local.userScore = userScore;
        local.save();
    }

    private static void waitForNotices(NotificationManager notifications, int count) throws InterruptedException {
        for (int i = 0; i < 1200 && shadowOf(notifications).size() < count; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
