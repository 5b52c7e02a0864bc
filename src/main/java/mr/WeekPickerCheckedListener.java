package mr;

import androidx.annotation.NonNull;

import app.widget.CheckableTextCheckedChangeListener;

import com.dorvira.alyac.ui.custom_views.CheckableTextView;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.anti_virus.AntiVirusReservationDialog;

/**
 * Day toggles of the reservation dialog's week picker: each one rechecks the confirm button.
 */
public final class WeekPickerCheckedListener implements CheckableTextCheckedChangeListener {
    @NonNull public final AntiVirusReservationDialog dialog;

    public WeekPickerCheckedListener(@NonNull AntiVirusReservationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CheckableTextView view, boolean isChecked) {
        dialog.updateConfirmEnabled();
    }
}
