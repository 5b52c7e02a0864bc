package app.notify;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dorvira.alyac.MainApplication;

import app.prefs.AppSettings;

/**
 * Which store installed the app, and whether a newer version is known (ForceUpdateAlertTask stores
 * the newer version name when the remote config names a higher version code).
 */
public final class AppUpdateChecker {

    public enum AppStoreType {
        GOOGLE,
        ONE,
        SAMSUNG,
        UNKNOWN
    }

    private AppUpdateChecker() {
    }

    public static boolean isNeedAppUpdate() {
        return !TextUtils.isEmpty(AppSettings.INSTANCE.getProductUpdateVersion());
    }

    public static AppStoreType getAppStoreType() {
        Context context = MainApplication.getInstance();
        if (context == null) {
            return AppStoreType.UNKNOWN;
        }
        String installer;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                installer = context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            } else {
                installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            }
        } catch (Exception e) {
            return AppStoreType.UNKNOWN;
        }
        if (installer == null) {
            return AppStoreType.UNKNOWN;
        }
        switch (installer) {
            case "com.android.vending":
                return AppStoreType.GOOGLE;
            case "com.skt.skaf.A000Z00040":
            case "com.kt.olleh.storefront":
            case "com.lguplus.appstore":
                return AppStoreType.ONE;
            case "com.sec.android.app.samsungapps":
                return AppStoreType.SAMSUNG;
            default:
                return AppStoreType.UNKNOWN;
        }
    }
}
