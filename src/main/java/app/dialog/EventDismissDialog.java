/*
 * Lets other code close this dialog through the event bus: it subscribes while shown and dismisses
 * itself when a RequestDismissDialog event carries its dialog id.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.dorvira.alyac.event.Event;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import app.event.EventType;
import app.event.ParamKey;
import event.bus.EventBuses;
import event.bus.EventTarget;

public class EventDismissDialog extends DialogResponder {

    public EventDismissDialog(Context context) {
        super(context);
    }

    @Override
    public void bindInfo(DialogInfo dialogInfo) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Unregistering here pairs with the registration in onShow, so a dismissed dialog no
        // longer receives bus events.
        EventBuses.unregisterBusStop(EventTarget.toDialog, this);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        super.onShow(dialog);
        EventBuses.registerBusStop(EventTarget.toDialog, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeEvent(Event event) {
        // Events with another dialog id or of another type are ignored; the isShowing check avoids
        // dismissing twice.
        if (event.params != null && event.params.containsKey(ParamKey.DialogId) && event.params.get(ParamKey.DialogId) == getDialogId() && event.type == EventType.RequestDismissDialog) {
            if (isShowing())
                dismiss();
        }
    }
}
