/*
 * Timed task for DbUpdateDialog whose effect depends on step: step 0 retries the dialog's queued
 * actions and serves as its timer, and any other step ends the progress bar and shows the last
 * update summary.
 */
package antivirus.dialog;

import android.view.View;

import androidx.annotation.NonNull;

public final class DbUpdateDelayedRunnable implements Runnable {
    public final int step;
    @NonNull public final DbUpdateDialog dialog;

    public DbUpdateDelayedRunnable(@NonNull DbUpdateDialog dialog, int step) {
        this.step = step;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (step) {
            case 0: {
                dialog.runPendingActions();
                return;
            }

            default: {
                dialog.progressBar.setVisibility(View.GONE);
                dialog.showLastUpdateInfo();
                return;
            }
        }
    }
}
