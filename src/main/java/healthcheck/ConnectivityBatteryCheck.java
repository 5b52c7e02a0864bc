/*
 * Rates whether external power is connected, through PowerMonitor: connected is Normal and
 * unplugged is Warning. It also exposes BatteryMonitor temperature readings and a remaining-time
 * figure from BatteryRemainTimeManager, which uses the monitor's own context.
 */
package healthcheck;

import android.content.Context;

import app.trigger.BatteryMonitor;
import app.trigger.PowerMonitor;
import battery2.BatteryRemainTimeManager;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;
import safety.issue.TemperatureIssue;
import safety.issue.TimeIssue;

public class ConnectivityBatteryCheck extends CachedIssueEvaluator implements TemperatureIssue, TimeIssue {

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        // The context argument is ignored; the result depends only on static PowerMonitor state.
        if (PowerMonitor.isConnected()) {
            return IssueStatus.Normal;
        } else {
            return IssueStatus.Warning;
        }
    }

    @Override
    public float getTemperature() {
        return BatteryMonitor.getInstance().getCurrentBatteryTemperatureByLocale();
    }

    @Override
    public long getTime() {
        return BatteryRemainTimeManager.getBatteryRemainTimes(BatteryMonitor.getInstance().getContext(), true, true, true);
    }

    @Override
    public float getTemperature(boolean isAppContext) {
        return BatteryMonitor.getInstance().getCurrentBatteryTemperature(isAppContext);
    }
}
