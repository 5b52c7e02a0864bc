package app.unexported;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/**
 * Registration of a receiver that only this app may send to (Android O on). Before Android 13 the platform
 * ignores the not-exported flag, so ContextCompat guards the receiver with the app's own signature permission.
 */
public final class NotExportedReceiverCompat {
    private NotExportedReceiverCompat() {
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}
