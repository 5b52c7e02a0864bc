/*
 * Forwards a click on the APK file row of ScanRangeDialog to that dialog, which then clicks its
 * APK radio button.
 */
package antivirus.dialog;

import android.view.View;

import androidx.annotation.NonNull;

public final class ApkContainerClickListener implements View.OnClickListener {
    @NonNull public final ScanRangeDialog dialog;

    public ApkContainerClickListener(@NonNull ScanRangeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onClickContainerAPKFile();
    }
}
