package appremove;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;

import java.util.List;

/**
 * Whether a package holds an active device admin.
 */
public final class DeviceAdminUtils {

    public static boolean isDeviceAdmin(DevicePolicyManager devicePolicyManager, String packageName) {
        if (devicePolicyManager == null) {
            return false;
        }
        List<ComponentName> admins = devicePolicyManager.getActiveAdmins();
        if (admins == null) {
            return false;
        }
        for (ComponentName admin : admins) {
            if (admin.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
