/*
 * Opens the default browser history cleaner dialog and runs the cleaning when its positive button
 * is pressed. The item's look comes from the browser-history issue status and from whether the
 * full junk file scan is running, and the mark shows the issue's item count.
 */
package app.dialog.action;

import com.dorvira.alyac.event.Event;

import app.action.SenderItemType;
import app.actions.ItemProvider;
import app.actions.MarkedItem;
import app.actions.UiState;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.mireria.JunkFileCleaner;
import app.task3.TaskState;
import event.bus.EventBuses;
import event.bus.EventTarget;
import intents.ActionType;
import healthcheck.PreInstaller;
import safety.issue.CountIssue;
import safety.issue.IssueStatus;

import java.util.EnumSet;

public class DefaultBrowserHistoryCleanerDialog extends BaseDialogHandler implements MarkedItem {
    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowDefaultBrowserHistoryCleanerDialog;
    }

    @Override
    public void onClickPositiveButton(Event event) {
        // Passes the response event on unchanged to the cleaning action.
        SenderItemType.CleanDefaultBrowserHistory.getItem().startAction(event);
    }

    @Override
    public void onClickNegativeButton(Event event) {

    }

    @Override
    public void onClickNeturalButton(Event event) {

    }

    @Override
    public final void doStartAction(Event event) {
        // Only button clicks open the dialog. Null params are replaced by a fresh map, so the
        // request can still be posted.
        if (event.type == EventType.OnBtnClicked) {
            ParamMap params = event.params;
            if (params == null)
                params = new ParamMap(getClass());

            params.setSender(getClass());
            params.put(ParamKey.DialogId, DialogType.FILE_CLEANER_DEFAULT_BROWSER_HISTORY);
            EventBuses.postTo(EventType.RequestDialog, params, EventTarget.toDialogCenter);
        }

    }

    @Override
    public EnumSet<UiState> getUiState() {
        EnumSet<UiState> set;
        // EnumSet.of returns a mutable set, so the running flags below can be added. For example,
        // history present with the full scan running gives {HasMarkValue, Disabled, Running}, and
        // no history with no scan gives {Disabled}.
        if (PreInstaller.DefaultBrowserHistoryExist.getStatus().moreSeriousThan(IssueStatus.Normal))
            set = EnumSet.of(UiState.HasMarkValue);
        else
            set = EnumSet.of(UiState.Disabled);

        if (JunkFileCleaner.INSTANCE.getTaskProvider().getCoroutineTask("JUNK_FILE_CLEANER_FULL_SCAN").getState() == TaskState.Running) {
            set.add(UiState.Disabled);
            set.add(UiState.Running);
        }

        return set;
    }

    @Override
    public CharSequence getMarkValue() {
        // The evaluator must be a CountIssue; a count of 12 becomes the string 12.
        return String.valueOf(((CountIssue) PreInstaller.DefaultBrowserHistoryExist.getEvaluator()).getCount());
    }
}
