/*
 * Exposes an integer percent, which IssueDescriber prints as a percent line.
 */
package safety.issue;

public interface PercentIssue {
    int getPercent();
}
