package compat;

import android.app.usage.StorageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.storage.StorageManager;

import java.io.IOException;

/** Calls that exist from Android O on, kept apart so that older versions never load them. */
public final class ExportedReceiverCompat {
    private ExportedReceiverCompat() {
    }

    /** Loads this class, and with it the O-only calls, before a caller on O or later uses them. */
    public static void prepare() {
    }

    /** Registers a receiver that other apps may send to. */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    /** Free bytes of the primary storage volume. */
    public static long getFreeBytes(StorageStatsManager manager) throws IOException {
        return manager.getFreeBytes(StorageManager.UUID_DEFAULT);
    }

    /** Total bytes of the primary storage volume. */
    public static long getTotalBytes(StorageStatsManager manager) throws IOException {
        return manager.getTotalBytes(StorageManager.UUID_DEFAULT);
    }
}
