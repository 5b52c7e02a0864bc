// Stand-in for the vendor connect SDK's manager (app.connect.lib.base.manager); the vendor's connect service can't be had.
package app.connect.lib.base.manager;

import com.bd.android.connect.ConnectNotInitializedException;

/** The running connect client; none is set up here, so getInstance() reports it as not initialized. */
public final class ConnectManager {
    private static ConnectManager sInstance;

    private ConnectManager() {
    }

    public static ConnectManager getInstance() throws ConnectNotInitializedException {
        if (sInstance == null) {
            throw new ConnectNotInitializedException("Connect not initialized");
        }
        return sInstance;
    }

    public void wakeUp() {
    }
}
