/*
 * Compares networks by how many connection events each had in the last month, smaller count first;
 * every comparison runs two database counts.
 */
package wifi;

import app.wifi.WifiNetworkInfo;

import java.util.Comparator;

/**
 * 按最近一个月的连接历史次数比较，次数少的在前（升序）。
 */
public final class HistoryCountComparator implements Comparator<WifiNetworkInfo> {
    @Override
    public int compare(WifiNetworkInfo o1, WifiNetworkInfo o2) {
        return Long.compare(NetworkHistory.getMonthAgoConnectedHistoryCount(o1.getSSID(), o1.getBSSID()),
                NetworkHistory.getMonthAgoConnectedHistoryCount(o2.getSSID(), o2.getBSSID()));
    }
}
