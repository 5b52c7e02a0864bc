package app.codeless;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.facebook.appevents.codeless.ViewIndexingTrigger;

/**
 * Accelerometer listener that tells its OnShakeListener when the device is shaken; the shake
 * detection is the Facebook SDK's ViewIndexingTrigger.
 */
public final class BottomSheetBuilder implements SensorEventListener {
    private final ViewIndexingTrigger trigger = new ViewIndexingTrigger();

    public void setOnShakeListener(OnShakeListener listener) {
        trigger.setOnShakeListener(listener::onShake);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        trigger.onSensorChanged(event);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        trigger.onAccuracyChanged(sensor, accuracy);
    }
}
