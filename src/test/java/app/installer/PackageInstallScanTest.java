package app.installer;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.dorvira.alyac.user_interface.extentions.controller.anti_virus.PackageItemScanService;
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;


import app.core.EventBusHolder;
import app.core2.AppConfig;
import app.notify.TermsAgreementChecker;
import app.pages.migration.PageSettingsMigrationTest;
import app.prefs.AppSettings;
import app.prefs.CommonPreferences;
import app.readiness.ReadinessChecker;
import app.trigger.PackageAddedMonitor;
import board.PublicBoard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Real-time scan of installs: with the install scan on, the package-added broadcast of a new app reaches
 * PackageChangeHandler through its monitor, which starts PackageItemScanService for that package (a fresh
 * install, not a replacement).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class PackageInstallScanTest {
    private static final String APP = "com.example.wallpaper.hd";

    @Test
    public void installedAppStartsTheScanServiceForIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        ReadinessChecker.initTermOfServiceChecker(new TermsAgreementChecker(app));
        AppSettings.INSTANCE.setLastAgreementTermOfServiceRevision((Integer) AppConfig.INSTANCE.getEulaRevision().invoke());
        AppSettings.INSTANCE.setFinishFirstProcess(true);
        CommonPreferences.INSTANCE.setPackInstallInfo(true);  // real-time scan of installs on
        PublicBoard.INSTANCE.initialize(app);
        if (EventBusHolder.event.isRegistered(PackageChangeHandler.INSTANCE)) {  // initialized by another test of this JVM
            EventBusHolder.event.unregister(PackageChangeHandler.INSTANCE);
        }
        PackageChangeHandler.INSTANCE.initialize();
        PackageAddedMonitor monitor = PackageAddedMonitor.getInstance();
        monitor.prepare();
        PackageInfo info = new PackageInfo();
        info.packageName = APP;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = APP;
        shadowOf(app.getPackageManager()).installPackage(info);
        try {
            app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + APP)).putExtra(Intent.EXTRA_UID, 10123));
            ShadowLooper.idleMainLooper();

            Intent started = shadowOf(app).getNextStartedService();
            assertNotNull("no scan service started", started);
            assertEquals(PackageItemScanService.class.getName(), started.getComponent().getClassName());
            assertEquals(APP, started.getStringExtra(PackageItemScanService.EXTRA_PACKAGE_NAME));
            assertFalse(started.getBooleanExtra(Intent.EXTRA_REPLACING, true));
        } finally {
            monitor.release();
            EventBusHolder.event.unregister(PackageChangeHandler.INSTANCE);  // for the next test that initializes it
        }
    }
}
