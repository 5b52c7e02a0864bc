package safety.issue;

import android.content.Context;

/**
 * Single entry point for working out an issue's current status from a context.
 */
public interface IssueEvaluator {
    public IssueStatus evaluateStatus(Context c);
}
