package com.dorvira.alyac.util;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import com.dorvira.alyac.AYApp;

/**
 * Handling of the device types other than phones and tablets (televisions, watches, cars,
 * appliances): there a closing dialog returns to the app's own screen instead of to whatever
 * was shown before.
 */
public final class DeviceTypeUtil {
    private DeviceTypeUtil() {
    }

    /** Whether this device is of such a type. */
    public static boolean isEnabled() {
        UiModeManager manager = (UiModeManager) AYApp.getApp().getSystemService(Context.UI_MODE_SERVICE);
        if (manager == null) {
            return false;
        }
        switch (manager.getCurrentModeType()) {
            case Configuration.UI_MODE_TYPE_TELEVISION:
            case Configuration.UI_MODE_TYPE_WATCH:
            case Configuration.UI_MODE_TYPE_CAR:
            case Configuration.UI_MODE_TYPE_APPLIANCE:
                return true;
            default:
                return false;
        }
    }
}
