package app.overlay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Follows the screen for the cover: it is paused when the screen goes off, and a paused cover is
 * shown again when the screen comes on or the user unlocks. doShow then decides from the lock
 * state how it shows.
 */
public final class ScreenStateReceiver extends BroadcastReceiver {
    private final ScreenCoverController controller;

    public ScreenStateReceiver(ScreenCoverController controller) {
        this.controller = controller;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            if (controller.isShowing()) {
                controller.doPause();
            }
        } else if (Intent.ACTION_SCREEN_ON.equals(action) || Intent.ACTION_USER_PRESENT.equals(action)) {
            if (controller.isInVisible()) {
                controller.doShow();
            }
        }
    }
}
