/*
 * Rates battery health from BatteryMonitor. Warning comes from an overheat health code, or from a
 * temperature of at least 40 while charge is below 100. Anything else is Normal. The two
 * getTemperature overloads pass the monitor's readings through for display.
 */
package healthcheck;

import android.content.Context;
import android.os.BatteryManager;

import app.trigger.BatteryMonitor;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;
import safety.issue.TemperatureIssue;

public final class BatteryHealthCheck extends CachedIssueEvaluator implements TemperatureIssue {

    /**
     * Inclusive limit: a reading of exactly 40 already counts as hot.
     */
    private static final float THRES_TEMP = 40f;

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        if (BatteryMonitor.getInstance().getCurrentHealth() == BatteryManager.BATTERY_HEALTH_OVERHEAT) {
            return IssueStatus.Warning;
        } else if (BatteryMonitor.getInstance().getCurrentBatteryTemperature(true) >= THRES_TEMP
                && BatteryMonitor.getInstance().getCurrentBatteryPercentage() < 100) {
            // Reached only when health is not overheat, the reading is at least THRES_TEMP and
            // charge is below 100; a reading of 42 at 100 percent stays Normal.
            return IssueStatus.Warning;
        } else {
            return IssueStatus.Normal;
        }
    }

    @Override
    public float getTemperature() {
        // Locale-based reading; the status check itself always reads with isAppContext set to
        // true.
        return BatteryMonitor.getInstance().getCurrentBatteryTemperatureByLocale();
    }

    @Override
    public float getTemperature(boolean isAppContext) {
        return BatteryMonitor.getInstance().getCurrentBatteryTemperature(isAppContext);
    }
}
