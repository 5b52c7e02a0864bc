/*
 * Dialog that answers through its positive button or the close icon. Binding hides the negative
 * and neutral buttons. A positive click posts a POSITIVE ResponseDialog event to item actions, and
 * a close click cancels the dialog and posts CLOSE. Both posts carry the requester but not the
 * dialog id, unlike the dismiss event CustomDialog posts.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import event.bus.EventTarget;
import event.bus.EventBuses;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;

public class SimpleResponseDialog extends CustomDialog {

    public SimpleResponseDialog(Context context) {
        super(context);
    }

    @Override
    public void bindInfo(DialogInfo info) {
        negativeButton.setVisibility(View.GONE);
        neutralButton.setVisibility(View.GONE);
    }

    /**
     * Nothing to do here, since bindInfo hides the negative and neutral buttons.
     */
    @Override
    public void onClickNegativeButton() {

    }

    @Override
    public void onClickPositiveButton() {
        ParamMap params = new ParamMap(this.getClass());
        params.put(ParamKey.Requester, eventSender);
        params.put(ParamKey.DialogEventType, DialogEventType.EVENT_TYPE_BUTTON_POSITIVE);
        EventBuses.postTo(EventType.ResponseDialog, params, EventTarget.toItemActions);
    }

    @Override
    public void onNeutralClicked() {

    }

    @Override
    public void onCloseClicked() {
        super.onCloseClicked();
        ParamMap params = new ParamMap(this.getClass());
        params.put(ParamKey.Requester, eventSender);
        params.put(ParamKey.DialogEventType, DialogEventType.EVENT_TYPE_BUTTON_CLOSE);
        EventBuses.postTo(EventType.ResponseDialog, params, EventTarget.toItemActions);
    }
}
