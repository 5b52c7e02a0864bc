// Stand-in for the vendor shared SDK's utilities (com.bd.android.shared.BDUtils), which Maven Central doesn't serve.
package com.bd.android.shared;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import com.bd.android.shared.crash.ICrashReporter;
import java.security.MessageDigest;
import java.util.Locale;

/** Logging, device id, app version, network and installer lookups shared by the vendor modules. */
public final class BDUtils {
    /** Debug logging of the vendor modules; off in this build. */
    public static final boolean DEBUG = false;
    /** Verbose logging, switched on at run time. */
    public static boolean VERBOSE_LOGGING = false;
    private static final String TAG = "BDUtils";

    private BDUtils() {
    }

    public static boolean isVerboseLoggingEnabled() {
        return VERBOSE_LOGGING;
    }

    public static void logDebugDebug(String tag, String message) {
        if (DEBUG || VERBOSE_LOGGING) logToLogcat(Log.DEBUG, tag, message);
    }

    public static void logDebugInfo(String tag, String message) {
        if (DEBUG || VERBOSE_LOGGING) logToLogcat(Log.INFO, tag, message);
    }

    public static void logDebugError(String tag, String message) {
        if (DEBUG || VERBOSE_LOGGING) logToLogcat(Log.ERROR, tag, message);
    }

    public static void logToLogcat(int level, String tag, String message) {
        Log.println(level, tag != null ? tag : TAG, String.valueOf(message));
    }

    public static void logToFirebase(String message) {
        logToFirebase(null, message);
    }

    /** Hands the line to the reporter; without one it goes to the log only. */
    public static void logToFirebase(ICrashReporter reporter, String message) {
        if (reporter != null) reporter.log(message);
        else logDebugDebug(TAG, message);
    }

    public static void reportToFirebase(Throwable throwable) {
        reportToFirebase(null, throwable);
    }

    public static void reportToFirebase(ICrashReporter reporter, Throwable throwable) {
        if (reporter != null) reporter.report(throwable);
        else Log.w(TAG, "unreported error", throwable);
    }

    /** MD5 of the device's ANDROID_ID in hex, upper case when asked (callers lower it as needed). */
    public static String getDeviceIDmd5(Context context, boolean upperCase) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String hash = md5(androidId != null ? androidId : "");
        return upperCase ? hash.toUpperCase(Locale.ENGLISH) : hash;
    }

    /** As getDeviceIDmd5, or null when the id can't be read. */
    public static String optDeviceIdMd5(Context context, Boolean upperCase) {
        try {
            return getDeviceIDmd5(context, upperCase != null && upperCase);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format(Locale.ENGLISH, "%02x", b & 0xff));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getRunningAppVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static boolean isInternetOn(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** The package that installed packageName, or null when none is recorded. */
    public static String getInstallSource(Context context, String packageName) {
        try {
            PackageManager manager = context.getPackageManager();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return manager.getInstallSourceInfo(packageName).getInstallingPackageName();
            }
            return manager.getInstallerPackageName(packageName);
        } catch (Exception e) {
            return null;
        }
    }

    /** The device locale as language_COUNTRY, or only the language. */
    public static String getLocaleDevice(boolean withCountry) {
        Locale locale = Locale.getDefault();
        return withCountry && !locale.getCountry().isEmpty()
                ? locale.getLanguage() + "_" + locale.getCountry() : locale.getLanguage();
    }

    /** Permission events of the vendor modules. */
    public static final class Permissions {
        public static final String ACTION_PERMISSION_EVENT = "com.bd.android.shared.PERMISSION_EVENT";
        public static final String EXTRA_PERMISSION = "permission";
        public static final String EXTRA_GRANTED = "granted";

        private Permissions() {
        }

        /** Tells the app's own receivers that a module found the permission granted or missing. */
        public static void broadcastEvent(Context context, String permission, boolean granted, Bundle extras) {
            Intent intent = new Intent(ACTION_PERMISSION_EVENT).setPackage(context.getPackageName());
            intent.putExtra(EXTRA_PERMISSION, permission).putExtra(EXTRA_GRANTED, granted);
            if (extras != null) intent.putExtras(extras);
            context.sendBroadcast(intent);
        }
    }
}
