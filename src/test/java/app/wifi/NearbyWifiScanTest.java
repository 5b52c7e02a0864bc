package app.wifi;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.dorvira.alyac.event.Event;
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowScanResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.action.SenderItemType;
import app.core.EventBusHolder;
import app.event.EventType;
import app.event.ParamMap;
import app.fishing.init.FishingInitializer;
import app.pages.migration.PageSettingsMigrationTest;
import app.ui.wifigrade.WifiListFragment;
import app.wifi.control.WifiController;
import permissions.PermissionGroups;
import safety.issue.IssueStatus;
import safety.issue.SwitchIssueEvaluator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Nearby Wi-Fi list: with location granted, the list page's scan (SenderItemType.WifiScan) starts a Wi-Fi
 * scan, and the scan-results broadcast fills the controller's list with the named networks, hidden ones left out;
 * not being on the recommended one raises its issue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class NearbyWifiScanTest {
    @Test
    public void scanListsTheNamedNearbyNetworks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        shadowOf(app).grantPermissions(PermissionGroups.WIFI);
        FishingInitializer.INSTANCE.initialize();
        // The app initializes the controller once a process; another test of this JVM may have done it already.
        if (EventBusHolder.event.isRegistered(WifiController.INSTANCE)) {
            EventBusHolder.event.unregister(WifiController.INSTANCE);
        }
        WifiController.INSTANCE.initialize();
        WifiController.INSTANCE.prepareMonitorable();  // as the list page does when it opens
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("HomeNet", "00:11:22:33:44:01", "[WPA2-PSK-CCMP][ESS]", -40, 2412),
                ShadowScanResult.newInstance("", "00:11:22:33:44:02", "[WPA2-PSK-CCMP][ESS]", -70, 2437),
                ShadowScanResult.newInstance("CafeFree", "00:11:22:33:44:03", "[ESS]", -60, 5180)));

        try {
            SenderItemType.WifiScan.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(WifiListFragment.class)));
            shadowOf(Looper.getMainLooper()).idle();  // the system's scan-results broadcast

            List<String> names = new ArrayList<>();
            for (long end = System.currentTimeMillis() + 60000; names.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(20)) {
                for (WifiNetworkInfo network : WifiController.INSTANCE.getScannedWifiList()) {
                    names.add(network.getSSID());
                }
            }
            assertEquals(Arrays.asList("HomeNet", "CafeFree"), names);
            // HomeNet is recommended and the device is not on it: the not-recommended-connection issue stands.
            assertEquals(IssueStatus.Warning, new SwitchIssueEvaluator(24).evaluateStatus(app));
        } finally {
            EventBusHolder.event.unregister(WifiController.INSTANCE);  // for the next test that initializes it
        }
    }
}
