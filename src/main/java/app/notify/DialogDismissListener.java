/*
 * Click listener that holds one dialog and dismisses it on any click, so one instance can serve
 * several buttons.
 */
package app.notify;

import android.app.Dialog;
import android.view.View;

/**
 * 특정한 작업 없이 닫기만 하는 Dialog listener.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
