package adconfig;

import adcore.AppContextHolder;
import app.metadata2.AdvertisingInfo;
import app.metadata2.AppInfo2;
import app.metadata2.DeviceInfo2;
import app.tasks3.Task2;

import org.jetbrains.annotations.NotNull;

/**
 * Every accessor delegates to AppContextHolder.instance, and nothing is stored here.
 */
public final class AdPropertiesProvider {
    @NotNull
    public static final AdPropertiesProvider INSTANCE = new AdPropertiesProvider();

    @NotNull
    public static final Task2 getAdvertisingProperties() {
        // Returns a task, while getCachedAdvertisingProperties returns the value directly.
        return AppContextHolder.instance.getAdvertisingProperties();
    }

    /**
     * Empty on purpose. It only carries annotations for the matching property and does nothing
     * when called.
     */
    public static void getAdvertisingProperties$annotations() {
    }


    @NotNull
    public static final AdvertisingInfo getCachedAdvertisingProperties() {
        return AppContextHolder.instance.getCachedAdvertisingProperties();
    }

    /**
     * Empty on purpose. It only carries annotations for the matching property.
     */
    public static void getCachedAdvertisingProperties$annotations() {
    }


    @NotNull
    public static final String getUserAgent() {
        return AppContextHolder.instance.getUserAgent();
    }

    @NotNull
    public final AppInfo2 getApplicationProperties() {
        return AppContextHolder.instance.getApplicationProperties();
    }

    @NotNull
    public final DeviceInfo2 getCachedDeviceProperties() {
        return AppContextHolder.instance.getCachedDeviceProperties();
    }

    @NotNull
    public final DeviceInfo2 getDeviceProperties() {
        return AppContextHolder.instance.getDeviceProperties();
    }
}
