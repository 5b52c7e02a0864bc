// Stand-in for the IxvoTor push SDK's registration state, which Maven Central doesn't serve: read from the local device record.
package app.messaging;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class HomeFragment {
    private HomeFragment() {
    }

    public static boolean isDeviceRegistered(Context context) {
        return DeviceInfo2.getDeviceId(context, false) != null;
    }

    /** Prompts for a subscription only while the user allows notifications. */
    public static boolean shouldPrompt(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
