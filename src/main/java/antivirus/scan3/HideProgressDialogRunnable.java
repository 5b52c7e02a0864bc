/*
 * Runnable that hides the inner progress dialog through its static helper.
 */
package antivirus.scan3;

import app.dialog.InnerProgressDialog;

public final class HideProgressDialogRunnable implements Runnable {
    @Override
    public void run() {
        InnerProgressDialog.hideProgressDialog();
    }
}
