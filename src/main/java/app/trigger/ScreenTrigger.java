/*
 * Process-wide singleton that tracks whether the screen is on. The constructor reads the starting
 * state from the display or power service. prepare registers a receiver for screen on and off
 * broadcasts, which then keeps screenOn up to date and fires the trigger. release unregisters that
 * receiver.
 */
package app.trigger;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.os.PowerManager;
import android.view.Display;

import app.core.StateTrigger;
import app.util4.ReceiverUtilsKt;
import app.util4.VersionChecks;

public class ScreenTrigger extends StateTrigger {
    public final ScreenStateReceiver receiver;
    public boolean screenOn;

    public static ScreenTrigger instance;

    /**
     * Created lazily. The check is repeated inside the class lock, so two racing callers build
     * only one instance.
     */
    public static ScreenTrigger getInstance() {
        if (instance == null) {
            synchronized (ScreenTrigger.class) {
                if (instance == null)
                    instance = new ScreenTrigger();
            }
        }
        return instance;
    }

    private ScreenTrigger() {
        super(true);
        receiver = new ScreenStateReceiver(this);
        screenOn = false;

        // The screen counts as on if any display is in a state other than STATE_OFF. Example: one
        // display off and one on gives true.
        if (VersionChecks.isOverKitkatWatch()) {
            Display[] displays = ((DisplayManager) getContext().getSystemService(Context.DISPLAY_SERVICE)).getDisplays();
            for (Display display : displays) {
                //screen is on
                if (display.getState() != Display.STATE_OFF)
                    screenOn = true;
            }
        } else {
            // On versions the check rejects, the power service's isScreenOn gives the starting
            // state.
            screenOn = ((PowerManager)getContext().getSystemService(Context.POWER_SERVICE)).isScreenOn();
        }
    }

    @Override
    public void prepare() {
        super.prepare();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        ReceiverUtilsKt.registerNoneOptionReceiver(getContext(), receiver, intentFilter);
    }

    @Override
    public void release() {
        super.release();
        // The receiver must be registered by prepare first, since Android throws
        // IllegalArgumentException when unregistering a receiver that is not registered.
        getContext().unregisterReceiver(receiver);
    }

    public boolean isScreenOn() {
        return screenOn;
    }
}
