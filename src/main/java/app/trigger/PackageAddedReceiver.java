/*
 * Records each package-added broadcast on its PackageAddedMonitor and fires that monitor.
 */
package app.trigger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class PackageAddedReceiver
extends BroadcastReceiver {
    public final PackageAddedMonitor monitor;
    public PackageAddedReceiver(
        final PackageAddedMonitor monitor
    ) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if( ! intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) return;

        synchronized(this) {
            // The intent is stored before onTrigger, so listeners can read it through
            // getLastIntent during the callback.
            this.monitor.lastIntent = intent;
            this.monitor.onTrigger(this.monitor);
        }
    }
}
