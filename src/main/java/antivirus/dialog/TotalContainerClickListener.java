/*
 * Forwards a click on ScanRangeDialog's all-files row to the dialog, which then clicks its
 * all-extensions radio button.
 */
package antivirus.dialog;

import android.view.View;

import androidx.annotation.NonNull;

public final class TotalContainerClickListener implements View.OnClickListener {
    @NonNull public final ScanRangeDialog dialog;

    public TotalContainerClickListener(@NonNull ScanRangeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onClickContainerTotalFile();
    }
}
