package appinfo;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dorvira.alyac.MainApplication;

import app.util4.PackageUtils;

/**
 * Per-package information of installed apps, asked for by its type. InstallDateInfo comes from
 * the package manager's first install time. A package that isn't installed, or a type the store
 * doesn't keep, gives null.
 */
public final class InstalledAppStore {

    private InstalledAppStore() {
    }

    public static Object get(Class<?> type, String packageName) {
        if (type == InstallDateInfo.class) {
            try {
                PackageInfo packageInfo = PackageUtils.getPackageInfo(MainApplication.getInstance(), packageName);
                return packageInfo != null ? new InstallDateInfo(packageInfo.firstInstallTime) : null;
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
        return null;
    }
}
