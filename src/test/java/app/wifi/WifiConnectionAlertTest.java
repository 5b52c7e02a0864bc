package app.wifi;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowScanResult;

import java.util.Collections;

import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import app.analytics2.AppNotifier;
import app.core.EventBusHolder;
import app.core2.AppConfig;
import app.notification.NotificationCenter;
import app.pages.migration.PageSettingsMigrationTest;
import app.notify.TermsAgreementChecker;
import app.prefs.AppSettings;
import app.readiness.ReadinessChecker;
import app.trigger.WifiNetworkTrigger;
import app.wifi.control.WifiController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The insecure Wi-Fi alert: the Wi-Fi controller, initialized as the task registry does at start, watches the
 * Wi-Fi network callback; joining an open network posts the connection notification, joining a WPA2 network
 * posts none (the default threshold reports LOW and worse; the user has agreed to the terms).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class WifiConnectionAlertTest {
    @Test
    public void openNetworkIsReportedSecuredIsNot() {
        Application application = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(application);
        FlowManager.init(new FlowConfig.Builder(application).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        AppSettings.INSTANCE.setFloatingAlarm(false);
        // a user who agreed to the current terms and finished the first run
        ReadinessChecker.initTermOfServiceChecker(new TermsAgreementChecker(application));
        AppSettings.INSTANCE.setLastAgreementTermOfServiceRevision((Integer) AppConfig.INSTANCE.getEulaRevision().invoke());
        AppSettings.INSTANCE.setFinishFirstProcess(true);
        AppNotifier.INSTANCE.initialize();
        NotificationCenter.INSTANCE.initialize();
        WifiController.INSTANCE.initialize();
        WifiNetworkTrigger.INSTANCE.prepare();
        ConnectivityManager connectivity = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager.NetworkCallback callback = shadowOf(connectivity).getNetworkCallbacks().iterator().next();
        NotificationManager notifications = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);

        join(application, callback, "Secured", "[WPA2-PSK-CCMP][ESS]");
        assertEquals(0, shadowOf(notifications).size());

        join(application, callback, "CafeFree", "[ESS]");
        assertEquals(1, shadowOf(notifications).size());
    }

    private static void join(Application application, ConnectivityManager.NetworkCallback callback, String ssid, String capabilities) {
        String bssid = "00:11:22:33:44:" + (ssid.length() + 10);
        WifiManager wifi = (WifiManager) application.getSystemService(Context.WIFI_SERVICE);
        ScanResult result = ShadowScanResult.newInstance(ssid, bssid, capabilities, -50, 2412);
        shadowOf(wifi).setScanResults(Collections.singletonList(result));
        WifiInfo info = new WifiInfo.Builder().setSsid(ssid.getBytes()).setBssid(bssid).build();
        Network network = ShadowNetwork.newInstance(ssid.length());
        callback.onAvailable(network);
        callback.onCapabilitiesChanged(network, new NetworkCapabilities.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI).setTransportInfo(info).build());
    }
}
