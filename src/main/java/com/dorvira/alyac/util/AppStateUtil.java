package com.dorvira.alyac.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.dorvira.alyac.MainApplication;

import java.util.List;
import java.util.Random;

/**
 * The state of this application and its services.
 */
public final class AppStateUtil {
    private AppStateUtil() {
    }

    /** Whether a service whose class name ends with the given name is running. */
    public static boolean isServiceRunning(Context context, String serviceName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().endsWith(serviceName)) {
                return true;
            }
        }
        return false;
    }

    public static List<PackageInfo> getInstalledPackages(Context context, int flags) {
        return context.getPackageManager().getInstalledPackages(flags);
    }

    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Whether one of this application's screens is in the foreground. */
    public static boolean isActive(Context context) {
        return MainApplication.getInstance() != null && MainApplication.getInstance().isExistResumedActivity();
    }

    /** The install's group of the recommendation experiment: drawn once, half of the installs. */
    public static boolean isExperimentGroup(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("experiment", Context.MODE_PRIVATE);
        if (!preferences.contains("group")) {
            preferences.edit().putBoolean("group", new Random().nextBoolean()).apply();
        }
        return preferences.getBoolean("group", false);
    }
}
