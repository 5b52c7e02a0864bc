/*
 * Applies the level picked in a dialog to an issue as its manual status, then refreshes the test
 * issue list.
 */
package app.debug;

import android.content.DialogInterface;

import safety.issue.CachedIssueEvaluator;
import safety.issue.Issue;
import safety.issue.IssueStatus;

public final class LevelPickerListener implements DialogInterface.OnClickListener {
    public final IssueItemClickListener holder;
    public final IssueStatus[] levels;

    public LevelPickerListener(IssueItemClickListener holder, IssueStatus[] levels) {
        this.holder = holder;
        this.levels = levels;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TestIssueFragment.IssueListItem item = holder.issueItem;
        Issue issue = item.getIssue();
        ((CachedIssueEvaluator) issue.getEvaluator()).setManualStatus(levels[which]);
        // Every row is refreshed so the new manual status shows.
        item.getFragment().adapter.notifyDataSetChanged();
    }
}
