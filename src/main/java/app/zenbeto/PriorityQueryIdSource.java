/*
 * The constructor maps each of five issue statuses to a query id, and getQueryId returns the id
 * for the status the antivirus database reports at call time.
 */
package app.zenbeto;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;

import app.safety.AntiVirusDbStatus;
import safety.issue.IssueStatus;

public final class PriorityQueryIdSource implements QueryIdSource {

	public final AntiVirusDbStatus statusProvider;

	public final EnumMap<IssueStatus, String> idsByRiskLevel;

	public PriorityQueryIdSource(AntiVirusDbStatus statusProvider, String normal, String suggestion, String warning, String dangerous, String critical) {
		this.statusProvider = statusProvider;

		idsByRiskLevel = new EnumMap<IssueStatus, String>(IssueStatus.class);
		idsByRiskLevel.put(IssueStatus.Normal, normal);
		idsByRiskLevel.put(IssueStatus.Suggestion, suggestion);
		idsByRiskLevel.put(IssueStatus.Warning, warning);
		idsByRiskLevel.put(IssueStatus.Dangerous, dangerous);
		idsByRiskLevel.put(IssueStatus.Critical, critical);
	}

	@Override
	public String getQueryId() {
		// A status with no mapping gives null.
		return idsByRiskLevel.get(statusProvider.getStatus());
	}

	@Override
	public List<String> getQueryIds() {
		// The HashSet drops repeated ids, so statuses that share an id yield it once, and the list
		// order is unspecified.
		return new ArrayList<String>(new HashSet<String>(idsByRiskLevel.values()));
	}
}
