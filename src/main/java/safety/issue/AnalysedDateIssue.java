/*
 * Exposes when an analysis ran, in milliseconds, which IssueDescriber formats as a date line.
 */
package safety.issue;

public interface AnalysedDateIssue {
    long getAnalysedDate();
}
