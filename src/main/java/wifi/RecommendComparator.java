/*
 * Ranks networks by the favorite comparator, then by the configured comparator when that one
 * returns 0, reusing both from the SortManager map. The returned value is the favorite result, or
 * the configured result when favorites tie.
 */
package wifi;

import app.wifi.WifiNetworkInfo;

import java.util.Comparator;

/**
 * 推荐排序比较
 * 依次按收藏网络、已配置网络、信号强度、安全性进行排序
 */
public final class RecommendComparator implements Comparator<WifiNetworkInfo> {
    public final SortManager sortManager;

    public RecommendComparator(SortManager sortManager) {
        this.sortManager = sortManager;
    }

    @Override
    public int compare(WifiNetworkInfo o1, WifiNetworkInfo o2) {
        // The favorite comparator already falls back to signal and security, so it returns 0 only
        // when favorite status, signal and security all tie.
        int result = ((Comparator) SortManager.getComparatorMap(sortManager).get(SortManager.SortType.SORT_FAVORITE)).compare(o1, o2);
        if (0 == result) {
            result = ((Comparator) SortManager.getComparatorMap(sortManager).get(SortManager.SortType.SORT_CONFIGURED)).compare(o1, o2);
        }
        if (0 == result) {
            int rssiR = ((Comparator) SortManager.getComparatorMap(sortManager).get(SortManager.SortType.SORT_RSSI)).compare(o1, o2);
        }
        if (0 == result) {
            int secureR = ((Comparator) SortManager.getComparatorMap(sortManager).get(SortManager.SortType.SORT_PROTECT_LEVEL)).compare(o1, o2);
        }
        return result;
    }
}
