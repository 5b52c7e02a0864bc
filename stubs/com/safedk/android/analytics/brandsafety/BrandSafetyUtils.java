// Stand-in for the SafeDK instrumentation SDK, which Maven Central doesn't serve: its ad-click hook records nothing.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;

public final class BrandSafetyUtils {
    private BrandSafetyUtils() {
    }

    public static void detectAdClick(Intent intent, String sdkPackage) {
    }
}
