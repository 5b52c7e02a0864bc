/*
 * Rates Wi-Fi signal strength: Normal only when Wi-Fi is enabled and the connection's RSSI falls
 * in the GOOD or NORMAL range. Anything else, including any exception raised while reading, is
 * Warning.
 */
package healthcheck;

import android.content.Context;
import android.net.wifi.WifiInfo;

import app.log.Logger2;
import app.util4.WifiUtils;
import app.util4.WifiUtils.RssiLevel;
import app.wifi.WifiHelper;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;

public final class WifiSignalCheck extends CachedIssueEvaluator {

    /**
     * WIFI가 꺼져있거나, 신호세기가 BAD 또는 UNSTABLE 정도일 때 경고를 준다.
     */
    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        try {
            if (WifiUtils.isWifiEnabled(context)) {
                WifiInfo wifiInfo = WifiHelper.getConnectionInfo(context);
                if (RssiLevel.GOOD.isInRange(wifiInfo.getRssi()) || RssiLevel.NORMAL.isInRange(wifiInfo.getRssi())) {
                    return IssueStatus.Normal;
                }
            }

        } catch (Exception e) {
            // Exceptions, for instance from a failed connection lookup, are logged and then fall
            // through to Warning instead of propagating.
            Logger2.exception(e);
        }

        return IssueStatus.Warning;
    }
}
