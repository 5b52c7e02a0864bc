/*
 * Single enum instance holding one comparator per SortType, created once in the constructor and
 * read through get or getComparatorMap. The favorite, configured and recommend comparators receive
 * this instance and look up the RSSI and security comparators from the same map at compare time,
 * so those entries must stay present.
 */
package wifi;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import app.wifi.WifiNetworkInfo;

/**
 * 无线网络排序比较器管理中心。
 */
public enum SortManager {
    INSTANCE;

    public enum SortType {
        SORT_RSSI,
        SORT_PROTECT_LEVEL,
        SORT_PROTECT_LEVEL_REVERSE_ORDER,       //安全级别逆序，安全性更好的排到后面
        SORT_FAVORITE,
        SORT_CONFIGURED,
        SORT_RECOMMEND,
        SORT_CONNECT_HISTORY_COUNT, //连接次数，次数多的排在前面
    }

    /**
     * Every SortType gets an entry in the constructor; comparators that fetch entries cast and
     * call them directly, so a missing entry fails with a null.
     */
    private Map<SortType, Comparator<WifiNetworkInfo>> mSortComparatorMap = new HashMap<>();

    SortManager() {
        mSortComparatorMap.put(SortType.SORT_RSSI, new RssiComparator());
        mSortComparatorMap.put(SortType.SORT_PROTECT_LEVEL, new SecurityComparator());
        // Reversing the security comparator places weaker security first.
        mSortComparatorMap.put(SortType.SORT_PROTECT_LEVEL_REVERSE_ORDER, Collections.reverseOrder(new SecurityComparator()));
        // Passing this during construction is harmless only because these comparators read the map
        // at compare time, after it is filled.
        mSortComparatorMap.put(SortType.SORT_FAVORITE, new FavoriteComparator(this));
        mSortComparatorMap.put(SortType.SORT_CONFIGURED, new ConfiguredComparator(this));
        mSortComparatorMap.put(SortType.SORT_RECOMMEND, new RecommendComparator(this));
        // Reversing the ascending history comparator puts networks with more connections in the
        // last month first.
        mSortComparatorMap.put(SortType.SORT_CONNECT_HISTORY_COUNT, Collections.reverseOrder(new HistoryCountComparator()));
    }

    /**
     * 供各比较器访问比较器映射表
     */
    public static Map getComparatorMap(SortManager sortManager) {
        return sortManager.mSortComparatorMap;
    }

    public Comparator<WifiNetworkInfo> get(SortType type) {
        return mSortComparatorMap.get(type);
    }
}
