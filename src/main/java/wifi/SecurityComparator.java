/*
 * Puts the higher security level first, using levels that WifiUtils derives from each network's
 * capabilities string.
 */
package wifi;

import app.util4.WifiUtils;
import app.wifi.WifiNetworkInfo;

import java.util.Comparator;

/**
 * 安全级别比较
 */
public final class SecurityComparator implements Comparator<WifiNetworkInfo> {
    @Override
    public int compare(WifiNetworkInfo o1, WifiNetworkInfo o2) {
        WifiUtils.SecurityLevel securityLevel1 = WifiUtils.getSecurityLevel(o1.getCapabilities());
        WifiUtils.SecurityLevel securityLevel2 = WifiUtils.getSecurityLevel(o2.getCapabilities());

        // Identical levels tie; otherwise the larger getValue() wins, e.g. values 3 and 1 give -1,
        // placing o1 first.
        if (securityLevel1 == securityLevel2) {
            return 0;
        }
        return securityLevel1.getValue() >= securityLevel2.getValue() ? -1 : 1;
    }
}
