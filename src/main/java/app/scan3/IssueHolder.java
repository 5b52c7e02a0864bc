/*
 * Wraps one Issue so it can travel as a NotificationContentType.
 */
package app.scan3;

import safety.issue.Issue;

public class IssueHolder implements NotificationContentType {

	public final Issue issue;

	public IssueHolder(Issue issue) {
		this.issue = issue;
	}

	public Issue getIssue() {
		return issue;
	}
}
