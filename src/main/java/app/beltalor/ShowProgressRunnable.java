/*
 * JunkScanRunnable posts this to show the shared progress dialog with an empty message, using the
 * scanning fragment's context.
 */
package app.beltalor;

import app.dialog.InnerProgressDialog;

public final class ShowProgressRunnable implements Runnable {
    public final JunkScanRunnable scanner;

    public ShowProgressRunnable(JunkScanRunnable scanner) {
        this.scanner = scanner;
    }

    @Override
    public void run() {
        InnerProgressDialog.showProgressDialog(this.scanner.fragment.getContext(), "", false);
    }
}
