/*
 * Static one-line wrappers over platform calls: building and looking up one fixed notification
 * channel, registering broadcast receivers, setting JobInfo.Builder constraints, view focusability
 * and walking a file tree. Each forwards its arguments to a single platform call and keeps no
 * state.
 */
package app.recomposer;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.view.View;

import com.bytedance.sdk.openadsdk.oem.IPBroadcastReceiver;

import java.io.IOException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

public abstract class AndroidApiHelper {
    /**
     * Uses the same channel id as getNotificationChannel, so once this channel is registered with
     * a NotificationManager, that lookup returns it. Importance is fixed at high.
     */
    public static NotificationChannel createNotificationChannel(String str) {
        return new NotificationChannel("com.google.android.gms.availability", str, NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel getNotificationChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    /**
     * Both registration methods pass the flags value 2 to the three-argument registerReceiver
     * overload, which needs API 26 or later.
     */
    public static void registerOemReceiver(Context context, IPBroadcastReceiver iPBroadcastReceiver, IntentFilter intentFilter) {
        context.registerReceiver(iPBroadcastReceiver, intentFilter, 2);
    }

    public static void registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        context.registerReceiver(broadcastReceiver, intentFilter, 2);
    }

    /**
     * Unlike setStorageNotLowRequired, the constraint is always set to true here.
     */
    public static void requireStorageNotLow(JobInfo.Builder builder) {
        builder.setRequiresStorageNotLow(true);
    }

    public static void setFocusable(int i, View view) {
        view.setFocusable(i);
    }

    public static void setRequiresBatteryNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresBatteryNotLow(z);
    }

    public static void setStorageNotLowRequired(JobInfo.Builder builder, boolean z) {
        builder.setRequiresStorageNotLow(z);
    }

    public static void walkFileTree(Path path, FileVisitor<? super Path> fileVisitor) throws IOException {
        // The empty option set means symbolic links are not followed, and Integer.MAX_VALUE allows
        // every depth. IOException from the traversal or the visitor propagates to the caller.
        Files.walkFileTree(path, Collections.emptySet(), Integer.MAX_VALUE, fileVisitor);
    }
}
