// Stand-in for the Eltetec offerwall SDK (not served by Maven): the loading indicator of an offerwall screen.
package com.eltetec.offerwall.common.dialog.loading;

import android.app.Activity;
import android.app.ProgressDialog;

public class ActivityController {
    private final ProgressDialog dialog;

    public ActivityController(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
    }

    public void show() {
        if (!dialog.isShowing()) dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
