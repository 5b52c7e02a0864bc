/*
 * Exposes the ScanRange an issue covers, which IssueDescriber prints by name.
 */
package safety.issue;

public interface ScanRangeIssue {
    public ScanRange getScanRange();
}
