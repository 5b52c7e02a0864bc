/*
 * Caches this app's version code, as a string, in a static field.
 */
package app.security3;

import android.content.Context;

public class VersionUtils {
    public static String netVersionCode = null;

    static public String getNetVersionCode(Context context) {
        if (null == netVersionCode) {
            String versionCode = String.valueOf(getVersionCode(context));

            // A code of 0 means the lookup failed; null is returned and nothing is cached, so the
            // next call tries again.
            if (versionCode.equals("0")) {
                return null;
            }
            netVersionCode = versionCode;
        }
        return netVersionCode;
    }

    static public int getVersionCode(Context context) {
        return PackageUtils.getVersionCode(context, context.getPackageName());
    }
}
