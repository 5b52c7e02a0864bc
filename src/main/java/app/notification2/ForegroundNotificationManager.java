/*
 * Keeps app-wide state in its single enum instance. That state records which notification
 * callbacks are bound and which notifications they supply, and EternalService is restarted
 * whenever the state changes. Callers register callbacks and set a ServiceNotificationProvider,
 * then bind or unbind by EventType. Binding copies matching callbacks into the per-event or the
 * common bound list and asks the provider for the notification to store, and each bind or unbind
 * ends in startService. On Android O and later the service is started only once a default ongoing
 * notification is set, and on T and later a one-hour check alarm is also armed if none is pending.
 * A separate flag marks a short window in which an ongoing foreground start is expected.
 */
package app.notification2;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import com.dorvira.alyac.eternal_service.EternalCheckReceiver;
import com.dorvira.alyac.eternal_service.EternalService;

import app.scan3.EventType;

import app.log.Logger2;

import android.support.helpers.AndroidNotificationHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.util4.PendingIntentFlags;

import app.security3.PackageUtils;

import com.google.common.collect.Lists;

import app.util4.VersionChecks;

public enum ForegroundNotificationManager {
    INSTANCE;

    private Notification mCommonForegroundNotification;
    private Notification mDefaultOnGoingNotification;
    private List<NotificationCallback> mCallbacks;
    private Map<EventType, Notification> mNotifications;
    private List<NotificationCallback> mBounds;
    private List<NotificationCallback> mCommonBounds;
    private ServiceNotificationProvider mServiceNotificationProvider;
    /**
     * Volatile because callers may read it on any thread, while the timed reset always runs on the
     * main thread.
     */
    private volatile boolean mSafeOngoingStartNeeded;
    private final Handler mSafeWindowHandler;
    private final Runnable mClearSafeWindow;

    ForegroundNotificationManager() {
        mSafeOngoingStartNeeded = false;
        // Bound to the main looper, so the delayed reset runs on the main thread whichever thread
        // set the flag.
        mSafeWindowHandler = new Handler(Looper.getMainLooper());
        mClearSafeWindow = new Runnable() {
            @Override
            public final void run() {
                clearSafeOngoingStartNeeded();
            }
        };
        this.mCallbacks = Lists.newArrayList();
        // Both bound lists are wrapped as synchronized lists, so each single add, remove or
        // contains call is atomic on its own.
        this.mBounds = Collections.synchronizedList(new LinkedList());
        this.mCommonBounds = Collections.synchronizedList(new LinkedList());
        this.mNotifications = new HashMap();
    }

    /**
     * Length of the window after which a raised safe-start flag drops back to false: 10,000 ms, or
     * 10 seconds.
     */
    private static final long SAFE_WINDOW_FALLBACK_MS = 10_000L;

    private void clearSafeOngoingStartNeeded() {
        this.mSafeOngoingStartNeeded = false;
    }

    private PendingIntent getCheckEternalServiceAlarmIntent(Context context, int i) {
        Intent intent = new Intent(context, EternalCheckReceiver.class);
        intent.setAction("ETERNAL_CHECK_ACTION");
        // Request code 1008 and the fixed action identify this alarm. A FLAG_NO_CREATE lookup with
        // the same values therefore finds an existing alarm, and FLAG_UPDATE_CURRENT replaces its
        // extras rather than creating a second one.
        return PendingIntent.getBroadcast(context, 1008, intent, PendingIntentFlags.immutableFlags(i));
    }

    public void bindCommonForeground(Context context, EventType eventType) {
        // When PackageUtils.isDebugMode reports true and no provider is set, this fails before any
        // state changes.
        if (PackageUtils.isDebugMode(context) && this.mServiceNotificationProvider == null) {
            throw new RuntimeException("ServiceNotificationProvider 를 구현해서 등록해야 합니다.");
        }
        for (NotificationCallback next : this.mCallbacks) {
            // The contains check stops the same callback from being added twice. Two different
            // callbacks registered for one event type are both added.
            if (next.getNotificationId() == eventType && !this.mCommonBounds.contains(next)) {
                this.mCommonBounds.add(next);
                // One common notification is requested under EventType.COMMON_FOREGROUND and
                // shared by every common binder. Later binds reuse it until unbindCommonForeground
                // empties the list.
                if (getCommonForegroundNotification() == null) {
                    this.mCommonForegroundNotification = this.mServiceNotificationProvider.requestServiceNotification(EventType.COMMON_FOREGROUND);
                }
            }
        }
        startService(context);
    }

