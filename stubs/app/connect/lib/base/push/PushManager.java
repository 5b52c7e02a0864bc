// Stand-in for the vendor connect SDK's push manager (app.connect.lib.base.push); the vendor's push server can't be had.
package app.connect.lib.base.push;

import android.util.Log;

/** Hands the app's push token to the connect service; with no such service here a refresh is only logged. */
public final class PushManager {
    private static final PushManager sInstance = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return sInstance;
    }

    public void refreshToken() {
        Log.d("ConnectPushManager", "no push server to send the refreshed token to");
    }
}
