/*
 * Delayed step after a power connection: it refreshes PowerMonitor's AC flag, then fires the
 * PowerMonitor reached through the receiver.
 */
package app.trigger;

import android.content.Context;

public final class PowerCheckTask
implements Runnable {
    public final PowerReceiver monitor;
    public final Context       context;
    public PowerCheckTask(
        final PowerReceiver monitor,
        final Context       context
    ) {
        this.monitor = monitor;
        this.context = context;
    }
    @Override
    public void run() {
        // The refresh comes first, so listeners see the current AC state.
        PowerMonitor.refreshPlugState(this.context);
        this.monitor.monitor.onTrigger(this.monitor.monitor);
    }
}
