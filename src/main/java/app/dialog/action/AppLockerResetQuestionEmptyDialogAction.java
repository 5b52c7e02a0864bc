/*
 * Requests the dialog shown when the app locker's reset question is empty, and supplies its
 * analytics parameters. On a RequestDialog event it marks this class as the sender and adds the
 * dialog id, the message resource and the show-in-current-activity flag. It then re-posts the same
 * event type to the dialog center. All three button handlers do nothing.
 */
package app.dialog.action;

import android.os.Bundle;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import app.actions.ItemProvider;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.dialog3.DialogType;
import event.bus.EventBuses;
import event.bus.EventTarget;
import app.event.EventType;
import app.event.ParamKey;
import intents.ActionType;

@FirebaseEvent(label = "N204_GPush_Battery_C_Touch")
public class AppLockerResetQuestionEmptyDialogAction extends BaseDialogHandler {
    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowAppLockerRestQuestionEmptyDialog;
    }

    @Override
    public final void doStartAction(Event event) {
        // Events of any other type are ignored.
        if (event.type == EventType.RequestDialog) {
            event.params.setSender(getClass());
            event.params.put(ParamKey.DialogId, DialogType.APP_LOCKER_RESET_QUESTION_EMPTY_DIALOG);
            event.params.put(ParamKey.CustomDialogMessageResID, Integer.valueOf(R.string.app_locker_dialog_reset_question_empty_message));
            event.params.put(ParamKey.DialogShowInCurrentActivity, Boolean.valueOf(true));
            EventBuses.postTo(event.type, event.params, EventTarget.toDialogCenter);
        }
    }

    @Override
    public void onClickPositiveButton(Event event) {
    }

    @Override
    public void onClickNeturalButton(Event event) {
    }

    @Override
    public void onClickNegativeButton(Event event) {
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        // The event and the annotation are not read, so every call returns the same parameters.
        return AnalyticsEvents.INSTANCE.getParam("Applock_Reset_None");
    }
}
