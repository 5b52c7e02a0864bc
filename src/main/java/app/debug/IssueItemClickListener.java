/*
 * Handles a tap on one row of the issue test list. In manual mode it offers every IssueStatus
 * value as a single-choice list handled by LevelPickerListener. Otherwise it opens a no-title
 * message dialog through BaseRequestDialog that shows the issue evaluator's toString.
 */
package app.debug;

import android.app.AlertDialog;
import android.view.View;

import app.dialog.action.BaseRequestDialog;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import com.dorvira.alyac.event.Event;
import com.google.common.collect.Lists;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;

import java.util.Arrays;
import java.util.List;

public final class IssueItemClickListener implements View.OnClickListener {
    public final TestIssueFragment.IssueListItem issueItem;

    public IssueItemClickListener(TestIssueFragment.IssueListItem issueListItem) {
        this.issueItem = issueListItem;
    }

    @Override
    public void onClick(View view) {
        // Manual mode is a global flag of CachedIssueEvaluator, read at tap time, so a toggle of
        // the page's switch changes what the next tap does without rebinding the row.
        if (CachedIssueEvaluator.isManualMode()) {
            // In manual mode the status is picked by hand instead of showing the evaluator.
            IssueStatus[] statusArray = IssueStatus.values();
            AlertDialog.Builder builder = new AlertDialog.Builder(this.issueItem.getFragment().getContext());
            List nameList = Lists.transform(Arrays.asList(statusArray), new LevelNameMapper());
            CharSequence[] items = (CharSequence[]) nameList.toArray(new CharSequence[nameList.size()]);
            // Labels come from LevelNameMapper applied to values() in order, so label i matches
            // statusArray[i]; the picker gets that same array, and the first entry is preselected.
            builder.setSingleChoiceItems(items, 0, new LevelPickerListener(this, statusArray));
            builder.show();
            return;
        }
        ParamMap paramMap = new ParamMap();
        paramMap.put(ParamKey.DialogId, DialogType.CUSTOM_NOTITLE_MESSAGE_DIALOG);
        paramMap.put(ParamKey.CustomDialogMessage, this.issueItem.getIssue().getEvaluator().toString());
        new BaseRequestDialog().startAction(new Event(EventType.OnBtnClicked, paramMap));
    }
}
