// Stand-in for the vendor connect SDK's push manager (vendor.connect.sdk.core.push); the vendor's push server can't be had.
package vendor.connect.sdk.core.push;

import android.util.Log;

import org.json.JSONObject;

/** Registers senders and sends upstream messages through the vendor's push server; with none here, both are only logged. */
public final class PushManager {
    private static final String TAG = "ConnectPushManager";
    private static final PushManager sInstance = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return sInstance;
    }

    public void register(String senderId, String token, Runnable onDone) {
        Log.d(TAG, "no push server to register sender " + senderId);
    }

    public void send(String senderId, String googleToken, String appId, String topic, JSONObject destination, Runnable onDone) {
        Log.d(TAG, "no push server to send " + topic + " for " + appId);
    }
}
