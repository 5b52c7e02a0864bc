/*
 * Warns when WifiHelper reports no Wi-Fi connection and otherwise returns Normal. getCount instead
 * gives the size of WifiHelper's scanned network list, which the status does not use.
 */
package healthcheck;

import android.content.Context;

import app.wifi.WifiHelper;
import safety.issue.CachedIssueEvaluator;
import safety.issue.CountIssue;
import safety.issue.IssueStatus;

public final class WifiConnectedCheck extends CachedIssueEvaluator implements CountIssue {

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        if (!WifiHelper.isWifiConnected(context)) {
            return IssueStatus.Warning;
        }

        return IssueStatus.Normal;
    }

    @Override
    public int getCount() {
        return WifiHelper.INSTANCE.getScannedWifiList().size();
    }
}
