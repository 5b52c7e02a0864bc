package app.trigger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Sets SdCardMonitor.mounted from the media broadcasts and fires the monitor.
 */
public final class ActionStarter extends BroadcastReceiver {
    public final SdCardMonitor monitor;

    public ActionStarter(SdCardMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        monitor.mounted = Intent.ACTION_MEDIA_MOUNTED.equals(intent.getAction());
        monitor.onTrigger(monitor);
    }
}
