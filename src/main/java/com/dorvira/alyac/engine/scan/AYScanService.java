/*
 * Runs a device scan as a started and bound Service and reports its progress to clients and
 * notifications. onStartCommand checks the license and reads the reservation and widget flags. On
 * the first start it builds the static ScanController with a scan item, progress holder,
 * ScanHelper and timer, then registers a broadcast receiver and takes a wake lock. While
 * controller is set, later starts only show a toast. The static helpers take the service and send
 * location, progress, infection and state changes to every registered IScanCallback. Progress and
 * finish notifications share id 7434609. onDestroy undoes the receiver, handler ticks, timer and
 * wake lock.
 */
package com.dorvira.alyac.engine.scan;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.IScanCallback;
import com.dorvira.alyac.IScanService;
import com.dorvira.alyac.R;
import com.dorvira.alyac.util.DebugLog;
import com.dorvira.alyac.database.types.AYScanScannedItemV2;
import com.dorvira.alyac.database.types.AYScanScannedSubItemV2;
import com.dorvira.alyac.license.LicenseManager;
import com.dorvira.alyac.notification.CustomNotificationInfo;
import com.dorvira.alyac.notification.NotificationHelper;
import com.dorvira.alyac.notification.NotificationType;
import com.dorvira.alyac.scanner.ScanHelper;
import com.dorvira.alyac.ui.helper.NotificationBuilders;
import com.dorvira.alyac.ui.notification.shortcuts.ShortcutNotification;
import com.dorvira.alyac.ui.toast.ToastHelper;
import com.dorvira.alyac.util.PermissionChecker;
import com.dorvira.alyac.util.TimeUtils;

public class AYScanService extends Service {

    /**
     * Static, so it outlives any one service instance; onStartCommand builds a new scan only while
     * this is null.
     */
    public static ScanController controller = null;

    /**
     * Held from the first onStartCommand until releaseWakeLock2, which onDestroy calls.
     */
    private PowerManager.WakeLock wakeLock;

    private final int updateIntervalMs = 20 * 1000;

    /**
     * Stays -1 until a state is set; notifyStateChanged sends whatever value is here.
     */
    int scanState = -1;
    int fileCount = 0;
    int infectedCount = 0;
    int progress = 0;
    int runningTime = 0;

    /**
     * Non-null only between showProgressNotification and hideProgressNotification;
     * updateProgressNotification needs it set.
     */
    Notification notification = null;

    String pendingAction;
    /**
     * isReservationScan picks the notification texts and types; both flags come from the start
     * intent.
     */
    boolean isReservationScan = false;
    boolean isWidgetScan = false;

    /**
     * RemoteCallbackList drops clients whose process dies, so the broadcasts below reach only live
     * ones.
     */
    final RemoteCallbackList<IScanCallback> callbacks = new RemoteCallbackList<IScanCallback>();
    CountDownTimer progressTimer;
    ScanHelper scanHelper;
    ScanProgressHolder progressHolder;

    AYScanScannedItemV2 currentItem;
    public ScanStateReceiver stateReceiver;

    public AYScanService() {
    }

