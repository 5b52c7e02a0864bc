/*
 * Keeps a sticky service in the foreground with whichever notification
 * ForegroundNotificationManager holds, tried in this order: the default ongoing one, then the
 * first bound callback's, then the common foreground one. onStartCommand chooses the notification,
 * and startOngoingForeground or startForeground attaches it, with a separate start path when
 * isOverU holds. Lifecycle events are forwarded to every callback the manager holds. The
 * main-thread handler carries a delayed restart that onDestroy cancels.
 */
package com.dorvira.alyac.eternal_service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import notificationstyle.NotificationStyleHelper;

import app.analytics2.MediaFormatUtil;

import app.scan3.EventType;

import app.notification2.ForegroundServiceStarter;
import app.notification2.ForegroundNotificationManager;
import app.notification2.StringResourceIds;
import app.notification2.NotificationCallback;

import java.util.List;
import java.util.Objects;

import app.util4.VersionChecks;

import android.support.helpers.AndroidNotificationHelper;

import app.log.Logger2;

public class EternalService extends Service {
    public static final int DEFAULT_FLAG;
    /**
     * Main-looper handler used for the delayed ForegroundServiceStarter posted from
     * onStartCommand. Clearing it in onDestroy stops a restart from running after the service is
     * gone.
     */
    public final Handler mainHandler;

    static {
        DEFAULT_FLAG = 0;
    }

    public EternalService() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Ignores a null notification. When isOverU holds, the start goes through
     * MediaFormatUtil.startEternalForeground; otherwise startForeground is called. Both use the
     * ONGOING_SHORTCUT id that isOnGoingActive looks for.
     */
    public final void startOngoingForeground(Notification notification) {
        if (notification == null) {
            return;
        }

        if (VersionChecks.isOverU()) {
            MediaFormatUtil.startEternalForeground(this,
                    EventType.ONGOING_SHORTCUT.getId(),
                    notification);
            return;
        }

        startForeground(EventType.ONGOING_SHORTCUT.getId(), notification);
    }

