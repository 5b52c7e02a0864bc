// Stand-in for the vendor SDKs' merged error and cloud-client URL/header helpers, which Maven Central doesn't serve: errors are written to the log.
package app.telrivio;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

public final class FileUtil {
    private static final String TAG = "FileUtil";

    private FileUtil() {
    }

    public static void handleError(Throwable error) {
        Log.w(TAG, error);
    }

    public static void reportException(Throwable error) {
        Log.e(TAG, "reported", error);
    }

    /** The server address and the service path joined by one slash. */
    public static String buildUrl(String server, String service) {
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        if (service.startsWith("/")) {
            service = service.substring(1);
        }
        return server + "/" + service;
    }

    /** "package/versionName (Android release; model)"; null without a context. */
    public static String getUserAgent(Context context) {
        if (context == null) {
            return null;
        }
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The version is left out.
        }
        return context.getPackageName() + "/" + versionName + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }
}
