// Stand-in for the Eltetec offerwall SDK (not served by Maven): told whether the permissions asked for were granted.
package com.eltetec.offerwall.common.permission;

public interface PermissionCallback {
    void onGranted();

    void onDenied();
}
