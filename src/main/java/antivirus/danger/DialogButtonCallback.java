/*
 * Button callback tied to one DangerAppDialog: the negative button runs the base handling and then
 * dismisses that dialog, while the positive button adds nothing beyond the base handling.
 */
package antivirus.danger;

import com.dorvira.alyac.event.Event;

import app.dialog.action.BaseRequestDialog;

class DialogButtonCallback extends BaseRequestDialog {

    public final DangerAppDialog owner;

    public DialogButtonCallback(DangerAppDialog dialog) {
        super();
        this.owner = dialog;

    }

    @Override
    public void onClickNegativeButton(Event event) {
        super.onClickNegativeButton(event);
        this.owner.dismiss();
    }

    @Override
    public void onClickPositiveButton(Event event) {
        super.onClickPositiveButton(event);
    }


}