    /**
     * Releases any lock still held before making a new one, so repeated calls keep one lock
     * instead of stacking acquisitions. The partial lock keeps the CPU running with the screen off
     * and has no timeout, so it lasts until releaseWakeLock2.
     */
    private void acquireWakeLock2(final Context context) {
        DebugLog.log("AYScanService", "acquireWakeLock()!!");
        if (wakeLock != null) {
            wakeLock.release();
        }

        PowerManager mgr = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "BATTERY_WAKELOCK_TAG");
        wakeLock.acquire();
    }

    static void acquireWakeLock(AYScanService service, Context context) {
        service.acquireWakeLock2(context);
    }

    static void notifyLocationUpdate(AYScanService service, String path) {
        // beginBroadcast and finishBroadcast must pair, with no second broadcast started between
        // them. A RemoteException from one client is printed and the loop moves on.
        // onLocationUpdate also carries the current fileCount.
        int count = service.callbacks.beginBroadcast();
        for (int i = 0; i < count; i++) {
            try {
                service.callbacks.getBroadcastItem(i).onLocationUpdate(path, service.fileCount);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        service.callbacks.finishBroadcast();
    }

    static void notifyProgressUpdate(AYScanService service, int value) {
        int count = service.callbacks.beginBroadcast();
        for (int i = 0; i < count; i++) {
            try {
                // Uses the same broadcast pattern; the value is passed on unchanged.
                service.callbacks.getBroadcastItem(i).onProgressUpdate(value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        service.callbacks.finishBroadcast();
    }

    static void notifyInfectUpdate(AYScanService service) {
        int count = service.callbacks.beginBroadcast();
        for (int i = 0; i < count; i++) {
            try {
                // Sends the running infectedCount total, not a change since the last call.
                service.callbacks.getBroadcastItem(i).onInfectUpdate(service.infectedCount);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        service.callbacks.finishBroadcast();
    }

    final void releaseWakeLock2() {
        DebugLog.log("AYScanService", "releaseWakeLock()!!");
        if (wakeLock != null) {
            wakeLock.release();
            // Nulling the field lets a later call, or acquireWakeLock2, skip releasing it again.
            wakeLock = null;
        }
    }

    // Stores how many scanned sub items are still left unresolved.
    static void saveUnresolvedCount(AYScanService service) {
        // Counts only unresolved sub items: five sub items with two resolved store 3, and no
        // currentItem stores 0.
        int count = 0;
        if (service.currentItem != null) {
            for (AYScanScannedSubItemV2 subItem : service.currentItem.getSubItems()) {
                if (!subItem.isResolved()) {
                    count++;
                }
            }
        }
        AYApp.getInstance().getSettings().getUnresolvedThreatCount().setValue(Integer.valueOf(count));
    }

    static void showScanFinishedNotification(AYScanService service) {
        // The same setting makes showProgressNotification hide itself, so while it is on neither
        // notification is shown.
        if (AYApp.getInstance().getSettings().getScanSetting().enabled) {
            return;
        }

        // Clears the shortcut notification before the finish one is posted.
        AYApp.getInstance().setShortcutNotification((ShortcutNotification) null);

        Intent intent = new Intent(service, AYApp.getInstance().getNavigator().getMainActivity());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("AYScanService.ACTION_SCAN_FINISH_NOTI");
        // Precondition: currentItem is non-null. The extras carry its sub item count and
        // runningTime to the main activity.
        intent.putExtra("AYScanService.bundle_data_count", service.currentItem.getSubItems().size());
        intent.putExtra("AYScanService.runningTime", service.runningTime);

        NotificationType type = NotificationType.SCAN_FINISHED_SAFE;
        StringBuilder title = new StringBuilder(service.getString(service.isReservationScan
                ? R.string.label_reservation_scan_title : R.string.label_scan_title));
        StringBuilder message = new StringBuilder();
        // Without storage read permission, the text adds the notice that files were not scanned,
        // and no button is set below.
        boolean canReadStorage = PermissionChecker.hasPermission(AYApp.getAppContext(), "android.permission.READ_EXTERNAL_STORAGE");
        boolean hasInfection = service.infectedCount > 0;

        int iconResId;
        // With the new style and storage access, the danger or clean status follows the title and
        // a sub message fills the body. With the new style and no access, the status and the
        // no-file-scan notice go in the body. The old style always puts the status in the body and
        // adds the notice only without access. Example: infectedCount 2, new style, access granted
        // gives title "<scan title> <danger message>", the danger sub message, the warning icon
        // and SCAN_FINISHED_DANGER, or its reservation variant.
        if (hasInfection) {
            if (TimeUtils.isNewNotificationStyle()) {
                if (canReadStorage) {
                    title.append(" ");
                    title.append(service.getString(R.string.scan_result_notification_danger_message));
                    message.append(service.getString(R.string.scan_result_notification_danger_sub_message));
                } else {
                    message.append(service.getString(R.string.scan_result_notification_danger_message));
                    message.append(" ");
                    message.append(service.getString(R.string.permission_notification_scan_complete_without_file_scan));
                }
            } else {
                message.append(service.getString(R.string.scan_result_notification_danger_message));
                if (!canReadStorage) {
                    message.append(" ");
                    message.append(service.getString(R.string.permission_notification_scan_complete_without_file_scan));
                }
            }
            iconResId = R.drawable.ic_noti_warn;
            type = service.isReservationScan ? NotificationType.SCAN_FINISHED_RESERVATION_DANGER
                    : NotificationType.SCAN_FINISHED_DANGER;
        } else {
            if (TimeUtils.isNewNotificationStyle()) {
                if (canReadStorage) {
                    title.append(" ");
                    title.append(service.getString(R.string.scan_result_notification_clean_message));
                    message.append(service.getString(R.string.scan_result_notification_clean_sub_message));
                } else {
                    message.append(service.getString(R.string.scan_result_notification_clean_message));
                    message.append(" ");
                    message.append(service.getString(R.string.permission_notification_scan_complete_without_file_scan));
                }
            } else {
                message.append(service.getString(R.string.scan_result_notification_clean_message));
                if (!canReadStorage) {
                    message.append(" ");
                    message.append(service.getString(R.string.permission_notification_scan_complete_without_file_scan));
                }
            }
            iconResId = R.drawable.ic_noti_ok;
            type = service.isReservationScan ? NotificationType.SCAN_FINISHED_RESERVATION_SAFE
                    : NotificationType.SCAN_FINISHED_SAFE;
        }

        CustomNotificationInfo info = new CustomNotificationInfo();
        info.id = 7434609;
        info.title = title.toString();
        info.message = message.toString();
        info.iconResId = iconResId;
        // The button text and its red or green background both follow hasInfection.
        if (canReadStorage) {
            info.buttonText = service.getString(hasInfection ? R.string.custom_notification_button_scan_clean
                    : R.string.custom_notification_button_ok);
            info.buttonBackgroundResId = hasInfection ? R.drawable.notification_button_background_red_selector
                    : R.drawable.notification_button_background_green_selector;
        }
        Notification finishNotification = NotificationBuilders.buildCustomNotification(null, info.build(), service.getApplicationContext());
        // Posted under the progress notification's id, so it takes over that slot.
        NotificationHelper.postNotification(service.getApplicationContext(), 7434609, finishNotification, intent, type);
    }

    static void notifyStateChanged(AYScanService service) {
        int count = service.callbacks.beginBroadcast();
        for (int i = 0; i < count; i++) {
            try {
                // Sends the current scanState to every live client.
                service.callbacks.getBroadcastItem(i).onScanStateChanged(service.scanState);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        service.callbacks.finishBroadcast();
    }

    /**
     * Created when the service is constructed; message 101 is the progress tick that
     * startProgressUpdates schedules.
     */
    Handler handler = new ScanHandler(this);

    private final IScanService binder = new ScanBinder(this);

    private String buildNotificationText() {
        // Chooses reservation wording for the ticker and content title; the custom view title
        // below always uses the normal scanning text.
        if (isReservationScan)
            return getString(R.string.notification_reservation_scanning, NotificationBuilders.getAppName(getApplicationContext()));
        return getString(R.string.notification_scanning, NotificationBuilders.getAppName(getApplicationContext()));
    }

    public final void showProgressNotification() {
        // Shows nothing unless the scan helper exists and reports that it is running.
        if (this.scanHelper == null || !this.scanHelper.isRunning()) {
            return;
        }

        if (AYApp.getInstance().getSettings().getScanSetting().enabled) {
            this.hideProgressNotification();
            return;
        }

        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        RemoteViews v = new RemoteViews(getPackageName(), R.layout.p_scanprog_notification);
        v.setImageViewResource(R.id.p_scanprog_icon, R.drawable.ic_noti);
        v.setTextViewText(R.id.p_scanprog_title, getString(R.string.notification_scanning, NotificationBuilders.getAppName(getApplicationContext())));
        // The view shows progress as a percentage against a bar maximum of 100.
        v.setTextViewText(R.id.p_scanprog_per, "" + this.progress + "%");
        v.setProgressBar(R.id.p_scanprog_prog, 100, this.progress, false);

        Intent menu = new Intent(AYScanService.this, AYApp.getInstance().getNavigator().getMainActivity());
        menu.setAction("ACTION_SCANNING");

        // FLAG_CANCEL_CURRENT replaces any earlier pending intent for this request, so a tap
        // delivers the latest ACTION_SCANNING intent.
        PendingIntent activityIntent = PendingIntent.getActivity(this, 0, menu, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder builder = NotificationBuilders.createBuilder(getApplicationContext(), R.drawable.ic_noti_lollipop);
        builder.setContentIntent(activityIntent);
        builder = builder.setAutoCancel(true).setTicker(buildNotificationText()).setContentTitle(buildNotificationText()).setWhen(System.currentTimeMillis());
        builder.setOngoing(true);
        notification = builder.build();
        // The custom RemoteViews becomes the content view; the field keeps the notification so
        // updateProgressNotification can edit the view in place.
        notification.contentView = v;

        nm.notify(7434609, notification);
        // Uses the same id as nm.notify, so this notification keeps the service in the foreground
        // during the scan.
        startForeground(7434609, notification);
    }

    public final void updateProgressNotification(int progress) {
        // Clamps only values above 100 (for example, 130 shows as 100%); negative values pass
        // through.
        if (progress > 100) {
            progress = 100;
        }

        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notification.contentView.setTextViewText(R.id.p_scanprog_per, "" + progress + "%");
        notification.contentView.setProgressBar(R.id.p_scanprog_prog, 100, progress, false);
        nm.notify(7434609, notification);
    }

    public final void hideProgressNotification() {
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        nm.cancel(7434609);
        // stopForeground(true) also removes the notification. With the field null,
        // updateProgressNotification must not run until showProgressNotification runs again.
        notification = null;
        stopForeground(true);
    }

    public final void startProgressUpdates() {
        // Removing first keeps at most one tick pending; the tick fires one second later.
        handler.removeMessages(101);
        handler.sendEmptyMessageDelayed(101, 1000);
    }

    public final void stopProgressUpdates() {
        handler.removeMessages(101);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // The receiver is only registered on the first start, so it may be null here.
        if (this.stateReceiver != null) {
            unregisterReceiver(this.stateReceiver);
        }

        // Handler ticks and the timer are stopped before the wake lock is released.
        this.stopProgressUpdates();

        if (this.progressTimer != null) {
            this.progressTimer.cancel();
        }

        this.releaseWakeLock2();

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LicenseManager lm = LicenseManager.getInstance(this.getBaseContext());
        // An invalid license stops the service before any scan is built.
        if (!lm.checkLicense(this.getBaseContext(), true)) {
            this.stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        ScanController spointer;

        if (intent == null) {
            // With no intent there are no extras; isWidgetScan keeps whatever value it had before.
            this.isReservationScan = false;
        } else {
            this.isReservationScan = intent.getBooleanExtra("EXTRA_IS_RESERVE_SCAN", false);
            this.isWidgetScan = intent.getBooleanExtra("EXTRA_IS_WIDGET_SCAN", false);

            // Turning the setting off lets the progress and finish notifications appear for
            // reservation and widget scans, since both return early while it is on.
            if (this.isReservationScan || this.isWidgetScan) {
                AYApp.getInstance().getSettings().getScanSetting().setEnabled(false);
            }
        }

        if (AYScanService.controller == null) {
            AYScanService.controller = spointer = new ScanController(this);
            // The controller's state gets a new scan item stamped with the current time, then the
            // progress holder, helper and timer below.
            spointer.state.currentItem = new AYScanScannedItemV2(TimeUtils.getCurrentTime());

            ScanOptions options = new ScanOptions();
            // One options object is shared by the progress holder, the helper's listener and the
            // helper itself.
            options.enabled = true;

            spointer.state.progressHolder = new ScanProgressHolder(options);
            // new Handler() binds to the looper of the calling thread, which is the main thread
            // for onStartCommand.
            spointer.state.scanHelper = new ScanHelper(new Handler()).setListener(new ScanHelperListener(spointer, options)).addAction("ACTION_SCANNER_HELPER_DONE").addAction("com.dorvira.alyac.engine.scan.AYPatternScanner.SERVICE_LOCATION_UPDATE").addAction("com.dorvira.alyac.engine.scan.AYPatternScanner.ACTION_BIT_CLOUD_SCAN_CANCEL").addAction("com.dorvira.alyac.engine.scan.AYPatternScanner.ACTION_BIT_CLOUD_SCAN_PROGRESS_UPDATE").setProgressHolder(spointer.state.progressHolder).setOptions(options).build();

            spointer.state.progressTimer = new ScanTimer(spointer);
            spointer.state.progressTimer.start();

            // ScanStateReceiver gets these actions from registration until onDestroy unregisters
            // it.
            IntentFilter ifilter = new IntentFilter();
            ifilter.addAction("ACTION_UNEXPECTED_FINISH_SCAN");
            ifilter.addAction("ACTION_FORCE_FINISH_SCAN");
            ifilter.addAction("ACTION_PAUSE_SCAN");
            ifilter.addAction("ACTION_RESUME_SCAN");
            ifilter.addAction("com.dorvira.alyac.engine.scan.AYPatternScanner.SERVICE_CHECK_UPDATE");
            ifilter.addAction("com.dorvira.alyac.engine.scan.AYPatternScanner.SERVICE_INFECT_UPDATE");
            ifilter.addAction("com.dorvira.alyac.engine.scan.AYPatternScanner.SERVICE_LOCATION_UPDATE");
            ifilter.addAction("com.dorvira.alyac.engine.scan.AYPatternScanner.ACTION_BIT_CLOUD_SCAN_CANCEL");
            ifilter.addAction("com.dorvira.alyac.engine.scan.AYPatternScanner.ACTION_BIT_CLOUD_SCAN_PROGRESS_UPDATE");
            ifilter.addAction("ACTION_ACTIVITY_STATE_CHANGE");
            ifilter.addAction("ACTION_START_SCAN_ACTIVITY");

            this.stateReceiver = new ScanStateReceiver(this);
            this.registerReceiver(stateReceiver, ifilter);

            // Taken last, after the receiver is registered; onDestroy releases it.
            this.acquireWakeLock2(this);
        } else {
            // A start while a controller exists only shows this toast; the running scan is left as
            // it is.
            ToastHelper.show(this, R.string.already_scanning_toast, Toast.LENGTH_SHORT);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean stopService(Intent name) {
        return super.stopService(name);
    }
}
