/*
 * Exposes a long size, read by IssueDescriber and by the size checks in SwitchIssueEvaluator.
 */
package safety.issue;

public interface SizeIssue {
    long getSize();
}
