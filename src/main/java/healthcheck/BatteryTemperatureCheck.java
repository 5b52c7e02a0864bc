/*
 * Warns when the BatteryMonitor temperature, read with isAppContext true, is above 35, and
 * otherwise returns Normal. The getTemperature overloads pass the same monitor readings through
 * for display.
 */
package healthcheck;

import android.content.Context;

import app.trigger.BatteryMonitor;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;
import safety.issue.TemperatureIssue;

public final class BatteryTemperatureCheck extends CachedIssueEvaluator implements TemperatureIssue {

    private static final float THRES_TEMP = 35.0F;

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        // Strict comparison: exactly 35.0 is Normal, while 35.1 is Warning.
        if (BatteryMonitor.getInstance().getCurrentBatteryTemperature(true) > THRES_TEMP) {
            return IssueStatus.Warning;
        }

        return IssueStatus.Normal;
    }

    @Override
    public float getTemperature() {
        return BatteryMonitor.getInstance().getCurrentBatteryTemperatureByLocale();
    }

    @Override
    public float getTemperature(boolean isAppContext) {
        return BatteryMonitor.getInstance().getCurrentBatteryTemperature(isAppContext);
    }
}
