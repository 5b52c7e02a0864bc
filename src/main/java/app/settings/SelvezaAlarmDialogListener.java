package app.settings;

import com.dorvira.alyac.event.Event;

import app.actions.CallbackItem;
import app.dialog.action.BaseRequestDialog;
import app.prefs.SelvezaPref;

class SelvezaAlarmDialogListener extends BaseRequestDialog {

    public final SelvezaAlarmItem owner;

    public SelvezaAlarmDialogListener(SelvezaAlarmItem owner) {
        this.owner = owner;
    }

    /**
     * Negative is the alarm-off button, so it clears the selveza alarm flag and refreshes the
     * item. Positive leaves it on.
     */
    @Override
    public void onClickNegativeButton(Event event) {
        super.onClickNegativeButton(event);

        final CallbackItem callback = this.owner;
        SelvezaPref.INSTANCE.setUseDetectSelvezaAlarm(false);

        callback.notifyUiStateChanged();
    }

    @Override
    public void onClickPositiveButton(Event event) {
        super.onClickPositiveButton(event);
    }
}
