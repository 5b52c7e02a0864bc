package app.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

/**
 * Before S: when the network just added by the connector fails to authenticate, its saved
 * configuration is removed so the wrong password is not kept.
 */
public final class WifiAuthErrorReceiver extends BroadcastReceiver {
    public final WifiConnector connector;

    public WifiAuthErrorReceiver(WifiConnector connector) {
        this.connector = connector;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(intent.getAction())
                && intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1) == WifiManager.ERROR_AUTHENTICATING
                && connector.connectedNetworkId > -1) {
            connector.removeNetwork(connector.connectedNetworkId);
            connector.connectedNetworkId = -1;
        }
    }
}
