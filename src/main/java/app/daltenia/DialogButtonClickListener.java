/*
 * Handles clicks on both buttons of DalteNiaDeleteDialog. Mode 0 calls the dialog's negative
 * handler, and any other mode calls the positive handler. In both cases the handler runs before
 * dismiss, so it sees the dialog still showing.
 */
package app.daltenia;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final DalteNiaDeleteDialog dialog;

    public DialogButtonClickListener(DalteNiaDeleteDialog dalteNiaDeleteDialog, int mode) {
        this.mode = mode;
        this.dialog = dalteNiaDeleteDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DalteNiaDeleteDialog dialog = this.dialog;
        switch (this.mode) {
            case 0: {
                int marker = DalteNiaDeleteDialog.initMarker;
                dialog.onClickNegativeButton();
                dialog.dismiss();
                return;
            }
            default: {
                int marker = DalteNiaDeleteDialog.initMarker;
                dialog.onClickPositiveButton();
                dialog.dismiss();
                return;
            }
        }
    }
}
