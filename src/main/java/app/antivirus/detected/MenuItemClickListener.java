/*
 * Handles a tap on an entry in a detected item's popup menu. Position 0 posts the exclude action
 * and position 1 posts the report action through the view holder, and any other position posts
 * nothing. The popup is dismissed after every tap.
 */
package app.antivirus.detected;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

public final class MenuItemClickListener implements AdapterView.OnItemClickListener
{
    public final VirusDetectedSubItem.VirusDetectedViewHolder viewHolder;
    public final ListPopupWindow popupWindow;

    public MenuItemClickListener(VirusDetectedSubItem.VirusDetectedViewHolder viewHolder, ListPopupWindow popupWindow)
    {
        this.viewHolder = viewHolder;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The positions follow the order of the list built in onClickMoreButton: menus[0] comes
        // first, then the report or report-complete entry when one was added.
        if (position == 0)
        {
            this.viewHolder.postAction(VirusDetectedSubItem.ACTION_EXCLUDE);
        } else if (position == 1)
        {
            this.viewHolder.postAction(VirusDetectedSubItem.ACTION_REPORT);
        }
        this.popupWindow.dismiss();
    }
}
