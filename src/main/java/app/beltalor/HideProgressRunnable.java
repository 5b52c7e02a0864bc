/*
 * JunkScanRunnable posts this to the main handler when a scan ends; it hides the shared progress
 * dialog first, then asks the scanning fragment to show its completion layout.
 */
package app.beltalor;

import app.dialog.InnerProgressDialog;

public final class HideProgressRunnable implements Runnable {
    public final JunkScanRunnable scanner;

    public HideProgressRunnable(JunkScanRunnable scanner) {
        this.scanner = scanner;
    }

    @Override
    public void run() {
        InnerProgressDialog.hideProgressDialog();
        this.scanner.fragment.completeProgressLayout();
    }
}
