/*
 * Decides whether an event's notification is shown as a floating overlay and starts the overlay
 * service when it is. This singleton needs initialize first, which injects mContext and fills the
 * map from event type to view factory. notify returns true, and logs analytics, either when
 * floating alarms are off and the event's policy lists exactly one presentation kind, or when
 * floating alarms are on and requestFloating reports the event handled. Per-event policy from
 * ConfigurePolicy says which presentation kinds are allowed, and no overlay starts while an
 * activity is resumed. requestFloatingOnly skips the settings and policy checks and returns true
 * only when an overlay actually started.
 */
package app.floating2;

import android.content.Context;

import app.analytics2.AnalyticsItemSender;
import app.core2.ConfigurePolicy;
import app.home.ComponentHolder;
import app.notification.NotificationContentRegistry;
import app.notification.NotificationHandler;
import app.notification.factory.EmptyItemFactory;
import app.notification.factory.FishingScanResultItemFactory;
import app.notification.factory.FishingScanningItemFactory;
import app.notification.factory.JunkScanResultItemFactory;
import app.notification.factory.JunkScanningItemFactory;
import app.notification.factory.NotificationItemFactory;
import app.notification.factory.PackageInfoItemFactory;
import app.notification.factory.PackageListItemFactory;
import app.notification.factory.ProgressFloatingItemFactory;
import app.notification.factory.ResultFloatingItemFactory;
import app.notification.factory.ScanResultFloatingItemFactory;
import app.notification.factory.ScanResultItemFactory;
import app.notification.factory.ScanningFloatingItemFactory;
import app.notification.factory.ScanningItemFactory;
import app.prefs.AppSettings;
import app.scan3.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.event.Event;
import floating.FloatingServiceLauncher;
import floating.FloatingView;
import notification2.Notification2;
import notification2.NotificationType;

import java.util.EnumMap;
import java.util.Map;

public enum FloatingNotifier implements NotificationHandler {
    INSTANCE;

    /**
     * Set by FloatingNotifierMembersInjector during initialize; null before that.
     */
    Context mContext;
    /**
     * Filled only by initCustomFloatings. An event with no entry falls back to the generic
     * NotificationItemFactory in requestFloating, while requestFloatingOnly returns false for it.
     */
    private Map<EventType, FloatingItemFactory> mCustomFloatingItems = new EnumMap<>(EventType.class);

    @Override // app.notification.NotificationHandler
    public void cancel(EventType scanFileNotification) {
    }

    private void initCustomFloatings() {
        // One PackageInfoItemFactory instance serves all four package-install scan types.
        PackageInfoItemFactory packageInfoItemFactory = new PackageInfoItemFactory();
        this.mCustomFloatingItems.put(EventType.PACKAGE_INSTALLED_SCAN, packageInfoItemFactory);
        this.mCustomFloatingItems.put(EventType.PACKAGE_INSTALLED_SCAN_1, packageInfoItemFactory);
        this.mCustomFloatingItems.put(EventType.PACKAGE_INSTALLED_SCAN_2, packageInfoItemFactory);
        this.mCustomFloatingItems.put(EventType.PACKAGE_INSTALLED_SCAN_3, packageInfoItemFactory);
        this.mCustomFloatingItems.put(EventType.PACKAGE_UPDATED_SCAN, new PackageListItemFactory());
        this.mCustomFloatingItems.put(EventType.ANTIVIRUS_FIRST_SCAN_ISSUE, new EmptyItemFactory());
        this.mCustomFloatingItems.put(EventType.FLOATING_ANTIVIRUS_SCAN_RESULT, new ScanResultItemFactory());
        this.mCustomFloatingItems.put(EventType.FLOATING_ANTIVIRUS_SCANNING, new ScanningItemFactory());
        this.mCustomFloatingItems.put(EventType.FLOATING_JUNK_FILE_SCAN_RESULT, new JunkScanResultItemFactory());
        this.mCustomFloatingItems.put(EventType.FLOATING_JUNK_FILE_SCANNING, new JunkScanningItemFactory());
        this.mCustomFloatingItems.put(EventType.IMAGE_COMPARISON_PROGRESS, new ProgressFloatingItemFactory());
        this.mCustomFloatingItems.put(EventType.IMAGE_COMPARISON_RESULT, new ResultFloatingItemFactory());
        this.mCustomFloatingItems.put(EventType.FLOATING_FISHING_APP_SCANNING, new FishingScanningItemFactory());
        this.mCustomFloatingItems.put(EventType.FLOATING_FISHING_APP_SCAN_RESULT, new FishingScanResultItemFactory());
        this.mCustomFloatingItems.put(EventType.PRIVACY_IMAGE_SCAN_PROGRESS, new ScanningFloatingItemFactory());
        this.mCustomFloatingItems.put(EventType.PRIVACY_IMAGE_SCAN_RESULT, new ScanResultFloatingItemFactory());
    }

