package app.admin;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import java.util.List;

/** Device-admin lookups. */
public final class DevicePolicyUtils {
    private DevicePolicyUtils() {
    }

    /** True when one of the package's components is an active device admin. */
    public static boolean isDeviceAdmin(DevicePolicyManager manager, String packageName) {
        List<ComponentName> admins = manager.getActiveAdmins();
        if (admins == null) return false;
        for (ComponentName admin : admins) {
            if (admin.getPackageName().equals(packageName)) return true;
        }
        return false;
    }
}
