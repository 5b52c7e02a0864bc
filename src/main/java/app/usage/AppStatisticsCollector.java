package app.usage;

import android.app.usage.UsageStatsManager;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.logging.HtmlLogger;
import usagestats.UsageEntry;
import usagestats.UsageStatsReader;

/**
 * Reads the per-app usage of a time window from the system usage statistics.
 */
public final class AppStatisticsCollector {
    public static final Companion Companion = new Companion();

    private AppStatisticsCollector() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Each app used in [beginTime, endTime) with its last use and foreground time, in ms. */
        public JSONArray collectUsage(Context context, long beginTime, long endTime) {
            JSONArray apps = new JSONArray();
            for (UsageEntry entry : new UsageStatsReader(context).queryUsageStats(UsageStatsManager.INTERVAL_DAILY, beginTime, endTime)) {
                if (entry.totalTimeInForeground <= 0) {
                    continue;
                }
                try {
                    apps.put(new JSONObject()
                            .put("package_name", entry.packageName)
                            .put("last_time_used", entry.lastTimeUsed)
                            .put("foreground_time", entry.totalTimeInForeground));
                } catch (JSONException e) {
                    HtmlLogger.e(e.getMessage());
                }
            }
            return apps;
        }

        /** Writes the usage of the window to the debug log, one app a line. */
        public void showUsageDebugLog(Context context, long beginTime, long endTime) {
            if (context == null) {
                return;
            }
            JSONArray apps = collectUsage(context, beginTime, endTime);
            HtmlLogger.d("usage " + beginTime + " ~ " + endTime + " : " + apps.length() + " apps");
            for (int i = 0; i < apps.length(); i++) {
                HtmlLogger.d(apps.optJSONObject(i).toString());
            }
        }
    }
}
