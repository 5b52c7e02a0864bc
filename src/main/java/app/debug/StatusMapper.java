/*
 * Wraps each Issue in a TestIssueFragment.IssueListItem bound to the host fragment, turning issues
 * into list rows.
 */
package app.debug;

import safety.issue.Issue;

public final class StatusMapper implements com.google.common.base.Function {
    public final TestIssueFragment host;

    public StatusMapper(TestIssueFragment host) {
        this.host = host;
    }

    @Override
    public Object apply(Object o) {
        return apply((Issue) o);
    }

    public TestIssueFragment.IssueListItem apply(Issue issue) {
        return host.new IssueListItem(issue);
    }
}
