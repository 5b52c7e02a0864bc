/*
 * Rates battery optimization by combining the count of running battery-using apps with the
 * battery-optimized cleanup item's current status.
 */
package app.safety.status;

import android.content.Context;

import appusage.battery.BatteryUsageManager;
import app.safety.CleanupItem;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;

public class BatteryOptimizationEvaluator extends CachedIssueEvaluator {

	@Override
	public final IssueStatus doEvaluateStatus(Context context) {

		int useBatteryAppListCount = BatteryUsageManager.INSTANCE.getRunningBatteryUsingAppList().size();
		// Normal needs both conditions: an empty running list and the cleanup item at Warning. Any
		// other combination gives Warning.
		if (useBatteryAppListCount == 0 && CleanupItem.BatteryOptimized.getStatus().equals(IssueStatus.Warning)) {
			return IssueStatus.Normal;
		} else {
			return IssueStatus.Warning;
		}
	}
}
