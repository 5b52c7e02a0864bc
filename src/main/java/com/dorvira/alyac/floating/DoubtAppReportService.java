/*
 * Runs as a foreground service that starts a ReportCheckTask to collect the packages to report,
 * and can float an overlay window asking the user to send that report. onStartCommand posts an
 * ongoing notification, calls startForeground, stores the WindowManager and launches the task.
 * showReportView reads the task's result through get(), so it depends on onStartCommand having
 * created checkTask, and it waits until the task finishes. removeReportView runs before every show
 * and on destroy, so at most one overlay is attached at a time.
 */
package com.dorvira.alyac.floating;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;


import com.dorvira.alyac.ui.helper.NotificationBuilders;
import com.dorvira.alyac.util.PermissionChecker;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

/**
 * 백그라운드 APK 스캔결과 추가 보고 서비스
 */
public class DoubtAppReportService extends Service {

    /**
     * Holds the overlay currently attached to windowManager, or null when none is shown;
     * removeReportView checks it so a view is never removed twice.
     */
    ViewGroup reportView;
    NotificationManager notificationManager;
    WindowManager windowManager;

    /**
     * Builds the report line from the task's result list. The first entry is treated as a package
     * name and shown by its app label, and the size minus one is passed as the count of other
     * apps. For example, a list of three packages yields the first app's label and 2. Any
     * exception, including an unknown package or get(0) on an empty list, is caught and yields an
     * empty string.
     */
    private String buildSendContent() {
        try {
            if( ((ArrayList) this.checkTask.get()).isEmpty() ) {
                new Exception("checker is Empty");
            }
            return getString(R.string.dialog_scanning_floating_report_send_content,
                    getPackageManager().getApplicationInfo((String) ((ArrayList) this.checkTask.get()).get(0),
                            0).loadLabel(getPackageManager()),
                    ((ArrayList) this.checkTask.get()).size() - 1);
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            nameNotFoundException.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }  catch (ExecutionException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeReportView();
    }

    // 보고할 패키지 목록을 가져오는 작업
    ReportCheckTask checkTask;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // With no intent, the service stops at once; START_NOT_STICKY asks the system not to
        // recreate it.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Id 912 is also the id used by MotionCheckService and ScanFloatingPopupService, so
        // posting it replaces whichever of their notifications is showing.
        int notificationId = 912;

        Intent emptyIntent = new Intent();
        NotificationCompat.Builder nBuilder = NotificationBuilders.createBuilder(this, 0)
                .setContentTitle(NotificationBuilders.getTitle(this))
                .setContentText(getString(R.string.report_execute))
                .setAutoCancel(false);
        nBuilder.setOngoing(true);
        nBuilder.setPriority(NotificationCompat.PRIORITY_MIN);
        Notification notification = nBuilder.build();
        // Tapping the notification fires a broadcast with an empty intent, so the notification
        // opens nothing; FLAG_IMMUTABLE stops the sender from filling in that intent.
        notification.contentIntent = PendingIntent.getBroadcast(this, 0, emptyIntent, PendingIntent.FLAG_IMMUTABLE);

        notificationManager.notify(notificationId, notification);
        // The same notification object is both posted and made the foreground notification, so
        // only one entry appears under id 912.
        startForeground(notificationId, notification);

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Each start command builds and runs a new task and replaces the reference to any earlier
        // one.
        checkTask = new ReportCheckTask(this, (byte) 0);
        checkTask.execute();

        return START_NOT_STICKY;
    }

    /**
     * Resetting the field to null after removal lets showReportView and onDestroy call this in any
     * order.
     */
    final void removeReportView() {
        if (this.reportView != null) {
            this.windowManager.removeView(this.reportView);
            this.reportView = null;
        }
    }

    public final void showReportView() {
        removeReportView();

        // From Android 6.0 an overlay needs the draw-over-other-apps permission; without it the
        // method returns and reportView stays null.
        if(PermissionChecker.isMarshmallowOrAbove()) {
            if(!Settings.canDrawOverlays(this)) return;
        }

        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup rootView = (ViewGroup)inflater.inflate(R.layout.dialog_scanning_floating_report, null);
        ((TextView) rootView.findViewById(R.id.tv_title)).setText(AYApp.getInstance().getAppTitle());

        final View btnSend = rootView.findViewById(R.id.send_button);
        View httpCheckView = rootView.findViewById(R.id.agree_check);
        // The agree and send listeners each receive the other's view, which links the consent
        // check to the send button.
        httpCheckView.setOnClickListener(new ReportAgreeClickListener(this, btnSend));
        btnSend.setOnClickListener(new ReportSendClickListener(this, httpCheckView));

        rootView.findViewById(R.id.btn_close).setOnClickListener(new ReportCloseClickListener(this));

        //Send Content 생성
        ((TextView)rootView.findViewById(R.id.tv_content_1)).setText(this.buildSendContent());

        this.reportView = rootView;

        WindowManager.LayoutParams wmParams =
                new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                                : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT);
        wmParams.gravity = Gravity.CENTER;

        //화면 중심에서 살짝 올림
        final int gapHeight = 50;
        // With CENTER gravity, y is a pixel offset from the screen center.
        wmParams.y -= gapHeight;

        windowManager.addView(this.reportView, wmParams);
    }

}
