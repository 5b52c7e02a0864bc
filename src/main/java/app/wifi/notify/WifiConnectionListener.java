/*
 * Callbacks through which a Wi-Fi connection notifier reports favorite-network, private-DNS and
 * security-level findings to its owner.
 */
package app.wifi.notify;

import app.util4.WifiUtils;
import app.wifi.WifiNetworkInfo;

public interface WifiConnectionListener {
    void onConnectFavoriteWifi(WifiNetworkInfo favoriteWifi);
    void onFavoriteWifiNotFound();
    void onNotifyDns();
    void onNotifySecurityLevel(WifiUtils.SecurityLevel securityLevel, String ssid);
}
