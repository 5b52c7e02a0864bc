// Stand-in for the Eltetec offerwall SDK (not served by Maven): checks the phone-state permission that the offerwall needs.
package com.eltetec.offerwall.common.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionChecker {
    private final Context context;
    private final PermissionCallback callback;

    public PermissionChecker(Context context, PermissionCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /** Whether READ_PHONE_STATE is granted to the app. */
    public boolean isGranted() {
        return context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    /** The same as {@link #isGranted()}. */
    public boolean hasPermissions() {
        return isGranted();
    }

    /** Tells the callback given here whether READ_PHONE_STATE is granted; asking for it needs an activity. */
    public void requestPermissions(PermissionCallback callback) {
        if (isGranted()) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    /** Tells the callback given at construction whether READ_PHONE_STATE is granted. */
    public void requestPermission() {
        requestPermissions(callback);
    }
}
