/*
 * Scope of a scan: apps, files, or both; IssueDescriber prints the constant name.
 */
package safety.issue;

public enum ScanRange {
    App,
    File,
    Both,
}
