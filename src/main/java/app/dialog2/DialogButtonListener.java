/*
 * Routes a click on one of the full-ad dialog's buttons back to the dialog that created this
 * listener, as a positive or negative button event.
 */
package app.dialog2;

import android.view.View;

import app.dialog.DialogEventType;

public final class DialogButtonListener implements View.OnClickListener {
    public final int buttonType;
    public final FullAdDialog dialog;

    public DialogButtonListener(FullAdDialog dialog, int buttonType) {
        this.buttonType = buttonType;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        FullAdDialog dialog = this.dialog;
        // Type 0 is the show button and sends POSITIVE; any other value, including the 1 used for
        // the secondary button, sends NEGATIVE.
        switch (buttonType) {
            case 0:
                int defaultValue = FullAdDialog.defaultValue;
                dialog.handleButtonEvent(DialogEventType.EVENT_TYPE_BUTTON_POSITIVE);
                return;
            default:
                int defaultValue2 = FullAdDialog.defaultValue;
                dialog.handleButtonEvent(DialogEventType.EVENT_TYPE_BUTTON_NEGATIVE);
                return;
        }
    }
}
