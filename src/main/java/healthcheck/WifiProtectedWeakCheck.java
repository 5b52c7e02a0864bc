/*
 * Warns when Wi-Fi is on and the connected network, as WifiHelper describes it, is protected and
 * has a BAD or UNSTABLE RSSI level. Every other case, including Wi-Fi off, is Normal. getText
 * gives the current connection's SSID for display, or null when Wi-Fi is off or not connected.
 */
package healthcheck;

import android.content.Context;
import android.net.wifi.WifiInfo;

import app.util4.WifiUtils;
import app.util4.WifiUtils.RssiLevel;
import app.wifi.WifiHelper;
import app.wifi.WifiNetworkInfo;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;
import safety.issue.TextProvider;

public final class WifiProtectedWeakCheck extends CachedIssueEvaluator implements TextProvider {

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        if (WifiUtils.isWifiEnabled(context)) {
            WifiNetworkInfo wifiInfo = WifiHelper.INSTANCE.getConnectedWifiInfo(context);
            // A null result falls through to Normal, as does an unprotected network.
            if (wifiInfo != null) {
                if (WifiUtils.isProtectedWifi(wifiInfo.getCapabilities())) {
                    if (RssiLevel.BAD.isInRange(wifiInfo.getRssi()) || RssiLevel.UNSTABLE.isInRange(wifiInfo.getRssi())) {
                        return IssueStatus.Warning;
                    }
                }
            }
        }

        return IssueStatus.Normal;
    }

    @Override
    public String getText(Context context) {
        if (WifiUtils.isWifiEnabled(context)) {
            if (WifiHelper.isWifiConnected(context)) {
                WifiInfo info = WifiHelper.getConnectionInfo(context);
                // Android's WifiInfo.getSSID may wrap the name in double quotes; that raw value
                // goes through escapeQuotation before it is returned.
                return WifiUtils.escapeQuotation(info.getSSID());
            }
        }

        return null;
    }
}
