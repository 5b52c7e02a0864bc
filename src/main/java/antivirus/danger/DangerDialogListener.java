/*
 * Handles the buttons of the close-confirmation dialog that DangerAppDialog opens. The negative
 * button runs the base handling and then dismisses the held danger dialog, while the positive
 * button keeps only the base behaviour.
 */
package antivirus.danger;

import com.dorvira.alyac.event.Event;

import app.dialog.action.BaseRequestDialog;

class DangerDialogListener extends BaseRequestDialog {
    public final android.app.Dialog dangerDialog;
    public DangerDialogListener(android.app.Dialog dangerDialog) {
        this.dangerDialog = dangerDialog;
    }

    @Override
    public void onClickNegativeButton(Event event) {
        super.onClickNegativeButton(event);
        dangerDialog.dismiss();
    }

    @Override
    public void onClickPositiveButton(Event event) {
        super.onClickPositiveButton(event);
    }
}
