/*
 * Tracks whether external power is connected and whether it is AC, keeps both as static flags
 * shared by all callers, and fires a singleton StateTrigger on connect and disconnect. prepare
 * registers a PowerReceiver for connect and disconnect broadcasts and seeds connected from the
 * current battery-changed intent. After that, the receiver updates connected and refreshPlugState
 * updates acConnected. release unregisters the receiver and must follow prepare.
 */
package app.trigger;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import app.core.StateTrigger;
import app.util4.ReceiverUtilsKt;

public class PowerMonitor
extends StateTrigger {
    public static boolean connected;
    public static boolean acConnected;
    /**
     * The helper is called with a null receiver, and the intent it returns, when present, supplies
     * EXTRA_PLUGGED. A null intent leaves acConnected unchanged.
     */
    public static void refreshPlugState(final Context context) {
        final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        final Intent intent = ReceiverUtilsKt.registerNoneOptionReceiver(context, null, intentFilter);
        if(intent != null) {
            final int plugged = intent.getIntExtra(
                BatteryManager.EXTRA_PLUGGED, -1
            );
            acConnected = plugged == BatteryManager.BATTERY_PLUGGED_AC;
        }
    }

    public static PowerMonitor instance;
    private PowerMonitor() {
        super(false);
    }
    public static PowerMonitor getInstance() {
        if(instance == null) {
            synchronized(PowerMonitor.class) {
                if(instance == null) {
                    instance = new PowerMonitor();
                }
            }
        }
        return (
            instance
        );
    }

    public static boolean isConnected() {
        return (
            PowerMonitor.connected
        );
    }
    /**
     * Refreshes acConnected first; the result is true whenever connected is set and the plug value
     * is anything but AC.
     */
    public static boolean isUsbConnected(final Context context) {
        PowerMonitor.refreshPlugState(context);
        return (
            (
                PowerMonitor.connected && ! acConnected
            )
        );
    }
    /**
     * True only when connected is set and the refreshed plug value is AC.
     */
    public static boolean isAcConnected(final Context context) {
        PowerMonitor.refreshPlugState(context);
        return (
            (
                PowerMonitor.connected && acConnected
            )
        );
    }

    public final PowerReceiver receiver = new PowerReceiver(this);
    @Override
    public synchronized void prepare() {
        super.prepare();
        final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        ReceiverUtilsKt.registerNoneOptionReceiver(this.getContext(), this.receiver, intentFilter);
        final IntentFilter intentFilter2 = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        final Intent intent = ReceiverUtilsKt.registerNoneOptionReceiver(this.getContext(), null, intentFilter2);
        if(intent != null) {
            final int plugged = intent.getIntExtra(
                BatteryManager.EXTRA_PLUGGED, -1
            );
            // Only AC or USB count as connected here; any other plug value, including -1 for a
            // missing extra, sets the flag false. A null intent leaves the flag as it was.
            PowerMonitor.connected = (
                (plugged == BatteryManager.BATTERY_PLUGGED_AC)
            ||  (plugged == BatteryManager.BATTERY_PLUGGED_USB)
            );
        }
    }
    @Override
    public synchronized void release() {
        super.release();
        this.getContext().unregisterReceiver(this.receiver);
    }
}
