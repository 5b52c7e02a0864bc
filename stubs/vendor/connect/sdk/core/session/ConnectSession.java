// Stand-in for the vendor connect SDK's session (vendor.connect.sdk.core.session); the vendor's account service can't be had.
package vendor.connect.sdk.core.session;

import com.bd.android.connect.ConnectNotInitializedException;

/** The signed-in connect session; none is ever opened here, so get() reports the SDK as not initialized. */
public final class ConnectSession {
    private static ConnectSession sSession;

    private ConnectSession() {
    }

    public static ConnectSession get() throws ConnectNotInitializedException {
        if (sSession == null) {
            throw new ConnectNotInitializedException("Connect session not initialized");
        }
        return sSession;
    }

    public void onPushReceived() {
    }
}
