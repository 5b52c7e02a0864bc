/*
 * Stores favorite networks as FavoriteWifiModel rows matched on both SSID and BSSID through
 * DBFlow, and offers add, list, lookup, remove and toggle on them. Toggle composes the lookup with
 * add or remove, so a network's favorite state flips on each call.
 */
package wifi;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.InvalidDBConfiguration;

import app.log.Logger2;
import app.wifi2.FavoriteWifiModel;
import app.wifi2.FavoriteWifiModelAdapter;
import sysinfo.db.QueryHelper;

import java.util.List;

/**
 * 收藏无线网络相关操作
 */
public class FavoriteNetworks {
    /**
     * 添加收藏网络
     */
    public static void addFavoriteNetwork(String ssid, String bssid) {
        // A database configuration error is logged and not rethrown, so callers see no exception
        // when the save cannot happen.
        try {
            new FavoriteWifiModel(ssid, bssid).save();
        } catch (InvalidDBConfiguration e) {
            Logger2.exception(e);
        }
    }

    /**
     * 获取收藏网络信息
     */
    public static List<FavoriteWifiModel> getFavoriteNetworkInfo() {
        // Returns every stored favorite row; the cast relies on QueryHelper producing
        // FavoriteWifiModel objects for this class.
        return (List<FavoriteWifiModel>) new QueryHelper((Class<BaseModel>) (Class) FavoriteWifiModel.class).get();
    }

    /**
     * 判断是否是收藏网络
     */
    public static boolean isFavoriteNetwork(String ssid, String bssid) {
        // Counts rows equal on both bssid and ssid; any nonzero count means favorite, so a row
        // with the same SSID but another BSSID does not match.
        return SQLite.select(Method.count())
                .from(FavoriteWifiModel.class)
                .where(
                        FavoriteWifiModelAdapter.bssid.eq(bssid),
                        FavoriteWifiModelAdapter.ssid.eq(ssid))
                .limit(1)
                .count() != 0;
    }

    /**
     * 移除收藏网络
     */
    public static void removeFavoriteNetwork(String ssid, String bssid) {
        // Deletes every row matching both values, not just the first.
        Delete.table(FavoriteWifiModel.class,
                FavoriteWifiModelAdapter.bssid.eq(bssid),
                FavoriteWifiModelAdapter.ssid.eq(ssid));
    }

    /**
     * 切换是否是收藏网络。
     * 本身是收藏网络，则移除收藏。
     * 不是收藏网络，则标记为收藏。
     */
    public static void toggleFavoriteNetwork(String ssid, String bssid) {
        // Example: a network not yet stored is added by the first call and removed again by the
        // second.
        if (isFavoriteNetwork(ssid, bssid)) {
            removeFavoriteNetwork(ssid, bssid);
        } else {
            addFavoriteNetwork(ssid, bssid);
        }
    }
}
