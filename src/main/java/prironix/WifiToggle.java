/*
 * Reports and switches Wi-Fi through the WifiManager, fetched from the application context on
 * every call.
 */
package prironix;

import android.content.Context;
import android.net.wifi.WifiManager;

public class WifiToggle implements Toggle {
    @Override
    public boolean isAvailable(Context context) {
        return true;
    }

    @Override
    public boolean isEnabled(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
        // 3 is WIFI_STATE_ENABLED. The enabling, disabling and unknown states all read as off.
        return wifiManager.getWifiState() == 3;
    }

    @Override
    public void on(Context context) {
        ((WifiManager) context.getApplicationContext().getSystemService("wifi")).setWifiEnabled(true);
    }

    @Override
    public void off(Context context) {
        ((WifiManager) context.getApplicationContext().getSystemService("wifi")).setWifiEnabled(false);
    }
}
