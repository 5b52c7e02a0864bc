/*
 * Shows the inner progress dialog in the context of the clean task's fragment, passing an empty
 * string and false.
 */
package antivirus.scan3;

import app.dialog.InnerProgressDialog;

public final class ShowProgressDialogRunnable implements Runnable {
    public final CleanTaskRunnable task;

    public ShowProgressDialogRunnable(CleanTaskRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        InnerProgressDialog.showProgressDialog(task.fragment.getContext(), "", false);
    }
}
