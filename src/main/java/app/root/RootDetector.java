package app.root;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * Whether the device looks rooted: an su binary or root apk is present, or a superuser app is
 * installed. Same paths and package as AYEtcUtilMgr.isRooted, with the package looked up through
 * the given context.
 */
public class RootDetector {

    private static final String[] ROOT_CHECK_LOCATIONS = {"/system/bin/su", "/system/xbin/su", "/data/app/root.root.apk"};
    private static final String[] ROOT_CHECK_PACKAGES = {"com.noshufou.android.su"};

    public static boolean isRooted(Context context) {
        for (String path : ROOT_CHECK_LOCATIONS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        PackageManager packageManager = context.getPackageManager();
        for (String packageName : ROOT_CHECK_PACKAGES) {
            try {
                packageManager.getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return false;
    }
}
