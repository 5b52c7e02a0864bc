/*
 * Updates PowerMonitor.connected from power connect and disconnect broadcasts and fires the
 * monitor.
 */
package app.trigger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public final class PowerReceiver
extends BroadcastReceiver {
    public final PowerMonitor monitor;
    public PowerReceiver(
        final PowerMonitor monitor
    ) {
        this.monitor = monitor;
    }
    @Override
    public void onReceive(final Context context, final Intent intent) {
        if(intent.getAction().equals(Intent.ACTION_POWER_CONNECTED)) {
            PowerMonitor.connected = true;
            // On connect, firing waits about two seconds in a PowerCheckTask that first refreshes
            // the AC flag, while a disconnect fires at once. new Handler() uses the Looper of the
            // thread that runs onReceive.
            new Handler().postDelayed(
                new PowerCheckTask(this, context)
            ,   2000
            );
        } else if(intent.getAction().equals(Intent.ACTION_POWER_DISCONNECTED)) {
            PowerMonitor.connected = false;
            this.monitor.onTrigger(this.monitor);
        }
    }
}
