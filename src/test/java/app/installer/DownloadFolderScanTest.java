package app.installer;

import android.app.Application;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.FileObserver;

import com.dorvira.alyac.user_interface.extentions.controller.anti_virus.DownloadItemScanService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Collections;

import app.core.EventBusHolder;
import app.core2.AppConfig;
import app.notify.TermsAgreementChecker;
import app.pages.migration.PageSettingsMigrationTest;
import app.prefs.AppSettings;
import app.prefs.CommonPreferences;
import app.readiness.ReadinessChecker;
import event.bus.EventBuses;
import event.bus.EventTarget;
import org.greenrobot.eventbus.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Download scan: with real-time download scan on and all-files access, a file written in the Download folder
 * reaches DownloadModule through its folder trigger; after the 3 s debounce it starts DownloadItemScanService with
 * the folder's APK files only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class DownloadFolderScanTest {
    @Test
    public void newApkInDownloadStartsTheScanServiceWithApksOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        ShadowEnvironment.addExternalDir("emulated");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ReadinessChecker.initTermOfServiceChecker(new TermsAgreementChecker(app));
        AppSettings.INSTANCE.setLastAgreementTermOfServiceRevision((Integer) AppConfig.INSTANCE.getEulaRevision().invoke());
        AppSettings.INSTANCE.setFinishFirstProcess(true);
        AppSettings.INSTANCE.setRealTimeDownloadScan(true);
        CommonPreferences.INSTANCE.setPackInstallInfo(true);
        DownloadModule.releaseTriggers();  // a trigger of another test of this JVM
        if (EventBus.getDefault().isRegistered(DownloadModule.INSTANCE)) {
            EventBus.getDefault().unregister(DownloadModule.INSTANCE);
        }
        DownloadModule.INSTANCE.initialize();
        try {
            ShadowLooper.idleMainLooper();  // the trigger is set up on the main looper
            assertTrue(DownloadModule.INSTANCE.isTriggerOn());
            File download = new File(DownloadModule.INSTANCE.getDownloadPath());
            download.mkdirs();
            File apk = new File(download, "game.apk");
            assertTrue(apk.createNewFile());
            assertTrue(new File(download, "readme.txt").createNewFile());
            // the folder's observer reports the finished write (a CLOSE_WRITE event)
            DownloadModule.INSTANCE.getLegacyTrigger().observer.onEvent(FileObserver.CLOSE_WRITE, apk.getName());

            Intent started = null;
            for (int i = 0; i < 600 && started == null; i++) {  // the 3 s debounce, then the io thread
                Thread.sleep(100);
                started = shadowOf(app).getNextStartedService();
            }
            assertNotNull("no scan service started", started);
            assertEquals(DownloadItemScanService.class.getName(), started.getComponent().getClassName());
            assertEquals(Collections.singletonList(apk.getAbsolutePath()), started.getStringArrayListExtra("EXTRA_PATH"));
        } finally {
            DownloadModule.releaseTriggers();
            EventBus.getDefault().unregister(DownloadModule.INSTANCE);
            EventBuses.unregisterBusStop(EventTarget.toController, DownloadModule.INSTANCE);
        }
    }
}
