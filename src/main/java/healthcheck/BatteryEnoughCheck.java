/*
 * Rates charge level from the shared BatteryMonitor singleton and reports the same reading as the
 * percentage attached to the issue.
 */
package healthcheck;

import android.content.Context;

import app.trigger.BatteryMonitor;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;
import safety.issue.PercentIssue;

public final class BatteryEnoughCheck extends CachedIssueEvaluator implements PercentIssue {

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        // Any reading at or below 100 is Normal; only a value above 100 gives Warning.
        if (BatteryMonitor.getInstance().getCurrentBatteryPercentage() <= 100) {
            return IssueStatus.Normal;
        } else {
            return IssueStatus.Warning;
        }
    }

    @Override
    public int getPercent() {
        // If the reading is fractional, the cast drops the fraction, so 87.9 becomes 87.
        return (int) BatteryMonitor.getInstance().getCurrentBatteryPercentage();
    }
}
