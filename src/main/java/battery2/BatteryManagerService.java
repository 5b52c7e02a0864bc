/*
 * Ties battery remaining-time estimation to a notification lifecycle: onStart hands the context to
 * the shared BatteryUsageManager and prepares the manager, and onStop releases it.
 */
package battery2;

import android.content.Context;

import appusage.battery.BatteryUsageManager;

import app.scan3.EventType;

import app.notification2.NotificationCallback;

public class BatteryManagerService extends NotificationCallback {
    public final BatteryRemainTimeManager batteryManager = new BatteryRemainTimeManager();

    public BatteryManagerService(EventType type) {
        super(type);
    }

    @Override
    public final void onStart(Context context) {
        BatteryUsageManager.INSTANCE.setContext(context);
        batteryManager.prepare(context);
    }

    @Override
    public final void onStop(Context context) {
        batteryManager.release(context);
    }
}
