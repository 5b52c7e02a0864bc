/*
 * Checks a newly connected Wi-Fi network and may notify about it. The start intent's "bssid" extra
 * is matched against scan results and configured networks, and the stored connection date is
 * looked up. These are combined into a WifiListItem, whose security rank chooses which notify
 * setting decides if a connected notification is posted. That notification opens
 * AYWifiConnectedActivity with the item. Each branch of onStart ends with stopSelf, so each start
 * handles one network, and binding is refused.
 */
package com.dorvira.alyac;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.IBinder;

import com.dorvira.alyac.database.types.AYWifiConnectionDate;
import com.dorvira.alyac.notification.NotificationBuilder;
import com.dorvira.alyac.notification.NotificationHelper;
import com.dorvira.alyac.notification.NotificationType;
import com.dorvira.alyac.ui.helper.NotificationBuilders;
import com.dorvira.alyac.ui.premium.wifi.AYWifiConnectedActivity;
import com.dorvira.alyac.ui.premium.wifi.WifiListItem;
import com.dorvira.alyac.util.PermissionChecker;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AYNetSecurityService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service runs only through start intents.
        return null;
    }

    private void showConnectedNotification(WifiListItem wifiListItem) {
        NotificationBuilder builder = new NotificationBuilder();
        // The same id, 24576, is passed when posting below.
        builder.id = 24576;
        builder.title = getString(R.string.wifi_connected_notification_title);
        builder.message = getString(R.string.wifi_connected_notification_message);
        builder.icon = R.drawable.ic_noti;
        builder.buttonText = getString(R.string.custom_notification_button_ok);
        builder.buttonBackground = R.drawable.notification_button_background_green_selector;
        Notification notification = NotificationBuilders.createCustomNotification(null, builder.build(), getApplicationContext());
        Context applicationContext = getApplicationContext();
        Intent intent = new Intent(getApplicationContext(), AYWifiConnectedActivity.class);
        // The whole WifiListItem travels as an extra, so the activity receives the scan result,
        // configuration and date together.
        intent.putExtra(AYWifiConnectedActivity.EXTRA_WIFI_INFO, wifiListItem);
        NotificationHelper.postNotification(applicationContext, 24576, notification, intent, NotificationType.WIFI_CONNECTED);
    }

    @Override
    public void onStart(Intent intent, int i) {
        // Without a BSSID there is nothing to match, so the service stops at once.
        String stringExtra = intent.getStringExtra("bssid");
        if (stringExtra == null) {
            stopSelf();
        } else if (PermissionChecker.hasPermission(getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION")) {
            WifiManager wifiManager = (WifiManager) getSystemService("wifi");
            if (wifiManager == null) {
                stopSelf();
                return;
            }
            ScanResult scanResult = null;
            // The first scan result whose BSSID equals the extra is kept; a null list or no match
            // leads to stopSelf with no notification.
            List<ScanResult> scanResults = wifiManager.getScanResults();
            if (scanResults != null) {
                Iterator<ScanResult> it = scanResults.iterator();
                while (it.hasNext()) {
                    ScanResult candidate = it.next();
                    if (candidate != null && candidate.BSSID != null && stringExtra.equals(candidate.BSSID)) {
                        scanResult = candidate;
                        break;
                    }
                }
            }
            if (scanResult != null) {
                WifiConfiguration wifiConfiguration = null;
                // SSID matches keep overwriting, so the last matching configured network wins
                // unless a BSSID match ends the loop first.
                // With Wi-Fi off no configured networks are reported, so none is matched.
                List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
                // A null configured-network list is treated as empty, leaving the configuration
                // null.
                Iterator<WifiConfiguration> configs = configuredNetworks != null ? configuredNetworks.iterator() : Collections.<WifiConfiguration>emptyIterator();
                while (configs.hasNext()) {
                    WifiConfiguration configuredNetwork = configs.next();
                    if (configuredNetwork.SSID != null && configuredNetwork.SSID.equals(scanResult.SSID)) {
                        wifiConfiguration = configuredNetwork;
                    }
                    // A BSSID match is exact, so it ends the search.
                    if (configuredNetwork.BSSID != null && configuredNetwork.BSSID.length() != 0) {
                        // Quotes are stripped from the stored BSSID before comparing it with the
                        // extra.
                        if (configuredNetwork.BSSID.replaceAll("\"", "").equals(stringExtra)) {
                            wifiConfiguration = configuredNetwork;
                            break;
                        }
                    }
                }
                Map wifiConnectionDates = AYPremiumApp.getInstance().getWifiConnectionDates();
                // The connection date stays null for a BSSID with no recorded date.
                AYWifiConnectionDate aYWifiConnectionDate = wifiConnectionDates.containsKey(stringExtra) ? (AYWifiConnectionDate) wifiConnectionDates.get(stringExtra) : null;
                // The item can be built with a null configuration and a null date.
                WifiListItem wifiListItem = new WifiListItem(scanResult, wifiConfiguration, aYWifiConnectionDate);
                // Ranks -1 and 0 share the low-security setting, 1 uses medium and 2 uses high;
                // any other rank never notifies. For example, rank 1 with wifiNotifyMedium off
                // posts nothing and the service just stops.
                switch (wifiListItem.getSecurityRank()) {
                    case -1:
                    case 0:
                        if (AYApp.getApp().getSettings().wifiNotifyLow().value.booleanValue()) {
                            showConnectedNotification(wifiListItem);
                            break;
                        }
                        break;
                    case 1:
                        if (AYApp.getApp().getSettings().wifiNotifyMedium().value.booleanValue()) {
                            showConnectedNotification(wifiListItem);
                            break;
                        }
                        break;
                    case 2:
                        if (AYApp.getApp().getSettings().wifiNotifyHigh().value.booleanValue()) {
                            showConnectedNotification(wifiListItem);
                            break;
                        }
                        break;
                    default:
                        break;
                }
                stopSelf();
                return;
            }
            stopSelf();
        } else {
            stopSelf();
        }
    }
}
