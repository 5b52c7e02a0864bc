/*
 * Passes checked changes of ScanRangeDialog's scan-files switch to the dialog, which enables or
 * disables the file extension options and all their child views to match.
 */
package antivirus.dialog;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

public final class ScanFilesCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @NonNull public final ScanRangeDialog dialog;

    public ScanFilesCheckedListener(@NonNull ScanRangeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(@NonNull CompoundButton buttonView, boolean isChecked) {
        dialog.onChangedScanFiles(buttonView, isChecked);
    }
}
