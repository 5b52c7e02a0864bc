/*
 * An Issue that also reports whether it is breakable; it redeclares the Issue accessors unchanged
 * and adds only isBreakable.
 */
package safety.issue;

import android.app.Application;

public interface BreakableIssue extends Issue {

    @Override
    IssueCategory getCategory();

    @Override
    IssueEvaluator getEvaluator();

    @Override
    IssueStatus getStatus();

    public boolean isBreakable();

    @Override
    void setAppContext(Application appContext);
}
