/*
 * Turns screen on and off broadcasts into the ScreenTrigger's state and fires it. All other
 * actions are ignored.
 */
package app.trigger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ScreenStateReceiver extends BroadcastReceiver {
    public final ScreenTrigger trigger;

    public ScreenStateReceiver(ScreenTrigger owner) {
        trigger = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_SCREEN_ON) || intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            // The state is written before firing, so listeners read the new value. SCREEN_OFF sets
            // it to false.
            trigger.screenOn = intent.getAction().equals(Intent.ACTION_SCREEN_ON);
            trigger.onTrigger(trigger);
        }
    }
}
