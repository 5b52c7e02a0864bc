package device;

import android.content.Context;
import android.provider.Settings;

import com.dorvira.alyac.MainApplication;

/**
 * The name the user sees for this device (the system's device name setting); null when the
 * system has none, so callers fall back to the model.
 */
public final class BulkProgress {
    private BulkProgress() {
    }

    public static String getDeviceName() {
        Context context = MainApplication.getInstance().getApplicationContext();
        return Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
    }
}
