/*
 * On any event, tells the main activity to refresh the count badge on its tabs, whatever the event
 * contains.
 */
package app.home;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.MainActivity;

import app.event.EventListener;

public final class TabBadgeListener implements EventListener {
    public final MainActivity activity;

    public TabBadgeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Event event) {
        activity.refreshTabCountBadge();
    }
}
