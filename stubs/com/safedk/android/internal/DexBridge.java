// Stand-in for the SafeDK instrumentation SDK, which Maven Central doesn't serve: its application start hook does nothing.
package com.safedk.android.internal;

import android.app.Application;

public final class DexBridge {
    private DexBridge() {
    }

    public static void appClassOnCreateBefore(Application application) {
    }
}
