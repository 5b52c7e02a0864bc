package com.dorvira.alyac.engine.prog;

import android.app.admin.DevicePolicyManager;
import android.content.Context;

/**
 * Device administrators: an app that is an active administrator cannot be uninstalled until it
 * is deactivated.
 */
public final class DevicePolicyHelper {
    private DevicePolicyHelper() {
    }

    public static DevicePolicyManager getDevicePolicyManager(Context context) {
        return (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
    }
}
