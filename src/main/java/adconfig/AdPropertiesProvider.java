/*
 * Every accessor forwards straight to AppContextHolder.instance and returns whatever it yields at
 * call time, so the provider keeps no state and AppContextHolder.instance must be set before any
 * getter runs. The methods ending in $annotations have empty bodies.
 */
package adconfig;

import adcore.AppContextHolder;
import app.metadata2.AdvertisingInfo;
import app.metadata2.ApplicationProperties;
import app.metadata2.DeviceProperties;
import app.tasks3.Task2;

import org.jetbrains.annotations.NotNull;

public final class AdPropertiesProvider {
    @NotNull
    public static final AdPropertiesProvider INSTANCE = new AdPropertiesProvider();

    @NotNull
    public static final Task2 getAdvertisingProperties() {
        return AppContextHolder.instance.getAdvertisingProperties();
    }

    /**
     * Empty body, so calling it has no effect.
     */
    public static void getAdvertisingProperties$annotations() {
    }


    @NotNull
    public static final AdvertisingInfo getCachedAdvertisingProperties() {
        return AppContextHolder.instance.getCachedAdvertisingProperties();
    }

    /**
     * Empty body, like getAdvertisingProperties$annotations.
     */
    public static void getCachedAdvertisingProperties$annotations() {
    }


    @NotNull
    public static final String getUserAgent() {
        return AppContextHolder.instance.getUserAgent();
    }

    @NotNull
    public final ApplicationProperties getApplicationProperties() {
        return AppContextHolder.instance.getApplicationProperties();
    }

    @NotNull
    public final DeviceProperties getCachedDeviceProperties() {
        return AppContextHolder.instance.getCachedDeviceProperties();
    }

    @NotNull
    public final DeviceProperties getDeviceProperties() {
        return AppContextHolder.instance.getDeviceProperties();
    }
}
