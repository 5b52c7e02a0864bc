package app.briberel;

import android.view.View;

import com.dorvira.alyac.event.Event;

import app.event.EventType;
import intents.ActionType;

/**
 * Clicks on the notification-block pages: kind 0 opens the auto-delete setting page.
 */
public final class BribeRelClickListener implements View.OnClickListener {
    public final int kind;

    public BribeRelClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 0) {
            ActionType.ShowBribeRelAutoDeleteSettingPage.getItem().startAction(new Event(EventType.OnBtnClicked));
        }
    }
}
