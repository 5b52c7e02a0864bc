/*
 * Handles a pick in the manual-status dialog. The chosen index selects an IssueStatus from
 * choices, which becomes the issue's manual status before the dialog is dismissed and the
 * promoted-issue list is redrawn.
 */
package app.debug;

import android.content.DialogInterface;

import safety.issue.CachedIssueEvaluator;
import safety.issue.Issue;
import safety.issue.IssueStatus;

public final class ManualStatusDialogListener implements DialogInterface.OnClickListener {
    public final PromotedNotificationFragment owner;
    public final Issue evaluator;
    public final IssueStatus[] choices;

    public ManualStatusDialogListener(PromotedNotificationFragment promotedNotificationFragment, Issue issue, IssueStatus[] issueStatusArr) {
        this.owner = promotedNotificationFragment;
        this.evaluator = issue;
        this.choices = issueStatusArr;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        int i2 = PromotedNotificationFragment.COLOR_RED;
        PromotedNotificationFragment promotedNotificationFragment = this.owner;
        promotedNotificationFragment.getClass();
        ((CachedIssueEvaluator) this.evaluator.getEvaluator()).setManualStatus(this.choices[i]);
        dialog.dismiss();
        // The list is redrawn only after the status is set, so it shows the new value.
        promotedNotificationFragment.populatePromotedIssues(promotedNotificationFragment.rootView2);
    }
}
