/*
 * Chooses one of three ids from queryIds by the battery-optimization evaluator: index 0 for a time
 * over five minutes, index 1 for a count of ten or more, otherwise index 2.
 */
package app.zenbeto;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.safety.CleanupItem;
import safety.issue.CountIssue;
import safety.issue.IssueEvaluator;
import safety.issue.TimeIssue;

public final class BatteryQueryIdSource implements QueryIdSource {

	/**
	 * Must be set with at least three entries before getQueryId runs.
	 */
	public List<String> queryIds;

	@Override
	public String getQueryId() {
		IssueEvaluator evaluator = CleanupItem.BatteryOptimized.getEvaluator();
		if (evaluator instanceof TimeIssue) {
			long duration = ((TimeIssue) evaluator).getTime();
			if (duration > TimeUnit.MINUTES.toMillis(5)) {
				return queryIds.get(0);
			}
		}
		if (evaluator instanceof CountIssue) {
			long count = ((CountIssue) evaluator).getCount();
			if (count >= 10) {
				return queryIds.get(1);
			}
		}
		return queryIds.get(2);
	}

	@Override
	public List<String> getQueryIds() {
		return queryIds;
	}
}
