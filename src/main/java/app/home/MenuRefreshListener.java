/*
 * On any event, asks the activity that the application reports as current to rebuild its options
 * menu. Nothing happens when there is no current activity.
 */
package app.home;

import android.app.Activity;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.event.Event;

import app.event.EventListener;

public final class MenuRefreshListener implements EventListener {
    @Override
    public void onEvent(Event event) {
        Activity activity = MainApplication.getInstance().getCurrentActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }
}
