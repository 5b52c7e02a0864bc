package com.dorvira.alyac.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dorvira.alyac.AYApp;
import com.elbelor.sdk.push.PushBroadcastReceiver;

import java.util.Locale;

/**
 * Clock, flag and small helpers of the older screens.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** True while a scan runs and a reserved (scheduled) scan is set, so it is that scan. */
    public static boolean isReserveScanProgressed(Context context) {
        AYApp app = AYApp.getInstance();
        return app.getDBPreference().getReserveScan().getValue() && app.getSettings().getScanRunning().value;
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** Whether any entry is checked. */
    public static boolean containsTrue(boolean[] values) {
        if (values != null) {
            for (boolean value : values) {
                if (value) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Ends the background processes of the package. */
    public static void killPackage(ActivityManager activityManager, String packageName) {
        activityManager.killBackgroundProcesses(packageName);
    }

    /** A size in megabytes with one decimal, e.g. "12.5MB". */
    public static String formatSize(double megabytes) {
        return String.format(Locale.US, "%.1fMB", megabytes);
    }

    /** Notifications with a separate title and message line, from Android 7.0 on. */
    public static boolean isNewNotificationStyle() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * Whether the ElbeLor push relay is in use: its receiver is declared in this app and not
     * switched off.
     */
    public static boolean isElbeLorEnabled() {
        Context context = AYApp.getAppContext();
        ComponentName receiver = new ComponentName(context, PushBroadcastReceiver.class);
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getReceiverInfo(receiver, PackageManager.MATCH_DISABLED_COMPONENTS);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return packageManager.getComponentEnabledSetting(receiver) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
    }
}
