/*
 * Rates battery optimization by how long ago it last ran, based on a timestamp stored on
 * PublicBoard. It also exposes, for display, the battery-using app count, the optimized amount and
 * the battery temperature from BatteryMonitor. The status is Warning when optimization never ran
 * or last ran 30 minutes or more ago.
 */
package app.safety;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import board.BoardKey;
import board.PublicBoard;
import app.trigger.BatteryMonitor;
import safety.issue.AnalysedDateIssue;
import safety.issue.CachedIssueEvaluator;
import safety.issue.CountIssue;
import safety.issue.IssueStatus;
import safety.issue.TemperatureIssue;
import safety.issue.TimeIssue;

public final class BatteryOptimizedEvaluator extends CachedIssueEvaluator implements AnalysedDateIssue, CountIssue, TimeIssue, TemperatureIssue {
    /**
     * 30 minutes is 1,800,000 ms. An elapsed time exactly equal to it already counts as stale.
     */
    public static final long REFRESH_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(30L);

    @Override // safety.issue.CachedIssueEvaluator
    public final IssueStatus doEvaluateStatus(Context context) {
        long elapsedSinceOptimized = elapsedSinceOptimized();
        // -1 is the never-ran sentinel from elapsedSinceOptimized. For example, 10 minutes elapsed
        // (600,000 ms) gives Normal, and 45 minutes gives Warning.
        return (elapsedSinceOptimized == -1 || elapsedSinceOptimized >= REFRESH_INTERVAL_MILLIS) ? IssueStatus.Warning : IssueStatus.Normal;
    }

    @Override // safety.issue.AnalysedDateIssue
    public long getAnalysedDate() {
        // Returns elapsed milliseconds, or -1, rather than an absolute timestamp.
        return elapsedSinceOptimized();
    }

    @Override // safety.issue.CountIssue
    public int getCount() {
        return PublicBoard.INSTANCE.read(BoardKey.BatteryUsingAppCount, 0).intValue();
    }

    @Override // safety.issue.TemperatureIssue
    public float getTemperature() {
        return BatteryMonitor.getInstance().getCurrentBatteryTemperatureByLocale();
    }

    @Override // safety.issue.TimeIssue
    public long getTime() {
        return PublicBoard.INSTANCE.read(BoardKey.BatteryOptimizedAmount, 0L).longValue();
    }

    @Override // safety.issue.TemperatureIssue
    public float getTemperature(boolean fahrenheit) {
        return BatteryMonitor.getInstance().getCurrentBatteryTemperature(fahrenheit);
    }

    // Milliseconds since the last battery optimization, or -1 if it never ran
    public static long elapsedSinceOptimized() {
        long now = System.currentTimeMillis();
        long batteryOptimizedTime = PublicBoard.INSTANCE.read(BoardKey.BatteryOptimizedTime, 0L).longValue();
        // A stored 0 matches the read default, so it is taken to mean the time was never written.
        if (batteryOptimizedTime == 0) {
            return -1L;
        }
        return now - batteryOptimizedTime;
    }
}
