/*
 * Sends a click on a usage card's more button to that card's onMoreClicked, which each subclass
 * defines.
 */
package app.welratia;

import android.view.View;

public final class ShowMoreClickListener implements View.OnClickListener
{
    public final UsageCard owner;


    public ShowMoreClickListener(final UsageCard owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        owner.onMoreClicked();
    }
}
