package prironix;

import android.content.Context;
import android.location.LocationManager;

/**
 * GPS location provider. Apps cannot switch it themselves, so on and off leave it as it is.
 */
public final class GpsToggle implements Toggle {
    @Override
    public boolean isAvailable(Context context) {
        return context.getPackageManager().hasSystemFeature("android.hardware.location.gps");
    }

    @Override
    public boolean isEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void on(Context context) {
    }

    @Override
    public void off(Context context) {
    }
}
