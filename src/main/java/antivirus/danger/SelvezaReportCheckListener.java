package antivirus.danger;

import com.dorvira.alyac.ui.custom_views.CheckableImageView;

import app.listener.CheckedChangeListener;
/**
 * The positive button is enabled exactly while the box is checked, so the dialog cannot be
 * confirmed unchecked.
 */
public final class SelvezaReportCheckListener implements CheckedChangeListener {
    public final SelvezaReportDialog dialog;

    public SelvezaReportCheckListener(SelvezaReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(final CheckableImageView checkBox, final Boolean isChecked) {
        dialog.positiveButton.setEnabled(isChecked);
    }
}
