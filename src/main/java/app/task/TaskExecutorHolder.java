package app.task;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import com.dorvira.alyac.MainApplication;

import app.logging.HtmlLogger;
import app.usage.AppStatisticsCollector;
import reporting.Reporter;
import statistics.ExecutorProvider;
import statistics.StatisticsClient;

/**
 * The installed-app usage statistics: collect reads the last day's usage, send posts what was
 * collected to the app statistics address. Both run on this holder's own executor.
 */
public enum TaskExecutorHolder implements Reporter, ExecutorProvider {
    INSTANCE;

    private static final int COLLECTED_INFO_VERSION = 1;
    private static final String DATA_TYPE = "app_statistics";

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private JSONArray collected;

    @Override
    public ExecutorService getExecutor() {
        return executor;
    }

    @Override
    public synchronized void collect() {
        Context context = MainApplication.getInstance();
        long now = System.currentTimeMillis();
        collected = AppStatisticsCollector.Companion.collectUsage(context, now - TimeUnit.DAYS.toMillis(1), now);
    }

    /** Sends the last collection; it is kept until a send succeeds. */
    @Override
    public synchronized void send() {
        if (collected == null || collected.length() == 0) {
            return;
        }
        JSONObject statistics = StatisticsClient.INSTANCE.getDefaultStatisticsJSONObject(COLLECTED_INFO_VERSION);
        try {
            statistics.put("apps", collected);
        } catch (JSONException e) {
            HtmlLogger.e(e.getMessage());
            return;
        }
        if (StatisticsClient.INSTANCE.sendData(StatisticsClient.APP_STATISTIC_URL, DATA_TYPE, statistics.toString())) {
            collected = null;
        }
    }
}
