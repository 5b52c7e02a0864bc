package antivirus.scan2;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.dorvira.alyac.event.Event;
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import antivirus.scan.AntiVirusOnAccessScanDetectedItem;
import app.action.SenderItemType;
import app.core.EventBusHolder;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.pages.migration.PageSettingsMigrationTest;
import app.scan5.ScanRecordRepository;
import app.settings2.VirusSendReportFragment;
import board.PublicBoard;
import event.bus.EventBuses;
import event.bus.EventTarget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Report a detection: the report page's send (SenderItemType.VirusSendReport with the item and the comment)
 * runs the report task; with no network nothing is sent, the page is told the report failed for that item, and
 * the detection is not marked reported.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class,
        instrumentedPackages = {"com.dorvira.alyac.engine.scan.file.ScanNative", "com.dorvira.alyac.common_utils.utils.NativeKey",
                "com.dorvira.alyac.engine.scan.file.AYFileScanNative", "com.dorvira.alyac.engine.scan.file.AYFilePatternScanEngine",
                "com.dorvira.alyac.engine.scan.AYPatternEngineNDK"})  // the engines' native libraries, not in the tree
public class VirusSendReportOfflineTest {
    /** The report page's subscription: what the page fragments hear. */
    public static class Page {
        final BlockingQueue<Event> heard = new ArrayBlockingQueue<>(8);

        @Subscribe
        public void onEvent(Event event) {
            heard.add(event);
        }
    }

    @Test
    public void offlineReportFailsAndLeavesTheDetectionUnreported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718"); // a device's id
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        PublicBoard.INSTANCE.initialize(app);  // as MainApplication does at start
        if (EventBusHolder.event.isRegistered(AntiVirusManager.INSTANCE)) {  // initialized by another test of this JVM
            EventBusHolder.event.unregister(AntiVirusManager.INSTANCE);
        }
        AntiVirusManager.INSTANCE.initialize();
        AntiVirusOnAccessScanDetectedItem detected = new AntiVirusOnAccessScanDetectedItem();
        detected.malName = "Trojan.Android.Test";
        detected.targetPath = "/sdcard/Download/game.apk";
        detected.isInstalledPackage = false;
        detected.reportStatus = 0;
        detected.insert();
        AntiVirusOnAccessScanDetectedItem item = ScanRecordRepository.INSTANCE.get(detected.getId());
        Page page = new Page();
        EventBuses.registerBusStop(EventTarget.toPageFragments, page);
        try {
            ParamMap send = new ParamMap(VirusSendReportFragment.class);
            send.put(ParamKey.VirusSendReportItem, item);
            send.put(ParamKey.VirusSendReportUserComment, "my own game, not a virus");
            SenderItemType.VirusSendReport.getItem().startAction(new Event(EventType.OnBtnClicked, send));

            Event finish;
            do {
                finish = page.heard.poll(60, TimeUnit.SECONDS);
                assertNotNull("no report result", finish);
            } while (finish.type != EventType.VirusSendReportFinish);
            assertEquals(item.getId(), ((AntiVirusOnAccessScanDetectedItem) finish.params.get(ParamKey.VirusSendReportItem)).getId());
            assertFalse(finish.params.getBoolean(ParamKey.VirusSendReportSuccess, true));
            assertEquals(0, (int) ScanRecordRepository.INSTANCE.get(item.getId()).reportStatus);
        } finally {
            EventBuses.unregisterBusStop(EventTarget.toPageFragments, page);
            EventBusHolder.event.unregister(AntiVirusManager.INSTANCE);  // for the next test that initializes it
        }
    }
}
