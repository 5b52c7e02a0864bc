/*
 * Warns when the BatteryMonitor charge is below 40 and returns Normal from 40 up; getPercent
 * exposes the same reading cut to an int.
 */
package healthcheck;

import android.content.Context;

import app.trigger.BatteryMonitor;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;
import safety.issue.PercentIssue;

public final class LowBatteryCheck extends CachedIssueEvaluator implements PercentIssue {

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        // Compared before the cast: 39.9 warns, and getPercent shows it as 39.
        if (BatteryMonitor.getInstance().getCurrentBatteryPercentage() < 40) {
            return IssueStatus.Warning;
        } else {
            return IssueStatus.Normal;
        }
    }

    @Override
    public int getPercent() {
        return (int) BatteryMonitor.getInstance().getCurrentBatteryPercentage();
    }
}