    /**
     * Scans this app's currently posted notifications for the ONGOING_SHORTCUT id. It returns true
     * on the first match and false when none is posted.
     */
    public boolean isOnGoingActive() {
        NotificationManager mgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification[] sbnArr = mgr.getActiveNotifications();

        for (StatusBarNotification sbn : sbnArr) {
            if (sbn.getId() == EventType.ONGOING_SHORTCUT.getId()) {
                return true;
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
        // Each callback the manager holds is told the service started, and it gets the application
        // context rather than the service itself.
        for (NotificationCallback callback : ForegroundNotificationManager.INSTANCE.getCallbacks()) {
            callback.onStart(getApplicationContext());
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any pending delayed restart before the callbacks are told the service stopped.
        mainHandler.removeCallbacksAndMessages(null);
        for (NotificationCallback callback : ForegroundNotificationManager.INSTANCE.getCallbacks()) {
            callback.onStop(getApplicationContext());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ForegroundNotificationManager manager = ForegroundNotificationManager.INSTANCE;
        Notification defaultOnGoingNotification =
                manager.getDefaultOnGoingNotification();
        if (defaultOnGoingNotification != null) {
            final Notification gotDefaultOnGoingNotification = manager.getDefaultOnGoingNotification();

            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            // Looks for this same class among the running services. If it is already foreground, a
            // second foreground start is skipped.
            List<ActivityManager.RunningServiceInfo> serviceList = am.getRunningServices(Integer.MAX_VALUE);

            for (ActivityManager.RunningServiceInfo info : serviceList) {
                if (this.getClass().getName().equals(info.service.getClassName())) {
                    if (info.foreground) {
                        // If the service is already foreground, the ongoing notification is posted
                        // again only when it has gone missing and isOverU holds. A failure is
                        // logged, and START_STICKY is still returned.
                        if (!isOnGoingActive() && VersionChecks.isOverU()) {
                            try {
                                startOngoingForeground(gotDefaultOnGoingNotification);
                            } catch (RuntimeException e) {
                                Logger2.exception(e);
                            }

                        }
                        return START_STICKY;
                    }
                }
            }

            // Stays the original notification unless the manager asks for a safe start.
            Notification safeNotifyToLaunchOngoing = gotDefaultOnGoingNotification;
            final boolean SAFE_ONGOING_START_NEEDED =
                    ForegroundNotificationManager.INSTANCE.isSafeOngoingStartNeeded();
            // A safe start builds a new notification that copies the default's icon, priority,
            // visibility, colour, time, auto-cancel flag and content intent, and is always
            // ongoing. When isOverO holds, it keeps the default's channel.
            if (SAFE_ONGOING_START_NEEDED && gotDefaultOnGoingNotification != null) {
                // Rebuild a copy of the default notification before going to the foreground
                Notification.Builder builder = null;
                safeNotifyToLaunchOngoing = null;
                try {
                    if (VersionChecks.isOverO()) {
                        builder = AndroidNotificationHelper.createNotificationBuilder(this,
                                gotDefaultOnGoingNotification.getChannelId());
                    } else {
                        builder = new Notification.Builder(this);
                    }

                    builder.setSmallIcon(gotDefaultOnGoingNotification.getSmallIcon())
                            .setPriority(gotDefaultOnGoingNotification.priority)
                            .setVisibility(gotDefaultOnGoingNotification.visibility)
                            .setColor(gotDefaultOnGoingNotification.color)
                            .setOngoing(true)
                            .setWhen(gotDefaultOnGoingNotification.when)
                            .setAutoCancel((gotDefaultOnGoingNotification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                            .setContentIntent(gotDefaultOnGoingNotification.contentIntent);
                    if (VersionChecks.isOverS()) {
                        NotificationStyleHelper.configureForS(builder);
                    }
                    {
                        // The title comes from the default's extras. A null or blank title falls
                        // back to the noti_title_ongoing string, and if that lookup throws, the
                        // copy is built with no title.
                        CharSequence title = null;
                        if (gotDefaultOnGoingNotification.extras != null) {
                            title = gotDefaultOnGoingNotification.extras.getCharSequence(Notification.EXTRA_TITLE);
                        }
                        Objects.toString(title);
                        if (title == null || title.toString().trim().isEmpty()) {
                            try {
                                title = getString(StringResourceIds.noti_title_ongoing);
                            } catch (RuntimeException e) {
                                title = null;
                            }
                        }

                        if (title != null) {
                            builder.setContentTitle(title);
                        }
                    }
                    safeNotifyToLaunchOngoing = builder.build();

                } catch (RuntimeException e) {
                    safeNotifyToLaunchOngoing = null;
                }

                // Any build failure leaves null here, so the start falls back to the original
                // notification instead of being skipped.
                if (safeNotifyToLaunchOngoing == null) {
                    safeNotifyToLaunchOngoing = gotDefaultOnGoingNotification;
                }
            }

            // Start failures are logged rather than rethrown, so the method still reaches
            // START_STICKY.
            try {
                startOngoingForeground(safeNotifyToLaunchOngoing);
            } catch (RuntimeException e) {
                Logger2.exception(e);
            }

            // Runs only when the rebuilt copy was used: after 6000 ms, a ForegroundServiceStarter
            // runs on the main handler with the original default notification. If the copy failed,
            // both references are equal and nothing is posted.
            if (safeNotifyToLaunchOngoing != gotDefaultOnGoingNotification && gotDefaultOnGoingNotification != null) {
                mainHandler.postDelayed(
                        new ForegroundServiceStarter(this,
                                gotDefaultOnGoingNotification),
                        6000L
                );
            }

            return START_STICKY;
        }

        // With no default notification, a bound notification comes first. The first bound
        // callback's id picks the notification from the manager's map, and a null entry means no
        // foreground start happens.
        if (manager.hasBoundNotification()) {
            List<NotificationCallback> callbacks = manager.getBounds();
            if (!callbacks.isEmpty()) {
                NotificationCallback callback = callbacks.get(0);
                Notification notification = manager.getNotifications().get(callback.getNotificationId());

                if (VersionChecks.isOverU()) {
                    if (notification != null) {
                        MediaFormatUtil.startEternalForeground(this,
                                callback.getNotificationId().getId(),
                                notification);
                        return START_STICKY;
                    }
                }
                if (notification != null) {
                    startForeground(callback.getNotificationId().getId(), notification);
                }

                return START_STICKY;
            }
        } else {
            // The common foreground notification is used only when the common bounds list is
            // non-empty, and it is shown under the COMMON_FOREGROUND id.
            if (manager.hasCommonForegroundNotification()) {
                if (!manager.getCommonBounds().isEmpty()) {
                    if (VersionChecks.isOverU()) {
                        MediaFormatUtil.startEternalForeground(this,
                                EventType.COMMON_FOREGROUND.getId(),
                                manager.getCommonForegroundNotification());
                        return START_STICKY;
                    }
                    startForeground(
                            EventType.COMMON_FOREGROUND.getId(),
                            manager.getCommonForegroundNotification());
                    return START_STICKY;
                }
            } else if (!VersionChecks.isOverO()) {
                // With no notification source at all, versions where isOverO is false drop
                // foreground state and remove the notification.
                stopForeground(true);
            }
        }

        // Every path ends in START_STICKY, including a bound state with an empty callback list, so
        // the system recreates the service after killing it.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

        // After the superclass call, each callback receives the task-removal intent through
        // onReceive, with the application context.
        for (NotificationCallback callback : ForegroundNotificationManager.INSTANCE.getCallbacks()) {
            callback.onReceive(getApplicationContext(), rootIntent);
        }
    }
}
