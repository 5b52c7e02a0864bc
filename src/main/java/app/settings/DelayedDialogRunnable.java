/*
 * Holds a dialog action and its parameters so the dialog can be started later, for example from a
 * Handler delay. run wraps the stored params in an OnBtnClicked event and passes it to
 * startAction.
 */
package app.settings;

import com.dorvira.alyac.event.Event;

import app.event.EventType;
import app.event.ParamMap;
import app.dialog.action.BaseRequestDialog;

public final class DelayedDialogRunnable implements Runnable {
    public final BaseRequestDialog action;
    public final ParamMap params;

    public DelayedDialogRunnable(BaseRequestDialog action, ParamMap params) {
        this.action = action;
        this.params = params;
    }

    @Override
    public void run() {
        Event event;

        event = new Event(EventType.OnBtnClicked, params);

        action.startAction(event);
    }
}
