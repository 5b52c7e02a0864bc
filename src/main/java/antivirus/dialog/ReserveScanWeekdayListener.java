/*
 * Recomputes ReserveScanDialog's confirm button state whenever a weekday is checked or unchecked,
 * so reservation on with no day selected keeps confirmation disabled.
 */
package antivirus.dialog;

import androidx.annotation.NonNull;

import app.widget.CheckableTextCheckedChangeListener;

import com.dorvira.alyac.ui.custom_views.CheckableTextView;

public final class ReserveScanWeekdayListener implements CheckableTextCheckedChangeListener {
    @NonNull public final ReserveScanDialog dialog;

    public ReserveScanWeekdayListener(@NonNull ReserveScanDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CheckableTextView view, boolean isChecked) {
        dialog.updateConfirmEnabled();
    }
}