    public void bindForeground(Context context, EventType eventType) {
        if (PackageUtils.isDebugMode(context) && this.mServiceNotificationProvider == null) {
            throw new RuntimeException("ServiceNotificationProvider 를 구현해서 등록해야 합니다.");
        }
        for (NotificationCallback next : this.mCallbacks) {
            if (next.getNotificationId() == eventType && !this.mBounds.contains(next)) {
                this.mBounds.add(next);
                // The entry is keyed by event type. If two callbacks share a type, the provider is
                // asked twice and the second notification replaces the first.
                this.mNotifications.put(eventType, this.mServiceNotificationProvider.requestServiceNotification(eventType));
            }
        }
        startService(context);
    }

    public boolean getBoundOngoingNotification() {
        return this.mDefaultOnGoingNotification != null;
    }

    public List<NotificationCallback> getBounds() {
        return this.mBounds;
    }

    public List<NotificationCallback> getCallbacks() {
        return this.mCallbacks;
    }

    public List<NotificationCallback> getCommonBounds() {
        return this.mCommonBounds;
    }

    public Notification getCommonForegroundNotification() {
        return this.mCommonForegroundNotification;
    }

    public Notification getDefaultOnGoingNotification() {
        return this.mDefaultOnGoingNotification;
    }

    public Map<EventType, Notification> getNotifications() {
        return this.mNotifications;
    }

    public boolean hasBoundNotification() {
        Map<EventType, Notification> map = this.mNotifications;
        // The constructor always creates the map, so in practice only emptiness decides the
        // result.
        if (map != null && !map.isEmpty()) {
            return true;
        }
        return false;
    }

    public boolean hasCommonForegroundNotification() {
        if (getCommonForegroundNotification() != null) {
            return true;
        }
        return false;
    }

    public boolean isOnGoingActive(Context context) {
        // Matches only by notification id against ONGOING_SHORTCUT; tag and channel are not
        // compared.
        for (StatusBarNotification id : ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications()) {
            if (id.getId() == EventType.ONGOING_SHORTCUT.getId()) {
                return true;
            }
        }
        return false;
    }

    public boolean isSafeOngoingStartNeeded() {
        return this.mSafeOngoingStartNeeded;
    }

    public void registerCallbacks(NotificationCallback... notificationCallbackArr) {
        Collections.addAll(this.mCallbacks, notificationCallbackArr);
    }

