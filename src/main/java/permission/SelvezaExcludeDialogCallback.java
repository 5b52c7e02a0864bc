/*
 * Dialog that resumes SelvezaExcludePermission after the user confirms: the positive button runs
 * the base handling, then owner.continueStartAction with the same event.
 */
package permission;

import com.dorvira.alyac.event.Event;

import app.dialog.action.BaseRequestDialog;

class SelvezaExcludeDialogCallback extends BaseRequestDialog {
    public final SelvezaExcludePermission owner;

    public SelvezaExcludeDialogCallback(SelvezaExcludePermission owner) {
        this.owner = owner;
    }

    @Override
    public void onClickPositiveButton(Event event) {
        super.onClickPositiveButton(event);
        owner.continueStartAction(event);
    }
}
