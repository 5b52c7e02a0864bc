/*
 * Exposes a count, which IssueDescriber prints as a count line.
 */
package safety.issue;

public interface CountIssue {
    int getCount();
}
