/*
 * What the issue-detected screen needs: its layout, an update hook for events, title drawable,
 * colour and text, summary, status and solve button text, and whether the solve button is enabled.
 */
package issue;

import android.content.Context;
import android.view.View;

import com.dorvira.alyac.event.Event;

public interface IssueDetectedView {

    View getIssueDetectedLayout(Context context);

    void onUpdateLayout(Event event);

    int getIssueDetectedTitleDrawable();

    int getIssueDetectedTitleColorRes();

    CharSequence getIssueDetectedTitleText();

    CharSequence getIssueDetectedSummaryText();

    CharSequence getIssueDetectedStatusText();

    CharSequence getIssueSolveButtonText();

    boolean enableIssueSolveButton();

}
