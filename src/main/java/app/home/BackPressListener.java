/*
 * On any event, turns off the activity's own back-press callback if it has one, then replays the
 * back press through the dispatcher so other handlers get it.
 */
package app.home;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.MainActivity;

import app.event.EventListener;

public final class BackPressListener implements EventListener {
    public final MainActivity activity;

    public BackPressListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onEvent(Event event) {
        if (activity.backPressCallback != null) {
            // Disabling first stops the replayed press from landing in this same callback.
            activity.backPressCallback.setEnabled(false);
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
