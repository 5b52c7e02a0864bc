/*
 * Exposes a duration in milliseconds, which IssueDescriber splits into hours, minutes and seconds.
 */
package safety.issue;

public interface TimeIssue {
    long getTime();
}
