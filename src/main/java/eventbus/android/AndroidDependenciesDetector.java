package eventbus.android;

import android.os.Looper;

/**
 * Tells whether the Android classes can be used here, and builds the Android logger and
 * main-thread support for EventBusCore.
 */
public abstract class AndroidDependenciesDetector {

    public static boolean isAndroidSDKAvailable() {
        // Off a device the Android classes are missing, or are stubs that throw.
        try {
            return Looper.getMainLooper() != null;
        } catch (Throwable e) {
            return false;
        }
    }

    public static EventBusCore instantiateAndroidComponents() {
        return new EventBusCore(new AndroidLogger("EventBus"), new AndroidMainThreadSupport()) {
        };
    }
}
