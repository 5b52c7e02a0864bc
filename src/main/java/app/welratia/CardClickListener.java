/*
 * Click handler for a system setting panel: each click builds an OnBtnClicked event with this
 * class as sender and starts the action of the panel's model.
 */
package app.welratia;

import android.view.View;

import app.event.EventType;
import com.dorvira.alyac.event.Event;

public final class CardClickListener implements View.OnClickListener {

    public final BatterySystemSettingPanel owner;

    public CardClickListener(BatterySystemSettingPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Event event = new Event(EventType.OnBtnClicked);
        event.params.setSender(CardClickListener.class);

        owner.model.startAction(event);
    }
}
