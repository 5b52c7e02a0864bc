/*
 * Handles taps on the permission notification: the PERMISSION_NOTIFICATION_TYPE extra picks the
 * feature (1 for scan, 2 for Selveza), and the action type extra chooses between opening that
 * feature's activity or opening this app's system details screen. The service then stops.
 */
package com.dorvira.alyac.ui.permission;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import com.dorvira.alyac.AYApp;
import app.util4.PackageUtils;
import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.toast.ToastHelper;
import com.dorvira.alyac.util.AYTracker;
import com.elbelor.sdk.ElbeLor;

public class PermissionHelperService extends Service {
    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String actionType = intent.getStringExtra("PERMISSION_NOTIFICATION_ACTION_TYPE");
        // A missing type defaults to 0, which stops the service at once without doing anything.
        final int permissionType = intent.getIntExtra("PERMISSION_NOTIFICATION_TYPE", 0);
        if (permissionType == 0) {
            stopSelf();
            return Service.START_NOT_STICKY;
        }

        if ("PERMISSION_NOTIFICATION_ACTION".equals(actionType)) {
            Intent actionIntent = null;
            // Types other than 1 and 2 open nothing but still send the generic touch events.
            if (permissionType == 1) {
                actionIntent = new Intent(this, AYApp.getInstance().getActivityClasses().getScanActivity());
                AYTracker.sendFirebaseEvent("N402_PER_Scan_Click");
            } else if (permissionType == 2) {
                actionIntent = new Intent(this, AYApp.getInstance().getActivityClasses().getSelvezaActivity());
                AYTracker.sendFirebaseEvent("N401_PER_Selveza_Click");
            }

            AYTracker.sendFirebaseEvent("Noti_All_Touch");
            ElbeLor.getInstance().trackEvent("20_Noti", "2002_Touch", "200201_Noti_All_Touch");

            if (actionIntent != null) {
                // Needed because the activity is started from a service context, which has no task
                // of its own.
                actionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(actionIntent);
            }
        } else if ("PERMISSION_NOTIFICATION_SUB_ACTION".equals(actionType)) {
            // Starts from the scan message so an unknown type still shows a toast.
            int toastId = R.string.permission_toast_message_scan;
            if (permissionType == 1) {
                toastId = R.string.permission_toast_message_scan;
            } else if (permissionType == 2) {
                toastId = R.string.permission_toast_message_spam_selveza;
            }

            PackageUtils.showInstalledAppDetails(this, getPackageName());

            ToastHelper.show(this, toastId, Toast.LENGTH_SHORT);

            final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The notification id is the type offset by 8192; for example type 2 cancels id 8194.
            notificationManager.cancel(permissionType + 8192);

            //alyac 알림창 여기서 내린다.
            sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
        }

        stopSelf();
        // Not sticky, so the system does not recreate the service after killing it.
        return Service.START_NOT_STICKY;
    }
}
