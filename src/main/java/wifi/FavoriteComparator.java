/*
 * Puts favorite networks first, falling back to signal strength and then security from the
 * SortManager map when favorite status does not decide.
 */
package wifi;

import app.wifi.WifiNetworkInfo;

import java.util.Comparator;

/**
 * 收藏无线网络优先
 * 信号更好的网络优先
 * 安全性更好的网络优先
 */
public final class FavoriteComparator implements Comparator<WifiNetworkInfo> {
    public final SortManager sortManager;

    public FavoriteComparator(SortManager sortManager) {
        this.sortManager = sortManager;
    }

    @Override
    public int compare(WifiNetworkInfo o1, WifiNetworkInfo o2) {
        int result = 0;
        // When both are favorites this block is skipped; when neither is, neither branch fires;
        // either way result stays 0 for the tie-breakers.
        if (!(o1.isFavorite() && o2.isFavorite())) {
            if (o1.isFavorite()) {
                result = -1;
            } else if (o2.isFavorite()) {
                result = 1;
            }
        }

        if (result == 0) {
            result = ((Comparator) SortManager.getComparatorMap(sortManager).get(SortManager.SortType.SORT_RSSI)).compare(o1, o2);
        }

        if (result == 0) {
            result = ((Comparator) SortManager.getComparatorMap(sortManager).get(SortManager.SortType.SORT_PROTECT_LEVEL)).compare(o1, o2);
        }

        return result;
    }
}
