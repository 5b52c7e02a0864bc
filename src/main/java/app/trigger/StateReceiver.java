package app.trigger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

/**
 * Keeps LocationProviderMonitor.enabled in step with the GPS provider and fires the monitor when
 * it changes.
 */
public final class StateReceiver extends BroadcastReceiver {
    public final LocationProviderMonitor monitor;

    public StateReceiver(LocationProviderMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (enabled != monitor.enabled) {
            monitor.enabled = enabled;
            monitor.onTrigger(monitor);
        }
    }
}
