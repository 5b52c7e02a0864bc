/*
 * Registers broadcast receivers, choosing the path by platform version. When VersionChecks.isOverO
 * holds, the exported and not-exported variants go through their compat helpers. Otherwise, and
 * always in the plain variant, the receiver is registered directly on the context. Each returns
 * the registration's Intent result.
 */
package app.util4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import compat.ExportedReceiverCompat;
import app.unexported.NotExportedReceiverCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ReceiverUtilsKt {
    @Nullable
    public static final Intent registerExportedReceiver(@NotNull Context context, @Nullable BroadcastReceiver broadcastReceiver, @NotNull IntentFilter intentFilter) {
        if (VersionChecks.isOverO()) {
            return ExportedReceiverCompat.registerReceiver(context, broadcastReceiver, intentFilter);
        }
        return context.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Nullable
    public static final Intent registerNoneOptionReceiver(@NotNull Context context, @Nullable BroadcastReceiver broadcastReceiver, @NotNull IntentFilter intentFilter) {
        // Registers without any export option on every version, the same direct call the other two
        // make below O.
        return context.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Nullable
    public static final Intent registerNotExportedReceiver(@NotNull Context context, @Nullable BroadcastReceiver broadcastReceiver, @NotNull IntentFilter intentFilter) {
        // On older platforms both flagged variants fall back to the direct call, so exported and
        // not-exported registration behave the same there.
        if (VersionChecks.isOverO()) {
            return NotExportedReceiverCompat.registerReceiver(context, broadcastReceiver, intentFilter);
        }
        return context.registerReceiver(broadcastReceiver, intentFilter);
    }
}
