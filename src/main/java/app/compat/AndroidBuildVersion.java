/*
 * Holds the device SDK level, resolved once when the class loads, for code that may run on Android
 * or on a plain JVM.
 */
package app.compat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AndroidBuildVersion {

    @NotNull
    public static final AndroidBuildVersion INSTANCE = new AndroidBuildVersion();

    @Nullable
    public static final Integer sdkVersion;

    // SDK_INT is read reflectively; it stays null when it is missing or not positive.
    static {
        Integer resolved;
        try {
            // Reflection lets this class load where android.os.Build does not exist; the lookup
            // then throws and is caught.
            Class<?> buildClass = Class.forName("android.os.Build$VERSION");
            Object sdkInt = buildClass.getField("SDK_INT").get(null);
            resolved = sdkInt instanceof Integer ? (Integer) sdkInt : null;
        } catch (Throwable ignored) {
            resolved = null;
        }
        // A level of 0 or less becomes null, so callers only check for null, never for zero.
        sdkVersion = (resolved != null && resolved > 0) ? resolved : null;
    }
}
