package antivirus.scan2;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import antivirus.scan.ScanResultModel;
import antivirus.scan.ScanType;
import antivirus.scan3.AntivirusProgressFragment;
import app.action.SenderItemType;
import app.core.EventBusHolder;
import app.core2.AppConfig;
import app.dbupdate.DailyUpdateManager;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.notify.TermsAgreementChecker;
import app.pages.migration.PageSettingsMigrationTest;
import app.prefs.AppSettings;
import app.prefs.CommonPreferences;
import app.prefs.ScanPreferences;
import app.readiness.ReadinessChecker;
import app.scan5.ScanSummaryRepository;
import board.PublicBoard;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.security.virus.BaseVirusScanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Full scan: the scan page's start (ScanWithUpdateVirus with normal scanning, as AntivirusProgressFragment sends
 * it once shown; range from the scan settings: apps, no files, no cloud) checks for a DB update (offline: none),
 * scans the installed apps and records a finished normal scan of the one app installed. (The local engines'
 * detections are not shown: their CDN-file decryptor needs the native key library, not in the tree.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class,
        instrumentedPackages = {"com.dorvira.alyac.engine.scan.file.ScanNative", "com.dorvira.alyac.common_utils.utils.NativeKey",
                "com.dorvira.alyac.engine.scan.file.AYFileScanNative", "com.dorvira.alyac.engine.scan.file.AYFilePatternScanEngine",
                "com.dorvira.alyac.engine.scan.AYPatternEngineNDK"})  // the engines' native libraries, not in the tree
public class FullScanRecordTest {
    @Test
    public void fullScanOfTheInstalledAppsIsRecorded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        ReadinessChecker.initTermOfServiceChecker(new TermsAgreementChecker(app));
        AppSettings.INSTANCE.setLastAgreementTermOfServiceRevision((Integer) AppConfig.INSTANCE.getEulaRevision().invoke());
        AppSettings.INSTANCE.setFinishFirstProcess(true);
        ScanPreferences.INSTANCE.setSearchApp(true);
        ScanPreferences.INSTANCE.setSearchFile(false);
        CommonPreferences.INSTANCE.setUseBitCloud(false);
        PublicBoard.INSTANCE.initialize(app);
        if (EventBusHolder.event.isRegistered(AntiVirusManager.INSTANCE)) {  // initialized by another test of this JVM
            EventBusHolder.event.unregister(AntiVirusManager.INSTANCE);
        }
        AntiVirusManager.INSTANCE.initialize();
        if (EventBusHolder.event.isRegistered(DailyUpdateManager.INSTANCE)) {  // likewise
            EventBusHolder.event.unregister(DailyUpdateManager.INSTANCE);
        }
        DailyUpdateManager.INSTANCE.initialize();  // the scan first checks for a newer DB: offline, it doesn't
        PackageInfo info = new PackageInfo();  // the one app installed besides this one
        info.packageName = "com.example.flashlight.free";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        try {
            ParamMap params = new ParamMap(AntivirusProgressFragment.class);
            params.put(ParamKey.AntivirusScanningType, BaseVirusScanner.ScanState.NormalScanning);
            SenderItemType.ScanWithUpdateVirus.getItem().startAction(new Event(EventType.OnUiPrepared, params));

            ScanResultModel scan = null;
            for (int i = 0; i < 1200 && scan == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
                scan = ScanSummaryRepository.INSTANCE.getLastScannedModel(false, true);
            }
            assertNotNull("no scan recorded", scan);
            assertEquals(ScanType.NORMAL.value(), (int) scan.type);
            assertEquals(1, (long) scan.appCount);
            assertEquals(0, (long) scan.fileCount);
        } finally {
            EventBusHolder.event.unregister(AntiVirusManager.INSTANCE);  // for the next test that initializes it
            EventBusHolder.event.unregister(DailyUpdateManager.INSTANCE);
        }
    }
}
