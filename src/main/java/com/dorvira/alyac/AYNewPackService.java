/*
 * Reacts to a newly installed or replaced package. onStartCommand stores the package name and
 * replace flag once, then starts an AppScanStarter with a NewPackScanListener bound to this
 * service. loadInstalledApps, nextProcess2 and recordPackage are public steps for a caller after
 * that. nextProcess2 finds the package in the loaded list, records detection and reconciles any
 * stored exception entry. Depending on the package type it then shows a warning dialog, posts a
 * safe-install notification or only logs. The started flag lets only the first start of a service
 * instance do this work.
 */
package com.dorvira.alyac;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.widget.RemoteViews;

import com.dorvira.alyac.cloud.AppScanStarter;
import com.dorvira.alyac.cloud.CrawlingClientFactory;
import com.dorvira.alyac.cloud.PackageVersionRecorder;
import com.dorvira.alyac.database.AYBigTableTable;
import com.dorvira.alyac.database.AYBigTableDB;
import com.dorvira.alyac.database.types.AYPackExPackage;
import com.dorvira.alyac.network.CloudService;
import com.dorvira.alyac.engine.prog.AppInfoDetail;
import com.dorvira.alyac.engine.prog.AppRiskHelper;
import com.dorvira.alyac.engine.scan.ScanEngine;
import com.dorvira.alyac.notification.NotificationHelper;
import com.dorvira.alyac.notification.NotificationType;
import com.dorvira.alyac.ui.helper.NotificationBuilders;
import com.dorvira.alyac.ui.prog.AYNewPackDialogActivity;
import com.dorvira.alyac.util.AppStateUtil;
import com.dorvira.alyac.util.DateUtils;
import com.dorvira.alyac.util.DebugLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public class AYNewPackService extends Service {
    /**
     * Read from the REPLACING extra; when true the safe-install notification is skipped and the
     * dialog intent gets the "IS_UPDATE_PACKAGE" action.
     */
    private boolean isReplacing;
    public static String newPackExtra = "NEW_PACK_KEY";
    public static String netTaskExtra = "NET_TASK";
    String currentPackage;
    /**
     * Cleared in onCreate and set by the first accepted start; any later start while it is true
     * stops the service instead.
     */
    boolean started;

    /**
     * Returns true on the first entry whose package name equals the given string, and false for a
     * null or empty list.
     */
    public static boolean containsPackage(ArrayList<AppInfoDetail> arrayList, String str) {
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                if (((AppInfoDetail) it.next()).getPackageName().equals(str)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        this.started = false;
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int i, int i2) {
        if (intent == null) {
            stopSelf();
        } else {
            // Reading and setting started inside one synchronized block keeps two starts from both
            // passing the check.
            synchronized (this) {
                if (!this.started) {
                    // The package name is read from an extra keyed "AYNewPackService", not from
                    // the intent's data.
                    this.currentPackage = intent.getStringExtra("AYNewPackService");
                    this.isReplacing = intent.getBooleanExtra("android.intent.extra.REPLACING", false);
                    this.started = true;
                    new AppScanStarter(this, new NewPackScanListener(this), new Handler()).start(0);
                } else {
                    stopSelf();
                }
            }
        }
        // 3 is START_REDELIVER_INTENT, so after the process is killed the system restarts the
        // service and delivers the last intent again.
        return 3;
    }

    public final ArrayList<AppInfoDetail> loadInstalledApps() {
        AppRiskHelper appRiskHelper = new AppRiskHelper(this);
        ArrayList<AppInfoDetail> apps = appRiskHelper.toAppInfoList(AppStateUtil.getInstalledPackages(this, 4096));
        // Details are loaded into the same list that is returned.
        appRiskHelper.loadDetails(apps, false);
        return apps;
    }

    public final String getCurrentPackage() {
        return this.currentPackage;
    }

    /**
     * Does nothing when the package is not in the given list.
     */
    public final void nextProcess2(ArrayList<AppInfoDetail> arrayList, String str) {
        Iterator<AppInfoDetail> it = arrayList.iterator();
        AppInfoDetail appInfoDetail = null;
        while (it.hasNext()) {
            AppInfoDetail candidate = it.next();
            if (candidate.getPackageName().equals(str)) {
                appInfoDetail = candidate;
                break;
            }
        }
        if (appInfoDetail != null) {
            if (ScanEngine.isDetected(this, str)) {
                // The entry is marked before getPackageType reads the same object.
                appInfoDetail.setDetected(true);
            }
            int packageType = AppRiskHelper.getPackageType(appInfoDetail);
            AYPackExPackage exPackage = AppRiskHelper.findExPackage(getApplicationContext(), appInfoDetail);
            boolean handled = false;
            if (exPackage != null) {
                AYBigTableTable blackListTable = AYBigTableDB.getInstance(this).getTable("AYPackExPackage");
                // A dangerous package (type 1) always drops its stored exception entry. A warning
                // (type 2) drops it unless the stored entry is itself type 2. Any other type
                // refreshes the entry's version and type and suppresses alerts. For example, a
                // stored type 2 entry with current type 2 is updated and no dialog appears, while
                // a stored type 3 entry with current type 2 is deleted and the dialog is shown.
                if (packageType == 1 || (packageType == 2 && exPackage.getType() != 2)) {
                    blackListTable.delete(exPackage);
                    handled = false;
                } else {
                    exPackage.setVersionCode(appInfoDetail.getVersionCode());
                    exPackage.setType(packageType);
                    blackListTable.update(exPackage);
                    handled = true;
                }
            }
            if (!handled) {
                // Types 1 and 2 show the dialog, 3 and 5 may post the safe notification, and 0 and
                // 4 only log.
                switch (packageType) {
                    case 0:
                        DebugLog.log("nextProcess() PACKAGE_TYPE_UNIDENTIFIED :" + str);
                        break;
                    case 1:
                        DebugLog.log("nextProcess() PACKAGE_TYPE_DANGEROUS :" + str);
                        showPackDialog(appInfoDetail);
                        break;
                    case 2:
                        DebugLog.log("nextProcess() PACKAGE_TYPE_WARNING :" + str);
                        showPackDialog(appInfoDetail);
                        break;
                    case 3:
                    case 5:
                        DebugLog.log("nextProcess() PACKAGE_TYPE_SAFE :" + str);
                        // The safe notification appears only for fresh installs with install
                        // notifications enabled, and the package is then saved as the last
                        // installed one.
                        if (AYApp.getApp().getSettings().installNotify().value.booleanValue() && !this.isReplacing) {
                            AYApp.getApp().getSettings().lastInstalledPackage().set(appInfoDetail.getPackageName());
                            Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(appInfoDetail.getPackageName());
                            try {
                                NotificationType notificationType = NotificationType.APP_INSTALLED_B;
                                int subMessageId = R.string.package_install_notify_safe_sub_message_2;
                                Date date = new Date();
                                // The first safe install on a new day uses sub message 1, opens
                                // the main activity and is type APP_INSTALLED_A; later installs
                                // that day use sub message 2, open the installed app's launch
                                // intent and are type APP_INSTALLED_B.
                                if (DateUtils.isDifferentDay(date.getTime(), AYApp.getApp().getSettings().lastInstallNotifyTime().value.longValue())) {
                                    AYApp.getApp().getSettings().lastInstallNotifyTime().set(Long.valueOf(date.getTime()));
                                    subMessageId = R.string.package_install_notify_safe_sub_message_1;
                                    launchIntentForPackage = new Intent(this, AYApp.getApp().getUiConfig().getMainActivityClass());
                                    notificationType = NotificationType.APP_INSTALLED_A;
                                }
                                PendingIntent contentIntent = PendingIntent.getActivity(this, 0, launchIntentForPackage, 268435456);
                                String message = getString(R.string.package_install_notify_safe_message, appInfoDetail.getAppName());
                                NotificationCompat.Builder builder = NotificationBuilders.createBuilder(getApplicationContext(), 0);
                                builder.setContentIntent(contentIntent);
                                NotificationCompat.Builder configured = builder.setTicker(message).setContentTitle(message).setContentText(getString(subMessageId)).setAutoCancel(true);
                                configured.setLargeIcon(null);
                                Notification notification = configured.build();
                                // The custom layout shows the app name plus two HTML-formatted
                                // strings, and is attached as the content view after build.
                                RemoteViews views = new RemoteViews(getPackageName(), R.layout.app_install_notification);
                                views.setTextViewText(R.id.text_view_app_install_notification_app_name, appInfoDetail.getAppName());
                                views.setTextViewText(R.id.text_view_app_install_notification_safe_message,
                                        Html.fromHtml(getString(R.string.package_install_notify_safe_message_sub_string)));
                                views.setTextViewText(R.id.text_view_app_install_notification_sub_message,
                                        Html.fromHtml(getString(subMessageId)));
                                notification.contentView = views;
                                NotificationHelper.postNotification(this, 32768, notification, launchIntentForPackage, notificationType);
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 4:
                        DebugLog.log("nextProcess() PACKAGE_TYPE_EX :" + str);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void showPackDialog(AppInfoDetail appInfoDetail) {
        Intent intent = new Intent(AYApp.getApp(), AYNewPackDialogActivity.class);
        intent.setFlags(402653184);
        intent.putExtra("app_data", appInfoDetail);
        // The action tells the dialog activity that this is an update rather than a first install.
        if (this.isReplacing) {
            intent.setAction("IS_UPDATE_PACKAGE");
        }
        startActivity(intent);
    }

    /**
     * Looks up the package's version code and records it through a new cloud client; any
     * exception, such as a package no longer installed, is printed and ignored.
     */
    public final void recordPackage(String str) {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(str, 0);
            CloudService cloudService = CrawlingClientFactory.create(this);
            new PackageVersionRecorder(cloudService, this).record(str, packageInfo.versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
