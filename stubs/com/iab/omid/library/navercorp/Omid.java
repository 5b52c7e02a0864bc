// Stand-in for the Open Measurement SDK (navercorp partner build), which Maven Central doesn't serve: the SDK entry point; no measurement runs.
package com.iab.omid.library.navercorp;

import android.content.Context;

public final class Omid {
    private static volatile boolean active;

    private Omid() {
    }

    public static void activate(Context context) {
        active = true;
    }

    public static boolean isActive() {
        return active;
    }

    public static String getVersion() {
        return "0.0.0-stand-in";
    }
}
