// Stand-in for the IxvoTor push SDK's in-app message manager, which Maven Central doesn't serve: no server, so no message is fetched.
package app.messaging;

import android.content.Context;

public final class InAppNotificationManager {
    public static boolean isInAppMessageTrackerMoved;

    private InAppNotificationManager() {
    }

    public static void onInAppReminderActivityCreated(Context context, Object reminder) {
        isInAppMessageTrackerMoved = true;
    }
}
