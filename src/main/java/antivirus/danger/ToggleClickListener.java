/*
 * Turns a click on the attached view into a toggle of the owning VirusDetectedDialog's
 * policyCheckBox, so tapping that view acts like tapping the checkbox.
 */
package antivirus.danger;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener
{
    public final VirusDetectedDialog owner;

    public ToggleClickListener(VirusDetectedDialog dialog)
    {
        this.owner = dialog;
    }

    @Override
    public void onClick(View view)
    {
        owner.policyCheckBox.toggle();
    }
}
