/*
 * Forwards clicks on ReserveScanDialog's switch to the dialog, which runs the reservation on/off
 * action and refreshes which content is visible.
 */
package antivirus.dialog;

import android.view.View;

import androidx.annotation.NonNull;

public final class ReserveScanSwitchClickListener implements View.OnClickListener {
    @NonNull public final ReserveScanDialog dialog;

    public ReserveScanSwitchClickListener(@NonNull ReserveScanDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onSwitchClicked();
    }
}
