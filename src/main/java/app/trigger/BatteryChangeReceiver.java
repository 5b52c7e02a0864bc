/*
 * Copies the extras of a battery-changed broadcast into the BatteryMonitor it was built with, then
 * fires that monitor's trigger when the reading differs from what the monitor holds.
 * BatteryMonitor creates one instance for itself and registers it in prepare, so the monitor's
 * public fields are the state that both classes read and write.
 */
package app.trigger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

public final class BatteryChangeReceiver
extends BroadcastReceiver {
    public final BatteryMonitor monitor;
    public BatteryChangeReceiver(
        final BatteryMonitor monitor
    ) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if( ! intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) return;

        // Each missing extra reads as -1. Temperature arrives in tenths of a degree and is divided
        // by 10, so 312 becomes 31.2.
        final int   level       = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        final int   scale       = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        final float temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) / 10F;
        final int   plugged     = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        final int   voltage     = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
        final int   health      = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
        if(
            (level != this.monitor.level)
        ||  (scale != this.monitor.scale)
        ||  (temperature != this.monitor.temperature)
        ||  (plugged != this.monitor.plugged)
        ||  (health != this.monitor.health)
        ) {
            this.monitor.level       = level;
            this.monitor.scale       = scale;
            this.monitor.temperature = temperature;
            this.monitor.plugged     = plugged;
            this.monitor.voltage     = voltage;
            this.monitor.health      = health;
            // All fields are written before onTrigger, so listeners that read the monitor inside
            // the callback see the new reading.
            this.monitor.onTrigger(this.monitor);
        }
    }
}
