/*
 * Records each package-removed broadcast on its PackageRemovedMonitor and fires that monitor.
 */
package app.trigger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class PackageRemovedReceiver
extends BroadcastReceiver {
    public final PackageRemovedMonitor monitor;
    public PackageRemovedReceiver(
        final PackageRemovedMonitor monitor
    ) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if( ! intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) return;

        synchronized(this) {
            // Stored before onTrigger, so getLastIntent returns this broadcast to listeners during
            // the callback.
            this.monitor.lastIntent = intent;
            this.monitor.onTrigger(this.monitor);
        }
    }
}
