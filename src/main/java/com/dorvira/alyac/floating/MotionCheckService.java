/*
 * Keeps a MotionMonitorThread running in the background and can float an overlay popup with close
 * and execute buttons. onCreate fetches the window, notification and activity managers and
 * registers a receiver for ACTION_CLOSE_SYSTEM_DIALOGS. onStartCommand starts the monitor thread
 * at most once per service instance. onDestroy undoes this setup: it cancels the notification with
 * NOTIFY_ID, interrupts the thread, removes the popup and unregisters the receiver.
 */
package com.dorvira.alyac.floating;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;

import com.dorvira.alyac.util.AppStateUtil;
import com.dorvira.alyac.util.AYTracker;
import com.dorvira.alyac.util.PermissionChecker;

public class MotionCheckService extends Service {
    /**
     * The value 912 is shared with DoubtAppReportService and ScanFloatingPopupService, so
     * cancelling it in onDestroy removes whichever of their notifications is posted under that id.
     */
    public static int NOTIFY_ID = 912;
    CloseSystemDialogsReceiver closeDialogReceiver;
    WindowManager windowManager;
    NotificationManager notificationManager;
    Thread monitorThread;
    ViewGroup popupView;
    ActivityManager activityManager;
    /**
     * Created when the service is constructed, so it is bound to the main thread's looper.
     */
    Handler handler = new Handler();
    final String[] packageInstallerPackages = {"com.google.android.packageinstaller", "com.android.packageinstaller"};

    // 패키지 설치 관리자인지 확인 (M 이상에서만)
    static boolean isPackageInstaller(MotionCheckService service, String packageName) {
        // Below Marshmallow this always returns false. From Marshmallow on it returns true only
        // for an exact match with one of the two listed names. For example,
        // "com.android.packageinstaller" gives true on Android 7 and false on Android 5.
        boolean result = false;
        if (PermissionChecker.isMarshmallowOrAbove()) {
            for (String installer : service.packageInstallerPackages) {
                if (packageName.equals(installer)) {
                    return true;
                }
            }
            return result;
        }
        return result;
    }

    /**
     * Nulling the field after removal keeps later calls from showPopup and onDestroy from removing
     * the same view again.
     */
    final void removePopupView() {
        if (popupView != null) {
            windowManager.removeView(popupView);
            popupView = null;
        }
    }

    /**
     * interrupt() only sets the thread's interrupt flag. The field keeps the old thread
     * afterwards, so a later onStartCommand on this instance does not start another one.
     */
    public final void interruptMonitor() {
        if (monitorThread != null) {
            monitorThread.interrupt();
        }
    }

    public final void showPopup() {
        removePopupView();
        // The popup is built when the device is below Marshmallow or the overlay permission is
        // granted; otherwise nothing is shown and popupView stays null.
        if (!PermissionChecker.isMarshmallowOrAbove() || Settings.canDrawOverlays(this)) {
            LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ViewGroup rootView = (ViewGroup)inflater.inflate(R.layout.dialog_scan_floating, null);

            View btnClose = rootView.findViewById(R.id.btn_close);
            btnClose.setOnClickListener(new MotionPopupCloseListener(this));

            View btnExecute = rootView.findViewById(R.id.btn_execute);
            btnExecute.setOnClickListener(new MotionPopupExecuteListener(this));

            ((TextView)rootView.findViewById(R.id.tv_title)).setText(AYApp.getInstance().getAppTitle());

            TextView logo = (TextView)rootView.findViewById(R.id.tv_title);
            logo.setText(AYApp.getInstance().getAppTitle());

            popupView = rootView;

            WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
            wmParams.gravity = Gravity.CENTER;

            final int gapHeight = 50;
            wmParams.y -= gapHeight;

            windowManager.addView(popupView, wmParams);
            // The analytics event is logged only after the popup has actually been added.
            AYTracker.sendFirebaseEvent("SV_Obstruction_notice_Scan");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        this.notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        this.activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        closeDialogReceiver = new CloseSystemDialogsReceiver(this);
        IntentFilter closeDialogFilter    = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        this.registerReceiver(closeDialogReceiver, closeDialogFilter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The thread starts unless both popup services are running. For example, if only
        // ScanFloatingPopupService is running, the second check is true and the thread may start.
        if (!AppStateUtil.isServiceRunning(this, ScanFloatingPopupService.class.getName()) ||
                !AppStateUtil.isServiceRunning(this, DoubtAppReportService.class.getName())) {
            // The null check keeps repeated start commands from launching a second monitor thread.
            if (monitorThread == null) {
                monitorThread = new MotionMonitorThread(this);
                monitorThread.start();
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        notificationManager.cancel(NOTIFY_ID);
        interruptMonitor();
        removePopupView();
        // The receiver is registered in onCreate, so this check matters only if onCreate did not
        // get that far.
        if (closeDialogReceiver != null) {
            this.unregisterReceiver(closeDialogReceiver);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
