package app.analytics;

import org.jetbrains.annotations.NotNull;

import analytics2.AnalyticsSendable;
import app.log.Logger2;

/**
 * The app's sink for ad log messages (impressions, clicks, errors): they go to the app log.
 */
public final class AnalyticsSendableImpl implements AnalyticsSendable {
    private static final String TAG = "AdLog";

    @Override
    public void sendLogMsg(@NotNull String logMsg) {
        Logger2.i(TAG, logMsg);
    }
}
