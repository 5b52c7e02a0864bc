package com.dorvira.alyac.util;

import android.os.Build;

/**
 * From Android 8.0 (Oreo) on, other apps' processes and their memory can no longer be read, so
 * the widgets and the optimizer show counts of apps instead of memory sizes.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static boolean isProcessAccessRestricted() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isProcessListRestricted() { return isProcessAccessRestricted(); }
    public static boolean isMemoryInfoHidden() { return isProcessAccessRestricted(); }
    public static boolean isMemoryInfoUnavailable() { return isProcessAccessRestricted(); }
    public static boolean isMemorySizeHidden() { return isProcessAccessRestricted(); }
    public static boolean isAppCountOnly() { return isProcessAccessRestricted(); }
    public static boolean isAppCountMode() { return isProcessAccessRestricted(); }
    public static boolean useAppCountOnly() { return isProcessAccessRestricted(); }
    public static boolean shouldShowCountFirst() { return isProcessAccessRestricted(); }
    public static boolean isOptimizerEnabled() { return isProcessAccessRestricted(); }
}
