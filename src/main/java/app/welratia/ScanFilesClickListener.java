/*
 * Starts the scan range card's current item action, then calls updateSummary so the card shows the
 * range as it stands after that action.
 */
package app.welratia;

import android.view.View;

import app.event.EventType;

import com.dorvira.alyac.event.Event;

public final class ScanFilesClickListener implements View.OnClickListener
{
    public final ScanRangeCard owner;


    public ScanFilesClickListener(final ScanRangeCard owner)
    {
        this.owner = owner;
    }


    @Override
    public void onClick(View view) {
        ScanRangeCard card = owner;
        card.item.startAction(new Event(EventType.OnBtnClicked));
        card.updateSummary();
    }

}
