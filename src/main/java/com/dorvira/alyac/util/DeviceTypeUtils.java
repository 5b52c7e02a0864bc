package com.dorvira.alyac.util;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

/**
 * What kind of device this is and what it offers.
 */
public final class DeviceTypeUtils {
    private DeviceTypeUtils() {
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean hasFlash(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /** Whether the home screen can hold app widgets. */
    public static boolean isWidgetAvailable(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_APP_WIDGETS)
                && AppWidgetManager.getInstance(context) != null;
    }

    /** The wide widgets need a screen that is not a small phone. */
    public static boolean isSupported(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_NORMAL;
    }

    public static boolean isSupportedDevice(Context context) {
        return isSupported(context);
    }
}
