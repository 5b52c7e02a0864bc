/*
 * Issue evaluator whose status never changes: doEvaluateStatus ignores the context and reports
 * Suggestion on every call.
 */
package app.fishing.init;

import android.content.Context;

import androidx.annotation.NonNull;

import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;

public class AlwaysSuggestion extends CachedIssueEvaluator {
    @NonNull
    @Override
    public final IssueStatus doEvaluateStatus(@NonNull Context context) {
        return IssueStatus.Suggestion;
    }
}
