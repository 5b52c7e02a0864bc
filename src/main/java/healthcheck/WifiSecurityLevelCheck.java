/*
 * Warns when Wi-Fi is on and the security level that WifiUtils derives from the connected
 * network's capabilities string is LOW or lower by numeric value. Every other case, including
 * Wi-Fi off or no connected info, is Normal. getText gives the current connection's SSID for
 * display, or null when Wi-Fi is off or not connected.
 */
package healthcheck;

import android.content.Context;
import android.net.wifi.WifiInfo;

import app.util4.WifiUtils;
import app.util4.WifiUtils.SecurityLevel;
import app.wifi.WifiHelper;
import app.wifi.WifiNetworkInfo;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;
import safety.issue.TextProvider;

public final class WifiSecurityLevelCheck extends CachedIssueEvaluator implements TextProvider {

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        if (WifiUtils.isWifiEnabled(context)) {
            WifiNetworkInfo connectionInfo = WifiHelper.INSTANCE.getConnectedWifiInfo(context);
            if (connectionInfo != null) {
                String capabilities = connectionInfo.getCapabilities();
                SecurityLevel securityLevel = WifiUtils.getSecurityLevel(capabilities);

                // Compares numeric values, so LOW itself and any level with a smaller value both
                // warn.
                if (securityLevel.getValue() <= SecurityLevel.LOW.getValue()) {
                    return IssueStatus.Warning;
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
