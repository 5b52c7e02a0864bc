// Stand-in for the vendor connect SDK's debug log switch (com.bd.android.connect), which Maven Central doesn't serve.
package com.bd.android.connect;

public final class ConnectLog {
    private ConnectLog() {
    }

    /** Whether connect debug logging is on; it is off in this build. */
    public static boolean debug() {
        return false;
    }
}
