/*
 * Asks the user to confirm the reset question setting. A button click becomes a RequestDialog for
 * the confirm dialog, and a positive answer is broadcast to the page fragments as
 * AppLockerResetQuestionConfirm.
 */
package app.dialog.action;

import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.dialog3.DialogType;
import event.bus.EventBuses;
import event.bus.EventTarget;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import intents.ActionType;

public class AppLockerResetQuestionSettingConfirmDialogAction extends BaseDialogHandler {
    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowAppLockerRestQuestionSettingConfirmDialog;
    }

    @Override
    public final void doStartAction(Event event) {
        // Only OnBtnClicked events open the dialog, and they are re-posted under RequestDialog.
        if (event.type == EventType.OnBtnClicked) {
            event.params.setSender(getClass());
            event.params.put(ParamKey.DialogId, DialogType.APP_LOCKER_RESET_QUESTION_SETTING_CONFIRM_DIALOG);
            EventBuses.postTo(EventType.RequestDialog, event.params, EventTarget.toDialogCenter);
        }
    }

    @Override
    public void onClickPositiveButton(Event event) {
        // Posts a fresh ParamMap carrying only this class as sender, so none of the clicked
        // event's params reach the page fragments.
        EventBuses.postTo(EventType.AppLockerResetQuestionConfirm, new ParamMap(getClass()), EventTarget.toPageFragments);
    }

    @Override
    public void onClickNeturalButton(Event event) {
    }

    @Override
    public void onClickNegativeButton(Event event) {
    }
}
