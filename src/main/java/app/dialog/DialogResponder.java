/*
 * Turns taps on the dialog's close, neutral, negative and positive buttons into ResponseDialog
 * events posted to the toItemActions bus. Each handler builds a fresh ParamMap tagged with this
 * class, adds the inherited eventSender as Requester and a DialogEventType naming the button, then
 * posts it. Only the close handler cancels the dialog, and only the close event leaves out the
 * DialogId.
 */
package app.dialog;

import android.content.Context;

import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import event.bus.EventBuses;
import event.bus.EventTarget;

/**
 * {@link DialogResponder} 는 특정 {@link CustomDialog} 의 사용자 UI 조작(일반적으로 버튼 터치)을 가지고
 * {@link EventType#ResponseDialog} {@link ParamMap} 을 만들어
 * {@link EventTarget#toItemActions} 이벤트 버스에 전달한다.
 *
 * @see EventTarget
 * @see EventType
 * @see DialogEventType
 */
public class DialogResponder extends CustomDialog
{
    public DialogResponder(final Context context)
    {
        super(context);
    }

    @Override
    public void bindInfo(final DialogInfo info)
    {
    }

    @Override
    public void onCloseClicked()
    {
        // The dialog is cancelled before the event is built and posted; the neutral, negative and
        // positive handlers leave the dialog open and let the receiver decide.
        cancel();

        final ParamMap paramMap = new ParamMap(getClass());
        paramMap.put(ParamKey.Requester,        eventSender);
        paramMap.put(ParamKey.DialogEventType,  DialogEventType.EVENT_TYPE_BUTTON_CLOSE);

        EventBuses.postTo(EventType.ResponseDialog, paramMap, EventTarget.toItemActions);
    }

    @Override
    public void onNeutralClicked()
    {
        final ParamMap paramMap = new ParamMap(getClass());
        paramMap.put(ParamKey.Requester,        eventSender);
        // Button events carry the id from getDialogId() next to the Requester, so the receiver on
        // toItemActions can match the answer to a specific dialog; the close event has no such
        // entry.
        paramMap.put(ParamKey.DialogId,         getDialogId());
        paramMap.put(ParamKey.DialogEventType,  DialogEventType.EVENT_TYPE_BUTTON_NEUTRAL);

        EventBuses.postTo(EventType.ResponseDialog, paramMap, EventTarget.toItemActions);
    }

    @Override
    public void onClickNegativeButton()
    {
        final ParamMap paramMap = new ParamMap(getClass());
        paramMap.put(ParamKey.Requester,        eventSender);
        paramMap.put(ParamKey.DialogId,         getDialogId());
        paramMap.put(ParamKey.DialogEventType,  DialogEventType.EVENT_TYPE_BUTTON_NEGATIVE);

        EventBuses.postTo(EventType.ResponseDialog, paramMap, EventTarget.toItemActions);
    }

    @Override
    public void onClickPositiveButton()
    {
        final ParamMap paramMap = new ParamMap(getClass());
        paramMap.put(ParamKey.Requester,        eventSender);
        paramMap.put(ParamKey.DialogId,         getDialogId());
        paramMap.put(ParamKey.DialogEventType,  DialogEventType.EVENT_TYPE_BUTTON_POSITIVE);

        EventBuses.postTo(EventType.ResponseDialog, paramMap, EventTarget.toItemActions);
    }
}
