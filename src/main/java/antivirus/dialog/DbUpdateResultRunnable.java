/*
 * Deferred UI update for one database update result, queued by DbUpdateDialog so it appears only
 * once the dialog's ad wait is over; kind chooses how the content text ends.
 */
package antivirus.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.dorvira.alyac.R;

public final class DbUpdateResultRunnable implements Runnable {
    public final int kind;
    public final int firstValue;
    public final int secondValue;
    @NonNull public final DbUpdateDialog dialog;

    public DbUpdateResultRunnable(@NonNull DbUpdateDialog dialog, int firstValue, int secondValue, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void run() {
        // Kind 0 shows the step and the last update summary, kind 1 shows the step with the
        // failure text, and any other kind reads its values in swapped order.
        switch (kind) {
            case 0: {
                dialog.showUpdateStep(firstValue, secondValue);

                dialog.progressBar.setVisibility(View.GONE);
                dialog.showLastUpdateInfo();
                return;
            }
            case 1: {
                dialog.showUpdateStep(firstValue, secondValue);

                dialog.progressBar.setVisibility(View.GONE);
                dialog.contentText.setText(R.string.anti_virus_dialog_db_update_content_fail);
                return;
            }
            default: {
                dialog.progressBar.setVisibility(View.GONE);

                // Here firstValue holds the result and secondValue the update type, so they are
                // passed to showUpdateStep as (type, result); a result of 0 shows the failure
                // text.
                if (firstValue == 0) {
                    dialog.contentText.setText(R.string.anti_virus_dialog_db_update_content_fail);
                }
                dialog.showUpdateStep(secondValue, firstValue);
                return;
            }
        }
    }
}