    /**
     * True means the event needs nothing more: false when an activity is resumed or the policy
     * lacks Floating; after a failed start, false only if the policy lists BackupNotification;
     * after a successful start, false only if it also lists Notification.
     */
    private boolean requestFloating(Context context, Notification2 notification2, ParamMap paramMap) {
        // Stored before the early return, so the caller's params carry the notification info even
        // when no overlay is shown.
        paramMap.put(ParamKey.NotificationInfo, notification2);
        // Example: with no resumed activity and a policy of {Floating, Notification}, the check
        // passes; a successful start then returns false because Notification is listed.
        if (MainApplication.getInstance().isExistResumedActivity() || !ConfigurePolicy.INSTANCE.getFloatingShowType(notification2.getNotificationId()).contains(NotificationType.Floating)) {
            return false;
        }
        FloatingItemFactory floatingItemFactory = this.mCustomFloatingItems.get(notification2.getNotificationId());
        if (floatingItemFactory != null) {
            FloatingView floatingView = floatingItemFactory.get(context, paramMap);
            if (floatingView == null || FloatingServiceLauncher.startService(context, floatingView) == null) {
                return !ConfigurePolicy.INSTANCE.getFloatingShowType(notification2.getNotificationId()).contains(NotificationType.BackupNotification);
            }
            return !ConfigurePolicy.INSTANCE.getFloatingShowType(notification2.getNotificationId()).contains(NotificationType.Notification);
        }
        // No custom factory for this event, so the generic notification view is tried under the
        // same result rules.
        return tryFloating(context, notification2, paramMap);
    }

    /**
     * Mirrors the custom-factory branch of requestFloating: a null view or a null result from
     * startService counts as a failed start.
     */
    private boolean tryFloating(Context context, Notification2 notification2, ParamMap paramMap) {
        FloatingView floatingView = new NotificationItemFactory().get(context, paramMap);
        if (floatingView == null || FloatingServiceLauncher.startService(context, floatingView) == null) {
            return !ConfigurePolicy.INSTANCE.getFloatingShowType(notification2.getNotificationId()).contains(NotificationType.BackupNotification);
        }
        return !ConfigurePolicy.INSTANCE.getFloatingShowType(notification2.getNotificationId()).contains(NotificationType.Notification);
    }

    @Override // app.notification.NotificationHandler
    public void initialize() {
        // Injection comes before filling the map, and both must finish before notify or
        // requestFloatingOnly run; otherwise mContext is null and every event looks like it has no
        // factory.
        ComponentHolder.Companion.getComponent().inject(this);
        initCustomFloatings();
    }

    @Override // app.notification.NotificationHandler
    public boolean notify(Notification2 notification2, Event event) {
        boolean z;
        // Trace: floating alarm off with policy {Notification} gives size 1, so true with nothing
        // shown here; off with two kinds gives false; on gives requestFloating's result.
        if ((!AppSettings.INSTANCE.getFloatingAlarm() && ConfigurePolicy.INSTANCE.getFloatingShowType(notification2.getNotificationId()).size() == 1) || (AppSettings.INSTANCE.getFloatingAlarm() && requestFloating(this.mContext, notification2, event.params))) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            // Analytics go out only for a true result, flagged with true and keyed by the
            // notification's event type.
            AnalyticsItemSender.INSTANCE.sendNewAnalytic(true, notification2.getNotificationId(), event);
        }
        return z;
    }

    public boolean requestFloatingOnly(EventType eventType, Event event) {
        FloatingView floatingView;
        // Notification info comes from NotificationContentRegistry for the given type, not from a
        // Notification2 passed in by the caller.
        Notification2 notificationInfo = NotificationContentRegistry.INSTANCE.getNotificationInfo(eventType, event);
        event.params.put(ParamKey.NotificationInfo, notificationInfo);
        if (MainApplication.getInstance().isExistResumedActivity()) {
            return false;
        }
        FloatingItemFactory floatingItemFactory = this.mCustomFloatingItems.get(eventType);
        // Short-circuits in order: a missing factory, a null view or a null service start each
        // return false without analytics; the app settings and ConfigurePolicy are never read.
        if (floatingItemFactory != null && (floatingView = floatingItemFactory.get(this.mContext, event.params)) != null && FloatingServiceLauncher.startService(this.mContext, floatingView) != null) {
            AnalyticsItemSender.INSTANCE.sendNewAnalytic(true, eventType, event);
            return true;
        }
        return false;
    }
}
