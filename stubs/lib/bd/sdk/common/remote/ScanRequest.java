// Stand-in for the vendor SDK's remote command channel (lib.bd.sdk.common.remote); the vendor's remote-command server can't be had.
package lib.bd.sdk.common.remote;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.bd.android.connect.remote.RemoteEvent;
import com.bd.android.connect.remote.RemoteEventParser;

import org.json.JSONObject;

/** Reads remote commands from push extras and reports command states back; with no server here, reports are only logged. */
public class ScanRequest {
    private static final String TAG = "RemoteScanRequest";
    private final Context mContext;

    public interface Callback {
        void onResult(String result);
    }

    public ScanRequest(Context context) {
        mContext = context.getApplicationContext();
    }

    /** The command carried by the push extras; null when they hold none. */
    public static RemoteCommand fromBundle(Bundle extras) {
        RemoteEvent event = RemoteEventParser.parse(extras);
        return event == null ? null : new RemoteCommand(event.name, event.params);
    }

    /** Acknowledges a received command. */
    public void send(RemoteCommand command, JSONObject result, Callback callback) {
        Log.d(TAG, "no remote-command server to acknowledge " + command.name + " from " + mContext.getPackageName());
    }

    /** Reports a command's state, e.g. "scan" "idle", with its payload. */
    public void send(String command, String state, JSONObject payload, Callback callback) {
        Log.d(TAG, "no remote-command server to report " + command + " " + state);
    }
}
