/*
 * Forwards a click on a detected item's more button to its view holder, which builds the popup
 * menu and shows it anchored at the clicked view.
 */
package app.antivirus.detected;

import android.view.View;

public final class MoreButtonClickListener implements View.OnClickListener
{
    public final VirusDetectedSubItem.VirusDetectedViewHolder viewHolder;

    public MoreButtonClickListener(VirusDetectedSubItem.VirusDetectedViewHolder viewHolder)
    {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v)
    {
        this.viewHolder.onClickMoreButton(v);
    }
}
