package eventbus.android;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadSupport;

/**
 * Holds the Android logger and {@link MainThreadSupport}, created only when the Android SDK is available.
 */
public abstract class EventBusCore {

    public final Logger logger;
    public final MainThreadSupport defaultMainThreadSupport;

    public EventBusCore(Logger logger, MainThreadSupport defaultMainThreadSupport) {
        this.logger = logger;
        this.defaultMainThreadSupport = defaultMainThreadSupport;
    }

    /**
     * Null when the Android SDK is absent. Check areAvailable() before using get().
     */
    public static final EventBusCore INSTANCE;

    static {
        // Runs once at class load, so the result is fixed for the whole process.
        if (AndroidDependenciesDetector.isAndroidSDKAvailable()) {
            INSTANCE = AndroidDependenciesDetector.instantiateAndroidComponents();
        } else {
            INSTANCE = null;
        }
    }

    /**
     * True if the Android components could be created.
     */
    public static boolean areAvailable() {
        return INSTANCE != null;
    }

    /**
     * May return null; see areAvailable().
     */
    public static EventBusCore get() {
        return INSTANCE;
    }
}
