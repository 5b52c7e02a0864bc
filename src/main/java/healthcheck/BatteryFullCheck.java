/*
 * Returns Normal only when the BatteryMonitor percentage, cut to an int, equals exactly 100; every
 * other level gives Warning.
 */
package healthcheck;

import android.content.Context;

import app.trigger.BatteryMonitor;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;

public class BatteryFullCheck extends CachedIssueEvaluator {

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        // The cast happens before the comparison, so 99.9 becomes 99 and is rated Warning.
        int batteryPercentage = (int) BatteryMonitor.getInstance().getCurrentBatteryPercentage();
        if (batteryPercentage == 100) {
            return IssueStatus.Normal;
        } else {
            return IssueStatus.Warning;
        }
    }
}
