/*
 * Converts an IssueStatus to its enum constant name, so levels can be shown as text.
 */
package app.debug;

import safety.issue.IssueStatus;

public final class LevelNameMapper implements com.google.common.base.Function {
    @Override
    public Object apply(Object o) {
        return apply((IssueStatus) o);
    }

    public CharSequence apply(IssueStatus status) {
        return status.name();
    }
}
