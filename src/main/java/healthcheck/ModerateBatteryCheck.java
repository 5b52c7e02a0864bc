/*
 * Returns Normal while the BatteryMonitor charge is at most 70 and Warning above that; getPercent
 * reports the same reading cut to an int.
 */
package healthcheck;

import android.content.Context;

import app.trigger.BatteryMonitor;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;
import safety.issue.PercentIssue;

public final class ModerateBatteryCheck extends CachedIssueEvaluator implements PercentIssue {

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        // Compared before the cast, so 70.5 warns even though getPercent shows 70.
        if (BatteryMonitor.getInstance().getCurrentBatteryPercentage() <= 70) {
            return IssueStatus.Normal;
        } else {
            return IssueStatus.Warning;
        }
    }

    @Override
    public int getPercent() {
        return (int) BatteryMonitor.getInstance().getCurrentBatteryPercentage();
    }
}
