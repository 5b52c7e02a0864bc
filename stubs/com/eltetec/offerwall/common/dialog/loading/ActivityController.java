// Stand-in for the Eltetec offerwall SDK (not served by Maven): the loading indicator of an offerwall screen.
package com.eltetec.offerwall.common.dialog.loading;

import android.content.Context;
import android.app.ProgressDialog;

public class ActivityController {
    private final ProgressDialog dialog;

    public ActivityController(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
    }

    public void show() {
        if (!dialog.isShowing()) dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }

    public void showProgress() {
        show();
    }

    public void hideProgress() {
        dismiss();
    }
}
