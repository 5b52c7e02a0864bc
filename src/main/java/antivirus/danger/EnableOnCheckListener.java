/*
 * Enables the owning VirusDetectedDialog's positive button while the watched checkable view is
 * checked and disables it when unchecked.
 */
package antivirus.danger;

import com.dorvira.alyac.ui.custom_views.CheckableImageView;

import app.listener.CheckedChangeListener;
public final class EnableOnCheckListener implements CheckedChangeListener {

    public final VirusDetectedDialog owner;

    public EnableOnCheckListener(VirusDetectedDialog virusDetectedDialog) {
        super();
        this.owner = virusDetectedDialog;
    }

    @Override
    public void onCheckedChanged(CheckableImageView checkableImageView, Boolean bool) {
        int i = VirusDetectedDialog.DEFAULT_VALUE;
        // Unboxing the Boolean throws NullPointerException if the value is null.
        owner.positiveButton.setEnabled(bool.booleanValue());
    }
}
