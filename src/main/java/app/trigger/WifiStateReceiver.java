/*
 * Copies Wi-Fi broadcasts into the WifiStateMonitor's fields and fires it. Wi-Fi state and
 * supplicant changes update the connection info, and supplicant changes also update the error code
 * and state. Network changes update the network info. Other actions fire nothing.
 */
package app.trigger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public final class WifiStateReceiver extends BroadcastReceiver {
    public final WifiStateMonitor owner;

    public WifiStateReceiver(WifiStateMonitor owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is stored for every broadcast, including actions that are not handled below.
        owner.lastAction = intent.getAction();
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(owner.lastAction) || WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(owner.lastAction)) {
            // Locks on the monitor class, so concurrent Wi-Fi or supplicant updates to the owner's
            // fields run one at a time.
            synchronized (WifiStateMonitor.class) {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // Keeps the previous connection info unless the new one has a non-empty SSID other
                // than Android's "<unknown ssid>" placeholder.
                if (wifiInfo != null && wifiInfo.getSSID() != null && !wifiInfo.getSSID().isEmpty() && !wifiInfo.getSSID().equals("<unknown ssid>")) {
                    owner.wifiInfo = wifiInfo;
                }
                if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(owner.lastAction)) {
                    // The error code is -1 when the broadcast carries no supplicant error.
                    owner.authErrorCode = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1);
                    owner.supplicantState = (SupplicantState) intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
                }
                owner.onTrigger(owner);
            }
        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(owner.lastAction)) {
            // The network info is taken from the intent extra, and this path runs outside the
            // class lock.
            owner.networkInfo = (NetworkInfo) intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            owner.onTrigger(owner);
        }
    }
}
