package app.trigger;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiInfo;

import app.core.StateTrigger;

/**
 * Wi-Fi connection state from S on, fed by WifiNetworkCallback while prepared; it fires on connect,
 * on a change of network and on loss.
 */
public final class WifiNetworkTrigger extends StateTrigger {
    public static final WifiNetworkTrigger INSTANCE = new WifiNetworkTrigger();

    public static boolean connected;
    public static boolean notifyPending;
    public static WifiInfo wifiInfo;

    public WifiNetworkCallback callback;

    private WifiNetworkTrigger() {
        super(false);
    }

    public boolean isConnected() {
        return connected;
    }

    public WifiInfo getWifiInfo() {
        return wifiInfo;
    }

    @Override
    public void prepare() {
        if (!prepared.get()) {
            super.prepare();
            callback = new WifiNetworkCallback();
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build();
            ((ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE))
                    .registerNetworkCallback(request, callback);
        }
    }

    @Override
    public void release() {
        if (prepared.get()) {
            super.release();
            ((ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE))
                    .unregisterNetworkCallback(callback);
            callback = null;
        }
    }
}
