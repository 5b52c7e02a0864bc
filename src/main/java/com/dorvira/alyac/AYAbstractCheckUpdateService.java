/*
 * Base service that decides how a database update check proceeds. onStartCommand and onBind first
 * check the license and run a RemoteUpdateTask. requestUpdate and scheduleCheck then choose
 * between a license check task, an AppScanStarter run, a toast, a reminder notification, or
 * stopping. The shared flags checking, isBound and autoUpdateEnabled steer those branches.
 * finishService is the common exit: it clears checking, sets stopCode to 1005 and stops the
 * service.
 */
package com.dorvira.alyac;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteCallbackList;

import com.dorvira.alyac.cloud.AppScanStarter;
import com.dorvira.alyac.cloud.CrawlingClientFactory;
import com.dorvira.alyac.engine.scan.AYScanService;
import com.dorvira.alyac.license.LicenseManager;
import com.dorvira.alyac.network.CloudService;
import com.dorvira.alyac.notification.NotificationHelper;
import com.dorvira.alyac.notification.NotificationType;
import com.dorvira.alyac.ui.toast.ToastHelper;
import com.dorvira.alyac.util.AppStateUtil;
import com.dorvira.alyac.util.TimeUtils;

public abstract class AYAbstractCheckUpdateService extends Service {
    private final UpdateServiceBinderBase binder = new UpdateServiceBinder(this);
    /**
     * When true, startCheck runs a LicenseCheckTask rather than AppScanStarter, and a bound
     * scheduleCheck proceeds instead of toasting; finishService resets it to false.
     */
    boolean checking = false;
    final RemoteCallbackList<IAYCheckUpdateServiceCallBack> callbacks = new RemoteCallbackList<>();
    LicenseCheckTask checkTask;
    CloudService updateDatabase;
    /**
     * Set only in onBind; when true, scheduleCheck either continues a running check or shows the
     * update-exists toast instead of a reminder notification.
     */
    boolean isBound = false;
    /**
     * Starts at 1001 and is set to 1005 by finishService just before stopSelf.
     */
    int stopCode = 1001;
    Handler handler;
    boolean autoUpdateEnabled = false;

    /**
     * autoUpdateEnabled is read once in onCreate, so a settings change takes effect only when the
     * service is created again.
     */
    public final void requestUpdate() {
        if (autoUpdateEnabled) {
            scheduleCheck();
        } else {
            new UpdateCheckTask(this, (byte) 0).execute(new Void[0]);
        }
    }

    public final void scheduleCheck() {
        // With automatic database updates on, the check starts regardless of binding or the
        // checking flag.
        if (AYApp.getApp().getSettings().autoDbUpdate().value.booleanValue()) {
            startCheck();
        } else {
            if (this.isBound) {
                if (this.checking) {
                    startCheck();
                    return;
                }
                ToastHelper.showToast(this, R.string.label_db_update_exist, 0);
            } else if (!AYApp.getApp().getSettings().autoDbUpdate().value.booleanValue()) {
                // A lastUpdateTime of -1 means no update is recorded; the first check time is used
                // instead, and a stored 0 is replaced by the current time, giving an elapsed time
                // of 0.
                long longValue = AYApp.getApp().getSettings().lastUpdateTime().value.longValue();
                long time = TimeUtils.currentTime();
                if (longValue != -1) {
                    time -= longValue;
                } else {
                    longValue = AYApp.getApp().getSettings().firstCheckTime().value.longValue();
                    if (longValue == 0) {
                        AYApp.getApp().getSettings().firstCheckTime().set(Long.valueOf(time));
                        longValue = time;
                    }
                    time -= longValue;
                }
                // Remind only on every other day since the reference time.
                if ((time / 86400000) % 2 == 0) {
                    // For example, 1.5 days elapsed divides to 1 (odd, no reminder), while 2.2
                    // days divides to 2 (reminder shown).
                    NotificationHelper.showNotification(getBaseContext(), NotificationType.DB_UPDATE_EXIST_NOT_AUTO);
                }
                finishService();
                return;
            }
            // Reached only in the bound, not-checking case, right after the toast.
            finishService();
        }
    }

    private void startCheck() {
        // No check is started while AYScanService is running; the service just stops.
        if (AppStateUtil.isServiceRunning(getApplicationContext(), AYScanService.class.getName())) {
            finishService();
        } else if (this.checking) {
            this.checkTask = new LicenseCheckTask(this, false);
            this.checkTask.execute(new Void[0]);
        } else {
            new AppScanStarter(this, new DbUpdateListener(this), new Handler()).start(52);
        }
    }

    public final void finishService() {
        this.stopCode = 1005;
        this.checking = false;
        stopSelf();
    }

    public final void notifyUpdateOverdue() {
        // Takes the later of the last check and last update times; the result is -1 only when both
        // are -1, and then nothing is shown.
        long max = Math.max(AYApp.getApp().getSettings().lastCheckTime().value.longValue(), AYApp.getApp().getSettings().lastUpdateTime().value.longValue());
        if (max != -1) {
            // Counts day boundaries crossed, not full 24-hour spans: day index 100 now against 97
            // gives 3, which exceeds 2 and triggers the toast.
            int days = (int) ((TimeUtils.currentTime() / 86400000) - (max / 86400000));
            if (days > 2) {
                AYApp.getApp().onUpdateOverdue();
                ToastHelper.showMessage(this, String.format(getString(R.string.label_update_notify_toast), new Object[]{Integer.valueOf(days)}), 0);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Marked bound before the license check, so scheduleCheck treats this service as bound
        // even if the check fails.
        this.isBound = true;
        if (LicenseManager.getInstance(this).checkLicense(this, true)) {
            new RemoteUpdateTask(this, this).execute(new Void[0]);
        } else {
            finishService();
        }
        // The binder is returned even after a failed license check has called finishService.
        return this.binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.handler = new Handler();
        this.autoUpdateEnabled = AYApp.getApp().getSettings().autoUpdateEnabled().value.booleanValue();
        this.updateDatabase = CrawlingClientFactory.create(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.updateDatabase != null) {
            new ServiceCleanupThread(this).start();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int i, int i2) {
        // A null intent, or a scan already running, ends the service without a license check.
        if (intent == null || AppStateUtil.isServiceRunning(this, AYScanService.class.getName())) {
            finishService();
        } else if (LicenseManager.getInstance(this).checkLicense(this, true)) {
            AYApp.getApp().initUpdate();
            new RemoteUpdateTask(this, this).execute(new Void[0]);
        } else {
            finishService();
        }
        // 2 is START_NOT_STICKY, so the system does not restart the service after killing it.
        return 2;
    }
}
