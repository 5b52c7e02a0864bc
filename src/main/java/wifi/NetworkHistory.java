/*
 * Queries stored WifiEvent rows with event_id 1 for one network over the past month, either as a
 * count or as a list. Both methods build their filter with getHistoryQueryCondition, then limit
 * timestamp to the window from one calendar month ago until now through QueryHelper.
 */
package wifi;

import app.events.WifiEvent;
import app.events.WifiEventAdapter;
import sysinfo.db.QueryHelper;

import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 网络连接历史相关信息管理
 * 包括：一个月内的连接次数与连接记录
 */
public class NetworkHistory {
    /**
     * A null ssid or bssid adds no condition, so that field matches any value; with both null,
     * every event with the given id matches.
     */
    public static List<SQLOperator> getHistoryQueryCondition(String ssid, String bssid, int eventId) {
        ArrayList<SQLOperator> con = new ArrayList<>();
        con.add(WifiEventAdapter.event_id.eq(eventId));
        if (ssid != null) {
            con.add(WifiEventAdapter.ssid.eq(ssid));
        }
        if (bssid != null) {
            con.add(WifiEventAdapter.bssid.eq(bssid));
        }
        return con;
    }

    /**
     * 获取指定网络一个月内连接历史记录次数
     */
    public static long getMonthAgoConnectedHistoryCount(String ssid, String bssid) {
        QueryHelper helper = new QueryHelper((Class<BaseModel>) (Class) WifiEvent.class);
        List<SQLOperator> condition = getHistoryQueryCondition(ssid, bssid, 1);
        Calendar monthAgo = Calendar.getInstance();
        // Calendar subtracts a calendar month, not a fixed number of days, clamping the day of
        // month when the earlier month is shorter and keeping the time of day.
        monthAgo.add(Calendar.MONTH, -1);
        return helper.getWhereTimeRangeCount(
                condition,
                WifiEventAdapter.timestamp,
                monthAgo.getTimeInMillis(),
                System.currentTimeMillis());
    }

    /**
     * 获取指定网络一个月内的连接历史记录
     */
    public static List<WifiEvent> getMonthAgoConnectedHistoryList(String ssid, String bssid) {
        QueryHelper helper = new QueryHelper((Class<BaseModel>) (Class) WifiEvent.class);
        List<SQLOperator> condition = getHistoryQueryCondition(ssid, bssid, 1);
        Calendar monthAgo = Calendar.getInstance();
        monthAgo.add(Calendar.MONTH, -1);
        // Same filter and window as the count above, returning the rows; the cast assumes
        // QueryHelper yields WifiEvent objects for this class.
        return (List<WifiEvent>) helper.getWhereTimeRange(
                condition,
                WifiEventAdapter.timestamp,
                monthAgo.getTimeInMillis(),
                System.currentTimeMillis(),
                false);
    }

}
