/*
 * Reads Build.VERSION.SDK_INT by reflection once, at class load, so the code can run without
 * Android classes present.
 */
package app.time;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Determines the Android SDK version of the current device.
 */
public final class AndroidSdkVersion {
    @NotNull
    public static final AndroidSdkVersion INSTANCE = new AndroidSdkVersion();
    @Nullable
    public static final Integer sdkVersion;
    static {
        Integer version;
        try {
            Class<?> buildVersionClass = Class.forName("android.os.Build$VERSION");
            Object sdkIntValue = buildVersionClass.getField("SDK_INT").get(null);
            version = sdkIntValue instanceof Integer ? (Integer) sdkIntValue : null;
        } catch (Throwable throwable) {
            version = null;
        }

        // Zero or negative values also become null, so a non-null value is always positive.
        sdkVersion = version != null && version.intValue() > 0 ? version : null;
    }

}
