/*
 * Absorbs clicks for a VirusDetectedDialog view without any effect; registering a listener still
 * makes the view clickable.
 */
package antivirus.danger;

import android.view.View;

public final class NullClickListener implements View.OnClickListener
{
    public final VirusDetectedDialog owner;

    public NullClickListener(VirusDetectedDialog owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        // The click is consumed without further handling.
    }
}
