/*
 * Thin static wrappers around Android framework calls: SDK extension version lookups for
 * extensions 34 and 31, a route discovery preference with active scanning off, the suggested
 * binder IPC size, and historical process exit reasons.
 */
package app.task2;

import android.app.ActivityManager;
import android.media.RouteDiscoveryPreference;
import android.os.IBinder;
import android.os.ext.SdkExtensions;

import java.util.List;

public abstract class SdkExtensionHelper {
    public static int getSdkExtensionVersion34() {
        return SdkExtensions.getExtensionVersion(34);
    }

    public static int getSdkExtensionVersion31() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static RouteDiscoveryPreference.Builder createDiscoveryPreferenceBuilder(List<String> selector) {
        return new RouteDiscoveryPreference.Builder(selector, false);
    }

    public static void buildDiscoveryPreference(RouteDiscoveryPreference.Builder builder) {
        builder.build();
    }

    public static void getSuggestedMaxIpcSize() {
        IBinder.getSuggestedMaxIpcSizeBytes();
    }

    /**
     * A pid of 0 asks for records from any process of the package, with at most maxCount entries
     * returned.
     */
    public static List getProcessExitReasons(ActivityManager manager, String packageName, int maxCount) {
        return manager.getHistoricalProcessExitReasons(packageName, 0, maxCount);
    }

    public static void noOp() {
    }

}
