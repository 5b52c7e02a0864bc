/*
 * Requests the dialog reporting that the answer to the app locker's reset question was wrong, and
 * supplies its analytics parameters. A button click is turned into a RequestDialog post to the
 * dialog center that carries this class as sender, the dialog id and the message resource. The
 * buttons do nothing.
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
public class AppLockerResetQuestionErrorDialogAction extends BaseDialogHandler {
    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowAppLockerRestQuestionConfirmErrorDialog;
    }

    @Override
    public final void doStartAction(Event event) {
        // Unlike the empty-question dialog, this one is triggered by OnBtnClicked and is posted
        // under RequestDialog, not under the incoming type. It also never sets the
        // show-in-current-activity flag.
        if (event.type == EventType.OnBtnClicked) {
            event.params.setSender(getClass());
            event.params.put(ParamKey.DialogId, DialogType.APP_LOCKER_RESET_QUESTION_CONFIRM_ERROR_DIALOG);
            event.params.put(ParamKey.CustomDialogMessageResID, Integer.valueOf(R.string.app_locker_dialog_reset_question_error_message));
            EventBuses.postTo(EventType.RequestDialog, event.params, EventTarget.toDialogCenter);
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
        // The same parameters are returned whatever event or annotation is passed.
        return AnalyticsEvents.INSTANCE.getParam("Applock_Reset_Wrong");
    }
}
