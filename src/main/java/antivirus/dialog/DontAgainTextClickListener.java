/*
 * Forwards a click on ScanRangeDialog's don't-show-again label to the dialog, which then clicks
 * its checkbox image.
 */
package antivirus.dialog;

import android.view.View;

import androidx.annotation.NonNull;

public final class DontAgainTextClickListener implements View.OnClickListener {
    @NonNull public final ScanRangeDialog dialog;

    public DontAgainTextClickListener(@NonNull ScanRangeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onClickTextViewDontAgain();
    }
}
