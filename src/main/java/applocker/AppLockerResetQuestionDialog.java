package applocker;

import android.content.Context;
import android.widget.TextView;

import com.dorvira.alyac.R;

import app.dialog.CustomDialog;
import app.dialog.DialogEventType;
import app.dialog.DialogInfo;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import event.bus.EventBuses;
import event.bus.EventTarget;

/**
 * Shows the chosen reset question and answer for confirmation. OK is reported to the requester as
 * a ResponseDialog event.
 */
public class AppLockerResetQuestionDialog extends CustomDialog {

    public AppLockerResetQuestionDialog(Context context) {
        super(context);
    }

    @Override
    public void bindInfo(DialogInfo info) {
        // Without an event both text views keep their layout text; a missing value becomes "".
        if (event != null) {
            TextView questionView = bodyView.findViewById(R.id.text_view_reset_question);
            TextView answerView = bodyView.findViewById(R.id.text_view_reset_answer);
            String question = event.params.getString(ParamKey.AppLockerResetQuestion, "");
            String answer = event.params.getString(ParamKey.AppLockerResetAnswer, "");
            questionView.setText(getContext().getString(R.string.app_locker_dialog_reset_question_question) + " " + question);
            answerView.setText(getContext().getString(R.string.app_locker_dialog_reset_question_answer) + " " + answer);
        }
    }

    @Override
    public void onClickNegativeButton() {
    }

    @Override
    public void onClickPositiveButton() {
        ParamMap params = new ParamMap(this.getClass());
        params.put(ParamKey.DialogId, dialogId);
        params.put(ParamKey.Requester, eventSender);
        params.put(ParamKey.DialogEventType, DialogEventType.EVENT_TYPE_BUTTON_POSITIVE);
        EventBuses.postTo(EventType.ResponseDialog, params, EventTarget.toItemActions);
    }

    @Override
    public void onNeutralClicked() {
    }
}
