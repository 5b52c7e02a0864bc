/*
 * Message dialog that other code can close by id over the event bus. It joins the toDialog bus
 * stop in onCreate and leaves it in dismiss. In between, it dismisses itself when a
 * RequestDismissDialog event names its own dialog id.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import app.dialog3.DialogType;
import event.bus.EventTarget;
import event.bus.EventBuses;
import app.event.EventType;
import app.event.ParamKey;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class BusDialog extends CustomMessageDialog {

    public BusDialog(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBuses.unregisterBusStop(EventTarget.toDialog,this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeEvent(Event event) {
        if (event.params != null && event.params.containsKey(ParamKey.DialogId)) {
            // The value stored under DialogId must be a DialogType, or this cast throws.
            DialogType dialogId = (DialogType) event.params.get(ParamKey.DialogId);
            if (this.getDialogId() == dialogId && event.type == EventType.RequestDismissDialog) {
                // The isShowing check ignores matching events that arrive while the dialog is
                // already hidden.
                if (isShowing()) this.dismiss();
            }
        }
    }

    /**
     * Declared final, so subclasses cannot skip the bus registration.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBuses.registerBusStop(EventTarget.toDialog, this);
    }
}
