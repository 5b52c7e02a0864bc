/*
 * Placeholder Issue behind Issue.None: it ignores the context and reports Etc and Normal. Each
 * call returns a new id-0 SwitchIssueEvaluator, whose doEvaluateStatus always returns Normal.
 */
package safety.issue;

import android.app.Application;

public final class DefaultIssue implements Issue {
    @Override
    public void setAppContext(Application context) {
    }

    @Override
    public IssueCategory getCategory() {
        return IssueCategory.Etc;
    }

    @Override
    public CachedIssueEvaluator getEvaluator() {
        return new SwitchIssueEvaluator(0);
    }

    @Override
    public IssueStatus getStatus() {
        return IssueStatus.Normal;
    }
}
