/*
 * Orders networks so configured ones come first, then breaks ties with the RSSI comparator and
 * then the security comparator, both looked up in the shared SortManager map on every call.
 */
package wifi;

import app.wifi.WifiNetworkInfo;

import java.util.Comparator;

/**
 * 已配置无线网络优先
 * 信号更好的网络优先
 * 安全性更好的网络优先
 */
public final class ConfiguredComparator implements Comparator<WifiNetworkInfo> {
    public final SortManager sortManager;

    public ConfiguredComparator(SortManager sortManager) {
        this.sortManager = sortManager;
    }

    @Override
    public int compare(WifiNetworkInfo o1, WifiNetworkInfo o2) {
        int result = 0;
        // Only a mismatch decides here; if both or neither are configured, result stays 0 and the
        // tie-breakers run.
        if (o1.isConfiguredNetwork() != o2.isConfiguredNetwork()) {
            if (o1.isConfiguredNetwork()) {
                result = -1;
            } else if (o2.isConfiguredNetwork()) {
                result = 1;
            }
        }

        if (result == 0) {
            // A negative result puts o1 first, so the stronger signal wins before security is
            // consulted.
            result = ((Comparator) SortManager.getComparatorMap(sortManager).get(SortManager.SortType.SORT_RSSI)).compare(o1, o2);
        }

        if (result == 0) {
            result = ((Comparator) SortManager.getComparatorMap(sortManager).get(SortManager.SortType.SORT_PROTECT_LEVEL)).compare(o1, o2);
        }

        return result;
    }
}
