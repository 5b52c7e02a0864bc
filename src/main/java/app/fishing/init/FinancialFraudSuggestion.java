/*
 * Reports Suggestion when LocaleUtils.isKorea() is true and Normal otherwise; the context argument
 * is not read, so the result depends only on that locale check.
 */
package app.fishing.init;

import android.content.Context;

import androidx.annotation.NonNull;

import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;

import app.util4.LocaleUtils;

public final class FinancialFraudSuggestion extends CachedIssueEvaluator {

    @NonNull
    @Override
    public final IssueStatus doEvaluateStatus(@NonNull Context context) {
        if (LocaleUtils.isKorea()) {
            return IssueStatus.Suggestion;
        }
        return IssueStatus.Normal;
    }
}
