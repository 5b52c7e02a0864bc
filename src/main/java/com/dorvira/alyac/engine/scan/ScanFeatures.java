package com.dorvira.alyac.engine.scan;

import android.Manifest;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.util.PermissionChecker;

/**
 * Which scan features this device may use.
 */
public class ScanFeatures {

    /**
     * Storage paths can be scanned only while the app may read external storage.
     */
    public static boolean isExtendedScanEnabled() {
        return PermissionChecker.hasPermission(AYApp.getAppContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
