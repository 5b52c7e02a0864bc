/*
 * Reacts to system broadcasts for the scanner. On a connectivity change it starts uploads when
 * conditions allow, on boot it stores the current time, on media mount it schedules a delayed
 * scan, and on a package install it enqueues a one-time WorkManager scan of that package.
 * registerUploadRetry and unregisterUploadRetry manage one shared, dynamically registered instance
 * for the connectivity and package-added broadcasts; boot and media-mount are not part of that
 * registration. Every branch except boot first requires Scanner.isInitialized, and the mount and
 * install branches also require their scan setting to be on.
 */
package com.lantavia.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.core.content.ContextCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;

import com.bd.android.shared.BDUtils;
import com.bd.android.shared.WorkManagerUtilsKt;

import clock.WallClock;

/**
 * Receiver for scanner events
 * Receives notification for:
 * - upload results: network change
 * - reboot
 * - media mounted
 * - package installation events
 * */

public class ScanReceiver extends BroadcastReceiver {
    /**
     * Non-null exactly while the shared receiver is registered, which makes registerUploadRetry do
     * nothing until unregisterUploadRetry clears it.
     */
    private static BroadcastReceiver mReceiverInstance = null;

    /**
     *  Upload results receiver
     **/

    public static void registerUploadRetry(Context context) {
        if (mReceiverInstance == null) {
            mReceiverInstance = new ScanReceiver();
            final IntentFilter connectivityChangeReceiver = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            final IntentFilter pkgUpdatedReceiver         = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            // Package broadcasts carry a package: URI, so this filter needs the scheme to match
            // them.
            pkgUpdatedReceiver.addDataScheme("package");

            // With RECEIVER_NOT_EXPORTED, other apps can't deliver to this receiver, while system
            // broadcasts still arrive.
            ContextCompat.registerReceiver(context, mReceiverInstance, connectivityChangeReceiver, ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(context, mReceiverInstance, pkgUpdatedReceiver, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    public static void unregisterUploadRetry(Context context) {
        if (mReceiverInstance != null) {
            context.unregisterReceiver(mReceiverInstance);
            // Clearing the field lets a later registerUploadRetry create and register a fresh
            // receiver.
            mReceiverInstance = null;
        }
    }

    /**
    * Package installation event receiver
    * - scan installed packages
    */
    @Override
    public void onReceive( final Context context, final Intent intent ) {

        // A null context, intent or action is ignored without any effect.
        if(context == null || intent == null) {
            return;
        }

        final String action = intent.getAction();
            if(action == null) {
                return;
        }else{
                BDUtils.logDebugDebug(null, "ScanSDK ScanReceiver onReceive with action = "+action);
        }

        switch ( action )
        {
            case ConnectivityManager.CONNECTIVITY_ACTION: {
                // An upload starts only when all three checks pass; otherwise this change is
                // ignored, and a later connectivity broadcast checks again.
                if (Scanner.isInitialized() && Utils.isNetworkNotMetered(context) && Utils.isBatteryCharged(context)) {
                    Scanner.getInstance().startUpload();
                }
                break;
            }
            case Intent.ACTION_BOOT_COMPLETED:{
                final ScanSettings settings = ScanSettings.getInstance(context);
                final long currentBootTimestamp = WallClock.currentTimeMillis();
                // apply() saves asynchronously, and the value stored is wall-clock milliseconds,
                // not time since boot.
                settings.prefs.edit().putLong("LAST_BOOT_TIMESTAMP", currentBootTimestamp).apply();
                 break;
            }
            case Intent.ACTION_MEDIA_MOUNTED:{
                if (Scanner.isInitialized() && Scanner.getInstance().GetOnMountScanStatus()){
                     BDScanOnMountWorker.Companion.startDelayedOnMountScan(context);
                }
                break;
            }
            case Intent.ACTION_PACKAGE_ADDED:{
                if (intent.getData() != null && Scanner.isInitialized() && Scanner.getInstance().GetOnInstallScanStatus()) {
                        // substring(8) removes the eight-character "package:" prefix, so
                        // "package:com.example.app" becomes "com.example.app".
                        final String pkgName = intent.getData().toString().substring(8);
                        final boolean isReplacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);

                        final Data scannerInputData = new Data.Builder()
                                .putString("packageName", pkgName)
                                .putBoolean(Intent.EXTRA_REPLACING, isReplacing)
                                .build();

                            // Asks for expedited work; once the app's expedited quota is used up,
                            // the request runs as ordinary work instead of being rejected.
                            OneTimeWorkRequest scanPackage = new OneTimeWorkRequest.Builder(BDScanOnInstallWorker.class)
                                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                                    .setInputData(scannerInputData)
                                    .build();
                            WorkManager safeWMInstance = WorkManagerUtilsKt.getSafeWMInstance(context);
                            safeWMInstance.enqueue(scanPackage);
                }
                break;
            }
            default:{
                break;
            }

        }
    }
}
