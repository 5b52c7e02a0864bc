/*
 * Forwards a click on ScanRangeDialog's scan-files row to the dialog, which toggles its scan-files
 * switch.
 */
package antivirus.dialog;

import android.view.View;

import androidx.annotation.NonNull;

public final class ScanFileClickListener implements View.OnClickListener {
    @NonNull public final ScanRangeDialog dialog;

    public ScanFileClickListener(@NonNull ScanRangeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onClickScanFile();
    }
}
