/*
 * Turns the presence of one package into a status: the name is fixed at construction, and each
 * evaluation asks PackageUtils.isInstalledActivities about it, giving Suggestion if true and
 * Normal if false.
 */
package app.fishing.init;

import android.content.Context;

import androidx.annotation.NonNull;

import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;

import app.util4.PackageUtils;

public class InstalledAppSuggestion extends CachedIssueEvaluator {
    /**
     * Package to look for; SuggestionItem passes a different literal for each messenger entry.
     */
    public final String packageName;

    public InstalledAppSuggestion(String packageName) {
        this.packageName = packageName;
    }

    @NonNull
    @Override
    public final IssueStatus doEvaluateStatus(@NonNull Context context) {
        boolean hasApp = PackageUtils.isInstalledActivities(context, packageName);
        if (hasApp) {
            return IssueStatus.Suggestion;
        } else {
            return IssueStatus.Normal;
        }
    }
}
