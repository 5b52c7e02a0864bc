package app.pm;

import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.util.function.Consumer;

/** The Android S (API 31) platform permission group lookup, kept apart so older versions never load it. */
public final class PermissionGroupResolver {
    private PermissionGroupResolver() {
    }

    /** Answers on the serial background executor with the group name of the platform permission. */
    public static void getGroupOfPlatformPermission(PackageManager packageManager, String permissionName, Consumer<String> callback) {
        packageManager.getGroupOfPlatformPermission(permissionName, AsyncTask.SERIAL_EXECUTOR, callback);
    }
}
