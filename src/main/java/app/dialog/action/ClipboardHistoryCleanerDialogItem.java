/*
 * Offers a clipboard history cleaning dialog, reports the item's UI state and sends analytics
 * events. getUiState and doStartAction both read PreInstaller.ClipboardHistoryExist. With no issue
 * above Normal, the item shows as disabled and a button click only raises a snackbar. Otherwise
 * the click posts the clipboard dialog, starts screen tracking and logs a dialog-viewed event.
 * Confirming runs the ProtectClipboard item and logs a clean event, with
 * ParameterizedLabelProvider carrying each fixed analytics label and parameter bundle.
 */
package app.dialog.action;

import android.app.Activity;
import android.os.Bundle;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;
import java.util.EnumSet;

import analytics.AnalyticsEvents;
import analytics.AnalyticsEventSource;
import analytics.FirebaseEvent;
import analytics.FirebaseTracker;
import analytics.ScreenTarget;
import app.actions.HasUiState;
import app.actions.ItemProvider;
import app.actions.UiState;
import app.action.SenderItemType;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.mireria.JunkFileCleaner;
import healthcheck.PreInstaller;
import app.task3.TaskState;
import event.bus.EventBuses;
import event.bus.EventTarget;
import intents.ActionType;
import safety.issue.IssueStatus;

public class ClipboardHistoryCleanerDialogItem extends BaseDialogHandler implements HasUiState {

    @Override
    public EnumSet<UiState> getUiState() {
        EnumSet<UiState> uiStates;

        // Example: an issue status above Normal with no scan running gives {Marked}; any other
        // status gives {Disabled}.
        if (PreInstaller.ClipboardHistoryExist.getStatus().moreSeriousThan(IssueStatus.Normal)) {
            uiStates = EnumSet.of(UiState.Marked);
        } else {
            uiStates = EnumSet.of(UiState.Disabled);
        }

        // While the full junk file scan task runs, Disabled and Running are added. Adding Disabled
        // when it is already present has no effect, so an empty clipboard during a scan gives
        // {Disabled, Running}.
        if (JunkFileCleaner.INSTANCE.getTaskProvider().getBackgroundTask("JUNK_FILE_CLEANER_FULL_SCAN").getState() == TaskState.Running)
        {
            uiStates.add(UiState.Disabled);
            uiStates.add(UiState.Running);
        }

        return uiStates;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowClipboardHistoryCleanerDialog;
    }

    @Override
    public void onDismiss(Event event) {
        super.onDismiss(event);
    }

    @Override
    public void onClickPositiveButton(Event event) {
        // The cleaning item receives the dialog's own event, while the analytics event uses a
        // fresh OnBtnClicked event.
        SenderItemType.ProtectClipboard.getItem().startAction(event);

        Bundle params = AnalyticsEvents.INSTANCE.getParam("EX_Clipboard_Clean");
        new ParameterizedLabelProvider("EX11_ClipboardClean", params)
                .startAction(new Event(EventType.OnBtnClicked));
    }

    @Override
    public void onClickNeturalButton(Event event) {

    }

    @Override
    public void onClickNegativeButton(Event event) {

    }

    @Override
    public void onEvent(Event event) {
        // Events with no sender are dropped before the base handler sees them.
        if(event.hasSender() == false) {
            return;
        }
        super.onEvent(event);
    }

    @Override
    public final void doStartAction(Event event) {
        // Any other event type does nothing.
        if (event.type == EventType.OnBtnClicked) {
            ParamMap paramMap = event.params;
            // Reuses the caller's ParamMap when one is present, so the keys below are added to it
            // in place.
            if (paramMap == null) {
                paramMap = new ParamMap(getClass());
            }

            // Nothing to clean: only a snackbar is requested from the page fragments, and no
            // dialog or analytics event follows.
            if (!PreInstaller.ClipboardHistoryExist.getStatus().moreSeriousThan(IssueStatus.Normal)) {
                paramMap.put(ParamKey.CustomSnackBarText, R.string.clipboard_history_empty_toast_text);
                EventBuses.postTo(EventType.RequestCustomSnackBar, paramMap, EventTarget.toPageFragments);
                return;
            }

            paramMap.setSender(getClass());
            paramMap.put(ParamKey.DialogId, DialogType.FILE_CLEANER_CLIPBOARD);
            paramMap.put(ParamKey.CustomDialogMessageResID, R.string.dialog_clipboard_security_label);
            EventBuses.postTo(EventType.RequestDialog, paramMap, EventTarget.toDialogCenter);

            Activity screen;
            // Prefers the resumed activity and otherwise uses the current one. If that is null,
            // screen tracking is skipped, but the viewed event below is still logged.
            if (MainApplication.getInstance().isExistResumedActivity()) {
                screen = MainApplication.getInstance().getResumedActivity();
            } else {
                screen = MainApplication.getInstance().getCurrentActivity();
            }

            if (screen != null) {
                FirebaseTracker.INSTANCE.sendStartScreen(
                        screen,
                        new ClipboardCleanScreenCallback(),
                        new ClipboardCleanLabelProvider()
                );
            }

            Bundle params = AnalyticsEvents.INSTANCE.getParam("ClipboardClean_Dialog_Viewed");
            new ParameterizedLabelProvider("MF11_ClipboardClean", params)
                    .startAction(new Event(EventType.OnBtnClicked));
        }
    }

    /**
     * Supplies the fixed label and parameters for the screen-view analytics event sent through
     * sendStartScreen.
     */
    @FirebaseEvent
    public class ClipboardCleanLabelProvider implements AnalyticsEventSource {

        @Override
        public String getCustomLabel(Event event, Annotation itemSelector) {
            return "SV11_ClipboardClean";
        }

        @Override
        public Bundle getParameter(Event event, Annotation itemSelector) {
            return AnalyticsEvents.INSTANCE.getParam("SV_ClipboardClean");
        }
    }

    /**
     * Has no members; an instance is only passed as the ScreenTarget argument of sendStartScreen.
     */
    public class ClipboardCleanScreenCallback implements ScreenTarget {

    }
}
