package app.wifi;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Callback of the Q+ Wi-Fi request: binds the process to the requested network while it is
 * available.
 */
public final class BulkProgress extends ConnectivityManager.NetworkCallback {
    public final ConnectivityManager connectivityManager;

    public BulkProgress(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public void onAvailable(Network network) {
        connectivityManager.bindProcessToNetwork(network);
    }

    @Override
    public void onLost(Network network) {
        connectivityManager.bindProcessToNetwork(null);
    }
}
