// Stand-in for a Moloco ad SDK internal inline-install lookup (the SDK's internals aren't served).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall;

import android.content.Intent;
import android.content.pm.PackageManager;

public final class n_2 {
    private n_2() {
    }

    /** Asks the package manager which activities can handle the intent. */
    public static Object a(PackageManager packageManager, Intent intent) {
        return packageManager.queryIntentActivities(intent, 0);
    }
}
