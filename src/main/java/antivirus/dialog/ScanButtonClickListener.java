/*
 * Forwards a click on ScanRangeDialog's scan button, which posts the chosen range as a positive
 * answer and closes the dialog.
 */
package antivirus.dialog;

import android.view.View;

import androidx.annotation.NonNull;

public final class ScanButtonClickListener implements View.OnClickListener {
    @NonNull public final ScanRangeDialog dialog;

    public ScanButtonClickListener(@NonNull ScanRangeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onClickScan();
    }
}
