package com.dorvira.alyac.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Runtime permission checks, which exist from Android 6.0 (Marshmallow) on.
 */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static boolean isMarshmallowOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isMarshmallowOrLater() {
        return isMarshmallowOrAbove();
    }

    /** Whether the platform APIs that need runtime permissions, such as the torch mode, exist. */
    public static boolean check() {
        return isMarshmallowOrAbove();
    }

    public static boolean hasPermission(Context context, String permission) {
        return !isMarshmallowOrAbove()
                || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
