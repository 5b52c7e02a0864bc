/*
 * Click handler for a battery mode card's button: each click builds an OnBtnClicked event with
 * this class as sender and starts the card's currently bound item action.
 */
package app.welratia;

import android.view.View;

import app.event.EventType;
import com.dorvira.alyac.event.Event;

public final class ActionClickListener implements View.OnClickListener {
    public final BatteryModeCard owner;

    public ActionClickListener(BatteryModeCard owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Event event = new Event(EventType.OnBtnClicked);
        event.params.setSender(ActionClickListener.class);

        owner.itemData.startAction(event);
    }
}
