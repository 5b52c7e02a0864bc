/*
 * Recommends setting up a reset question for the app locker and opens the setting page if the user
 * agrees. It uses the generic custom message dialog. The title, message and both button labels are
 * resolved to strings through the injected context and placed in the event's params, which are
 * then posted to the dialog center. A positive click starts the reset-question setting page action
 * with a new click event.
 */
package app.dialog.action;

import android.content.Context;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.dialog3.DialogType;
import event.bus.EventBuses;
import event.bus.EventTarget;
import app.event.EventType;
import app.event.ParamKey;
import app.home.ComponentHolder;
import intents.ActionType;
import app.settings.ActionRegistry;

public class AppLockerRestQuestionRecommendDialogAction extends BaseDialogHandler {
    public Context context;

    public AppLockerRestQuestionRecommendDialogAction() {
        // Injection must happen here because doStartAction reads the context for every string. A
        // null context would fail there.
        ComponentHolder.Companion.getComponent().inject(this);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowAppLockerRestQuestionRecommendDialog;
    }

    @Override
    public final void doStartAction(Event event) {
        // Only RequestDialog events are handled. Other types are ignored.
        if (event.type == EventType.RequestDialog) {
            event.params.setSender(getClass());
            // The generic dialog id means the dialog center takes its texts from these params
            // instead of from resource ids.
            event.params.put(ParamKey.DialogId, DialogType.CUSTOM_MESSAGE_DIALOG);
            event.params.put(ParamKey.CustomDialogTitle, this.context.getString(R.string.app_locker_question_recommend_dialog_title));
            event.params.put(ParamKey.CustomDialogMessage, this.context.getString(R.string.app_locker_question_recommend_dialog_message));
            event.params.put(ParamKey.CustomDialogPositiveButton, this.context.getString(R.string.app_locker_question_recommend_dialog_ok));
            event.params.put(ParamKey.CustomDialogNegativeButton, this.context.getString(R.string.app_locker_question_recommend_dialog_cancel));
            EventBuses.postTo(EventType.RequestDialog, event.params, EventTarget.toDialogCenter);
        }
    }

    @Override
    public void onClickPositiveButton(Event event) {
        // A new event is built instead of the click event being forwarded. The setting page action
        // therefore receives an OnBtnClicked event with this class as sender and none of the
        // dialog's params.
        Event event2 = new Event(EventType.OnBtnClicked);
        event2.params.setSender(getClass());
        ActionRegistry.ShowAppLockerResetQuestionSettingPage.getItem().startAction(event2);
    }

    @Override
    public void onClickNegativeButton(Event event) {
    }

    @Override
    public void onClickNeturalButton(Event event) {
    }
}