    public void setCheckEternalServiceAlarm(Context context) {
        // The trigger time is one hour (3,600,000 ms) from now. For example, a clock of 1,000,000
        // ms gives a trigger at 4,600,000 ms. Type 0 is AlarmManager.RTC_WAKEUP, which means
        // wall-clock time that wakes the device.
        long currentTimeMillis = System.currentTimeMillis() + 3600000;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent checkEternalServiceAlarmIntent = getCheckEternalServiceAlarmIntent(context, PendingIntent.FLAG_UPDATE_CURRENT);
        if (VersionChecks.isOverS()) {
            // Without the exact-alarm permission the code uses an inexact set, so the system may
            // deliver the alarm later than the one-hour mark.
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(0, currentTimeMillis, checkEternalServiceAlarmIntent);
            } else {
                alarmManager.set(0, currentTimeMillis, checkEternalServiceAlarmIntent);
            }
        } else if (VersionChecks.isOverMashmallow()) {
            alarmManager.setExactAndAllowWhileIdle(0, currentTimeMillis, checkEternalServiceAlarmIntent);
        } else if (VersionChecks.isOverLollipop()) {
            // setAlarmClock passes the same intent as both the show intent and the fired
            // operation.
            alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(currentTimeMillis, checkEternalServiceAlarmIntent), checkEternalServiceAlarmIntent);
        } else if (VersionChecks.isOverKitkat()) {
            alarmManager.setExact(0, currentTimeMillis, checkEternalServiceAlarmIntent);
        } else {
            alarmManager.set(0, currentTimeMillis, checkEternalServiceAlarmIntent);
        }
    }

    public void setDefaultOnGoingNotificationAndRestart(Context context, Notification notification) {
        this.mDefaultOnGoingNotification = notification;
        startService(context);
    }

    public void setDefaultOnGoingNotificationAndRestart(Context context) {
        // Restarts only if a default notification was set earlier; otherwise it does nothing.
        if (this.mDefaultOnGoingNotification != null) {
            startService(context);
        }
    }

    // The flag clears itself after the fallback window unless it is reset earlier.
    public void setSafeOngoingStartNeeded(boolean safeOngoingStartNeeded) {
        this.mSafeOngoingStartNeeded = safeOngoingStartNeeded;
        // Cancelling first means a second true call restarts the full 10-second window rather than
        // keeping the earlier deadline, and a false call cancels the pending reset.
        mSafeWindowHandler.removeCallbacks(mClearSafeWindow);
        if (safeOngoingStartNeeded) {
            mSafeWindowHandler.postDelayed(mClearSafeWindow, SAFE_WINDOW_FALLBACK_MS);
        }
    }

    public void setServiceNotificationProvider(ServiceNotificationProvider serviceNotificationProvider) {
        this.mServiceNotificationProvider = serviceNotificationProvider;
    }

    public void startService(Context context) {
        Intent intent = new Intent(context, EternalService.class);
        if (VersionChecks.isOverO()) {
            // On O and later, without a default ongoing notification the service is not started at
            // all, though the alarm check below still runs.
            if (getBoundOngoingNotification()) {
                if (VersionChecks.isOverS()) {
                    // On S and later the service is launched by sending a PendingIntent with
                    // request code 1111. If that intent has been cancelled, the start is silently
                    // skipped.
                    PendingIntent service = PendingIntent.getService(context, 1111, intent, PendingIntentFlags.immutableFlags(PendingIntent.FLAG_UPDATE_CURRENT));
                    try {
                        service.send();
                    } catch (PendingIntent.CanceledException e) {}
                } else {
                    AndroidNotificationHelper.startForegroundServiceCompat(context, intent);
                }
            }

            if (VersionChecks.isOverT()) {
                // FLAG_NO_CREATE returns null when no matching alarm intent exists, so a new alarm
                // is scheduled only in that case. Repeated startService calls do not stack alarms.
                PendingIntent alarm = getCheckEternalServiceAlarmIntent(context, PendingIntent.FLAG_NO_CREATE);
                if (alarm == null) {
                    setCheckEternalServiceAlarm(context);
                }
            }
        } else {
            // Below O a plain background start is used and no alarm is armed.
            context.startService(intent);
        }
    }

    public void startServiceForegroundDirect(Context context) {
        // Unlike startService, this path has no S-specific PendingIntent branch and no alarm
        // check, and it logs a RuntimeException thrown by the start instead of letting it
        // propagate.
        if (!getBoundOngoingNotification()) {
            return;
        }
        Intent intent = new Intent(context, EternalService.class);
        try {
            if (VersionChecks.isOverO()) {
                AndroidNotificationHelper.startForegroundServiceCompat(context, intent);
            } else {
                context.startService(intent);
            }
        } catch (RuntimeException e) {
            Logger2.exception(e);
        }
    }

    public void stopService(Context context) {
        context.stopService(new Intent(context, EternalService.class));
    }

    public void unbindCommonForeground(Context context, EventType eventType) {
        for (NotificationCallback next : this.mCallbacks) {
            if (next.getNotificationId() == eventType) {
                this.mCommonBounds.remove(next);
            }
        }
        // The shared notification is dropped only after the last common binder leaves.
        if (this.mCommonBounds.isEmpty()) {
            this.mCommonForegroundNotification = null;
        }
        startService(context);
    }

    public void unbindForeground(Context context, EventType eventType) {
        for (NotificationCallback next : this.mCallbacks) {
            if (next.getNotificationId() == eventType) {
                this.mBounds.remove(next);
                // Removes the whole map entry for the type, so other callbacks still bound for
                // that type lose their stored notification too.
                this.mNotifications.remove(next.getNotificationId());
            }
        }
        startService(context);
    }
}
