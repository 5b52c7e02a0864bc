package app.quanevia.action;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;
import com.google.firebase.FirebaseApp;
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowScanResult;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import ads.policy.AdPolicy;
import analytics.FirebaseTracker;
import ads.policy.AdPolicyProvider;
import app.ad.AdRewardFacade;
import app.core.EventBusHolder;
import app.core2.AppConfig;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.fishing.init.FishingInitializer;
import app.pages.migration.PageSettingsMigrationTest;
import app.trigger.WifiNetworkTrigger;
import app.wifi.control.WifiController;
import event.bus.PageFragmentType;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Current Wi-Fi: with location granted and the phone on a WPA2 network, the Wi-Fi page (WifiPageFragment in the
 * sub-page screen, as ShowWifiPage has the page navigator open it) shows that network's name and its WPA2-PSK security
 * in its connection card. Scan results that reach the page refresh it and start no further scan; a granted location
 * permission does start one.
 */
@RunWith(RobolectricTestRunner.class)
// a phone-tall screen: on the 470dp default the stand-in header bar (its buttons stacked) leaves the card list no height
@Config(application = PageSettingsMigrationTest.HiltApp.class, qualifiers = "h800dp")
public class WifiPageTest {
    @Test
    public void connectionCardNamesTheJoinedNetwork() {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        FirebaseApp.initializeApp(app);  // as the start-up provider and AppInitializer do
        FirebaseTracker.INSTANCE.init(app);
        AppConfig.INSTANCE.initialize();  // the page's ad reads its policy there
        FishingInitializer.INSTANCE.initialize();  // issue items get the context, as ModuleType.UiIssues does at start
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        if (EventBusHolder.event.isRegistered(WifiController.INSTANCE)) {  // initialized by another test of this JVM
            EventBusHolder.event.unregister(WifiController.INSTANCE);
        }
        WifiController.INSTANCE.initialize();
        WifiNetworkTrigger.INSTANCE.prepare();
        String bssid = "00:11:22:33:44:55";
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        ScanResult home = ShadowScanResult.newInstance("HomeNet", bssid, "[WPA2-PSK-CCMP][ESS]", -50, 2412);
        shadowOf(wifi).setScanResults(Collections.singletonList(home));
        WifiInfo info = new WifiInfo.Builder().setSsid("HomeNet".getBytes()).setBssid(bssid).setRssi(-50).build();
        Network network = ShadowNetwork.newInstance(7);
        WifiNetworkTrigger.INSTANCE.callback.onAvailable(network);
        WifiNetworkTrigger.INSTANCE.callback.onCapabilitiesChanged(network, new NetworkCapabilities.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI).setTransportInfo(info).build());

        AdPolicy adPolicy = AdPolicyProvider.sharedPolicy;
        AdPolicyProvider.Companion.setPolicy(AdRewardFacade.adController);  // as the Advertisement module sets it at start
        // the sub page that ShowWifiPage asks the page navigator for
        Intent subPage = new Intent(app, SubPageActivity.class).putExtra("SUB_PAGE_FRAGMENT", WifiPageFragment.class.getName());
        ActivityController<SubPageActivity> host = Robolectric.buildActivity(SubPageActivity.class, subPage);
        MainApplication previous = MainApplication.instance;
        MainApplication.instance = new MainApplication() {{ attachBaseContext(app); }};  // the app's process
        try {
            host.setup();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);  // the card list is laid out and its cards bound
            View page = null;
            for (Fragment shown : host.get().getSupportFragmentManager().getFragments()) {
                if (shown instanceof WifiPageFragment) page = shown.getView();
            }
            TextView summary = page.findViewById(R.id.text_view_summary);
            assertEquals(app.getString(R.string.wifi_main_page_wifi_connected, "HomeNet"), summary.getText().toString());
            TextView security = page.findViewById(R.id.text_view_wifi_sub_info_security_level);
            assertEquals("WPA2-PSK", security.getText().toString());
        } finally {
            AdPolicyProvider.sharedPolicy = adPolicy;
            WifiNetworkTrigger.INSTANCE.callback.onLost(network);
            WifiNetworkTrigger.INSTANCE.release();
            EventBusHolder.event.unregister(WifiController.INSTANCE);  // for the next test that initializes it
            host.pause().stop().destroy();
            MainApplication.instance = previous;
        }
    }

    @Test
    public void scanResultsStartNoFurtherScan() {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        FishingInitializer.INSTANCE.initialize();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        if (EventBusHolder.event.isRegistered(WifiController.INSTANCE)) {
            EventBusHolder.event.unregister(WifiController.INSTANCE);
        }
        WifiController.INSTANCE.initialize();
        ScanStarts scans = new ScanStarts();
        EventTaxiHub.registerTaxiDestination(PageFragmentType.WifiPageFragment2, scans);
        try {
            WifiPageFragment page = new WifiPageFragment();
            page.onEvent(new Event(EventType.WifiScanResultsAvailable));
            assertEquals(0, scans.count);

            ParamMap granted = new ParamMap(WifiPageTest.class);
            granted.put(ParamKey.RequestPermissionsResultRequestCode, 3008);
            granted.put(ParamKey.IsSuccess, true);
            page.onEvent(new Event(EventType.onRequestPermissionsResult, granted));
            assertEquals(1, scans.count);
        } finally {
            EventTaxiHub.unregisterTaxiDestination(PageFragmentType.WifiPageFragment2, scans);
            EventBusHolder.event.unregister(WifiController.INSTANCE);
        }
    }

    /** Counts the scans that WifiController starts. */
    public static class ScanStarts {
        int count;

        @Subscribe
        public void onEvent(Event event) {
            if (event.type == EventType.WifiScanStart) count++;
        }
    }
}
